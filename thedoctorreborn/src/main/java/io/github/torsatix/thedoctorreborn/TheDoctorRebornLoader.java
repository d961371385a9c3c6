package io.github.torsatix.thedoctorreborn;

import io.github.torsatix.thedoctorreborn.commands.RebornAdminCommand;
import io.github.torsatix.thedoctorreborn.commands.RebornCommand;
import io.github.torsatix.thedoctorreborn.commands.inventories.events.RebornAdminGiveInventoryEvent;
import io.github.torsatix.thedoctorreborn.commands.inventories.events.RecipesDisplayInventoryEvent;
import io.github.torsatix.thedoctorreborn.knowledge.wands.events.ManipulatorEvent;
import io.github.torsatix.thedoctorreborn.knowledge.wands.inventories.events.ManipulatorInventoryEvent;
import io.github.torsatix.thedoctorreborn.machines.events.ClonnerMachineEvent;
import io.github.torsatix.thedoctorreborn.machines.events.KnowledgeAltarEvent;
import io.github.torsatix.thedoctorreborn.machines.events.KnowledgeShelfEvent;
import io.github.torsatix.thedoctorreborn.machines.inventories.events.ClonnerMachineInventoryEvent;
import io.github.torsatix.thedoctorreborn.machines.inventories.events.KnowledgeAltarInventoryEvent;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TheDoctorRebornLoader extends JavaPlugin implements Listener {
	private ConsoleLoader myLogger = new ConsoleLoader(this);
	private Connection connection;

	@Override
	public void onEnable() {
		new DependencyLoader(this, myLogger).run();
		// Must come before the listeners below, which get the connection when they are built. If
		// the driver cannot open the file, connection stays null and they receive null.
		openDatabase();
		new RecipeLoader(this, myLogger).createRecipes();
		new WorldLoader(this, myLogger).loadWorlds();
		// getCommand gives null for a command not declared in plugin.yml, so both names must be
		// declared there.
		getCommand("reborn").setExecutor(new RebornCommand());
		getCommand("rebornadmin").setExecutor(new RebornAdminCommand());
		PluginManager pluginManager = getServer().getPluginManager();
		// Registers onPlayerJoin below.
		pluginManager.registerEvents(this, this);
		pluginManager.registerEvents(new ClonnerMachineEvent(this, connection, myLogger), this);
		pluginManager.registerEvents(new KnowledgeAltarEvent(this, connection, myLogger), this);
		pluginManager.registerEvents(new KnowledgeShelfEvent(this, connection, myLogger), this);
		pluginManager.registerEvents(new KnowledgeAltarInventoryEvent(), this);
		pluginManager.registerEvents(new ClonnerMachineInventoryEvent(), this);
		pluginManager.registerEvents(new RecipesDisplayInventoryEvent(), this);
		pluginManager.registerEvents(new RebornAdminGiveInventoryEvent(), this);
		pluginManager.registerEvents(new ManipulatorEvent(), this);
		pluginManager.registerEvents(new ManipulatorInventoryEvent(), this);
	}

	@Override
	public void onDisable() {
		new RecipeLoader(this, myLogger).removeRecipes();
		new WorldLoader(this, myLogger).unloadWorlds();
		try {
			// connection is null when opening failed, so there is nothing to close.
			if(connection != null) {
				connection.close();
			}
			myLogger.info("Database closed.");
		}catch(SQLException e) {
			myLogger.severe("Error while closing the database: " + e.getMessage());
		}
	}

	//SQLite database in the data folder, with the tables that MachineSQL uses
	private void openDatabase() {
		try {
			// SQLite creates the database file but not a missing parent folder.
			getDataFolder().mkdirs();
			connection = DriverManager.getConnection("jdbc:sqlite:" + new File(getDataFolder(), "database.db"));
			Statement stmt = connection.createStatement();
			// CREATE TABLE IF NOT EXISTS keeps existing data across restarts. A change to a column
			// here does not alter a table that already exists.
			stmt.executeUpdate("CREATE TABLE IF NOT EXISTS timelords (id INTEGER PRIMARY KEY AUTOINCREMENT, mid TEXT NOT NULL UNIQUE);");
			stmt.executeUpdate("CREATE TABLE IF NOT EXISTS machines (mcid INTEGER, tlid INTEGER, mcname TEXT, mclore TEXT, mclocation TEXT);");
			stmt.close();
			myLogger.info("Database opened.");
		}catch(SQLException e) {
			myLogger.severe("Error while opening the database: " + e.getMessage());
		}
	}

	//Every player who joins is a timelord, once
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		try {
			// OR IGNORE relies on the UNIQUE mid column, so a returning player adds no row and
			// raises no error. The UUID is the key so that a name change does not add a second
			// row.
			PreparedStatement stmtAddPlayer = connection.prepareStatement("INSERT OR IGNORE INTO timelords (mid) VALUES(?);");
			stmtAddPlayer.setString(1, e.getPlayer().getUniqueId().toString());
			stmtAddPlayer.executeUpdate();
			stmtAddPlayer.close();
		}catch(SQLException ex) {
			myLogger.severe("Error while adding " + e.getPlayer().getName() + " to the timelords: " + ex.getMessage());
		}
	}
}
