/*
 * Stores machine blocks in the machines table, keyed by the text form of their Location; the
 * listeners create a new instance for each call. registerMachine links a new row to the player's
 * timelords row, isMachine tests whether any row has that location text, and removeMachine deletes
 * every such row. Since lookups compare Location.toString() strings, the place, break and click
 * handlers all pass block locations so that the strings match. SQL errors are logged, reported to
 * the player in chat and swallowed.
 */
package io.github.torsatix.thedoctorreborn.machines.events;

import io.github.torsatix.thedoctorreborn.ConsoleLoader;
import io.github.torsatix.thedoctorreborn.TheDoctorRebornLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MachineSQL {
	
	private TheDoctorRebornLoader plugin;
	private Connection connection;
	private ConsoleLoader myLogger;
	
	public MachineSQL(TheDoctorRebornLoader plugin, Connection connection, ConsoleLoader myLogger) {
		this.plugin = plugin;
		this.connection = connection;
		this.myLogger = myLogger;
	}
	
	public void registerMachine(Player player, String machine_Name, List<String> machine_Lore, Location machine_Location) {
		try {
			// The player's timelords row is found by UUID in the mid column; its numeric id
			// becomes the machine's tlid.
			PreparedStatement stmtGetPlayer = connection.prepareStatement("SELECT * FROM timelords WHERE mid = ?;");
			stmtGetPlayer.setString(1, player.getUniqueId().toString());
			ResultSet rsGetPlayer = stmtGetPlayer.executeQuery();
			// Moves the cursor onto the first matching row; reading the id for tlid below depends
			// on this step.
			rsGetPlayer.next();
			Statement stmtGetMachines = connection.createStatement();
			ResultSet rsGetMachines = stmtGetMachines.executeQuery("SELECT * FROM machines;");
			// The new mcid is one past the largest existing one: ids 1, 2 and 5 give 6, and an
			// empty table gives 1.
			int lastMachineId = 0;
			while(rsGetMachines.next()) {
				lastMachineId = Math.max(lastMachineId, rsGetMachines.getInt("mcid"));
			}
			PreparedStatement stmtRegisterMachine = connection.prepareStatement("INSERT INTO machines (mcid, tlid, mcname, mclore, mclocation) VALUES(?, ?, ?, ?, ?);");
			stmtRegisterMachine.setString(1, String.valueOf(lastMachineId + 1));
			stmtRegisterMachine.setString(2, String.valueOf(rsGetPlayer.getInt("id")));
			stmtRegisterMachine.setString(3, machine_Name);
			// Lore is stored as List.toString, so the lines "A" and "B" become "[A, B]".
			stmtRegisterMachine.setString(4, machine_Lore.toString());
			// This is the same text that isMachine and removeMachine search for, so every caller
			// must build the Location the same way.
			stmtRegisterMachine.setString(5, machine_Location.toString());
			stmtRegisterMachine.executeUpdate();
			stmtGetPlayer.close();
			stmtGetMachines.close();
			stmtRegisterMachine.close();
			//Announce
			player.sendMessage(ChatColor.AQUA + "[TDR :: Machines] " + ChatColor.GREEN + machine_Name + ChatColor.YELLOW + " registered!");
			plugin.getServer().getWorld(machine_Location.getWorld().getName()).playEffect(machine_Location, Effect.VILLAGER_PLANT_GROW, 500);
		}catch(SQLException e) {
			myLogger.severe("Error while registering " + player.getName() + "'s " + machine_Name + ": " + e.getMessage());
			player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Error while registering " + ChatColor.GREEN + machine_Name + ChatColor.YELLOW + ".");
		}
	}
	
	public boolean isMachine(Player player, Location machine_Location) {
		try {
			PreparedStatement stmtGetMachine = connection.prepareStatement("SELECT * FROM machines WHERE mclocation = ?;");
			stmtGetMachine.setString(1, machine_Location.toString());
			ResultSet rsGetMachine = stmtGetMachine.executeQuery();
			// Any count above zero means the location is registered, so several rows at one spot
			// still return true.
			int countMachines = 0;
			while(rsGetMachine.next()) {
				countMachines++;
			}
			stmtGetMachine.close();
			if(countMachines > 0) {
				return true;
			}else {
				return false;
			}
		}catch(SQLException e) {
			myLogger.severe("Error while checking if block is machine: " + e.getMessage());
			player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Error while checking if block is machine.");
		}
		// Reached only after an SQLException, so a failed lookup reads as "not a machine" and
		// callers skip their machine handling.
		return false;
	}
	
	public void removeMachine(Player player, String machine_Name, List<String> machine_Lore, Location machine_Location) {
		try {
			// Deletes by location only, so every row at that spot is removed whatever its name;
			// the name here is used just for the messages.
			PreparedStatement stmtRemoveMachine = connection.prepareStatement("DELETE FROM machines WHERE mclocation = ?;");
			stmtRemoveMachine.setString(1, machine_Location.toString());
			stmtRemoveMachine.executeUpdate();
			stmtRemoveMachine.close();
			//Announce
			player.sendMessage(ChatColor.AQUA + "[TDR :: Machines] " + ChatColor.GREEN + machine_Name + ChatColor.YELLOW + " unregistered!");
			// Smoke at the block marks the removal, as the growth effect marks registration.
			plugin.getServer().getWorld(machine_Location.getWorld().getName()).playEffect(machine_Location, Effect.SMOKE, 500);
		}catch(SQLException e) {
			myLogger.severe("Error while removing " + player.getName() + "'s " + machine_Name + ": " + e.getMessage());
			player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Error while removing " + ChatColor.GREEN + machine_Name + ChatColor.YELLOW + ".");
		}
	}
}
