package io.github.torsatix.thedoctorreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;
import standin.StandInServer;

class TheDoctorRebornTest {
	@TempDir
	Path folder;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;
	Console console;
	Player steve;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(folder.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		server.enablePlugins();
		console = new Console(server, "Steve");
		steve = server.getPlayer("Steve");
	}

	@AfterEach
	void stop() {
		server.disablePlugins();
	}

	String run(String... lines) {
		int from = out.size();
		for (String line : lines) {
			console.execute(line);
		}
		return new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
	}

	String window() {
		Inventory open = steve.getOpenWindow();
		return open == null ? null : open.getTitle();
	}

	ResultSet query(String sql) throws SQLException {
		Connection connection = DriverManager.getConnection("jdbc:sqlite:" + folder.resolve("plugins/TheDoctorReborn/database.db"));
		return connection.createStatement().executeQuery(sql);
	}

	@Test
	void enableRegistersRecipesAsTheirPagesDrawThemAndDisableUndoesIt() throws Exception {
		assertEquals(6, server.getRecipes().size());
		for (int item = 0; item < 8; item++) {
			run("/reborn recipes", "click " + item);
			Inventory page = steve.getOpenWindow();
			Recipe recipe = server.getRecipes().stream().filter(r -> r.getResult().isSimilar(page.getItem(40))).findFirst().orElse(null);
			boolean craftable = page.getItem(37).getType() == Material.LIME_WOOL;
			assertEquals(craftable, recipe != null, page.getItem(40).toString());
			for (int row = 0; craftable && row < 3; row++) {
				for (int column = 0; column < 3; column++) {
					ItemStack drawn = page.getItem(3 + 9 * row + column);
					ItemStack wanted = ((ShapedRecipe) recipe).getIngredientMap().get(((ShapedRecipe) recipe).getShape()[row].charAt(column));
					assertEquals(wanted == null ? null : wanted.getType(), drawn == null ? null : drawn.getType());
				}
			}
		}
		assertNotNull(server.getWorld("LostDimension"));
		assertEquals(5, query("SELECT * FROM machines").getMetaData().getColumnCount());
		assertEquals(steve.getUniqueId().toString(), query("SELECT mid FROM timelords WHERE id = 1").getString(1));
		server.disablePlugins();
		assertEquals(0, server.getRecipes().size());
		assertNull(server.getWorld("LostDimension"));
	}

	@Test
	void recipesWindowOpensAPageGoesBackAndCloses() {
		run("/reborn recipes", "click 0");
		assertEquals("TDR :: Recipe GUI", window());
		assertEquals(Material.ENDER_EYE, steve.getOpenWindow().getItem(40).getType());
		run("click 43");
		assertEquals("TDR :: Recipes", window());
		run("click 8");
		assertNull(window());
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	void giveWindowAndTypedGive() {
		run("op", "/rebornadmin give", "click 1");
		assertEquals(4, steve.getInventory().getItem(0).getAmount());
		assertEquals("Zyon Sapphire", steve.getInventory().getItem(0).getItemMeta().getDisplayName());
		run("/rebornadmin give NauticPickaxe 2");
		assertEquals(2, steve.getInventory().getItem(1).getAmount());
		assertEquals(Material.DIAMOND_PICKAXE, steve.getInventory().getItem(1).getType());
	}

	@Test
	void giveRefusals() {
		assertTrue(run("/rebornadmin give ZyonSapphire").contains("do not have permission"));
		run("op");
		assertTrue(run("/rebornadmin give Nothing").contains("Unknown item Nothing"));
		assertTrue(run("/rebornadmin give ZyonSapphire x").contains("from 1 to 64"));
		assertTrue(run("/rebornadmin give ZyonSapphire 65").contains("from 1 to 64"));
		assertNull(steve.getInventory().getItem(0));
	}
}
