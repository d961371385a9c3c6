/*
 * End-to-end tests for the plugin. Each test drives the fixture through text steps passed to run,
 * such as commands, op, slot clicks, and placing, breaking or using blocks. The tests then check
 * the open window, the player's inventory, world entities and the plugin's SQLite database. A
 * local HTTP server, started once for the class, receives the twitter4j OAuth and REST calls made
 * by the support command, and requestPin scrapes a PIN from its authorization page. Helpers read
 * the open window title, run one SQL query, and fire a synthetic click to see whether a handler
 * cancelled it.
 */
package io.github.torsatix.thedoctorreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.PluginFixture;
import standin.TwitterStandIn;

class TheDoctorRebornTest extends PluginFixture {
	/**
	 * Returns the title of the window the test player has open, or null when no window is open.
	 */
	String window() {
		Inventory open = steve.getOpenWindow();
		return open == null ? null : open.getTitle();
	}

	/**
	 * Opens its own SQLite connection to the plugin's database file on each call and returns the
	 * first column of the query's result as a string.
	 */
	String first(String sql) throws SQLException {
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + folder.resolve("plugins/TheDoctorReborn/database.db"))) {
			return connection.createStatement().executeQuery(sql).getString(1);
		}
	}

	@Test
	void enableRegistersRecipesAsTheirPagesDrawThemAndDisableUndoesIt() throws Exception {
		// Six recipes are registered on enable. The recipe browser lists eight items, so two pages
		// show no recipe.
		assertEquals(6, server.getRecipes().size());
		for (int item = 0; item < 8; item++) {
			run("/reborn recipes", "click " + item);
			Inventory page = steve.getOpenWindow();
			// Links the page to a registered recipe whose result is similar to the item shown in
			// slot 40. The result is null when there is none.
			Recipe recipe = server.getRecipes().stream().filter(r -> r.getResult().isSimilar(page.getItem(40))).findFirst().orElse(null);
			// Lime wool in slot 37 must appear exactly when a recipe exists for the shown item.
			boolean craftable = page.getItem(37).getType() == Material.LIME_WOOL;
			assertEquals(craftable, recipe != null, page.getItem(40).toString());
			for (int row = 0; craftable && row < 3; row++) {
				for (int column = 0; column < 3; column++) {
					// The 3 by 3 grid starts at slot 3, nine slots per row. Row 1, column 2 is 3 +
					// 9 + 2 = 14.
					ItemStack drawn = page.getItem(3 + 9 * row + column);
					// A space in the shape has no ingredient mapped and gives null. The drawn slot
					// must then be empty too.
					ItemStack wanted = ((ShapedRecipe) recipe).getIngredientMap().get(((ShapedRecipe) recipe).getShape()[row].charAt(column));
					assertEquals(wanted == null ? null : wanted.getType(), drawn == null ? null : drawn.getType());
				}
			}
		}
		assertNotNull(server.getWorld("LostDimension"));
		assertEquals("5", first("SELECT COUNT(*) FROM pragma_table_info('machines')"));
		// The first timelords row holds the test player's UUID in mid.
		assertEquals(steve.getUniqueId().toString(), first("SELECT mid FROM timelords WHERE id = 1"));
		// Disabling must unregister every recipe and unload LostDimension.
		server.disablePlugins();
		assertEquals(0, server.getRecipes().size());
		assertNull(server.getWorld("LostDimension"));
	}

	/** A click with an item on the cursor on an empty slot of the open window: whether a handler cancelled it. */
	boolean cursorClickOnEmptySlotCancelled(int slot) {
		// PLACE_ALL on an empty slot models dropping the cursor item there. The event is fired
		// through the plugin manager so that every registered listener sees it.
		InventoryClickEvent click = new InventoryClickEvent(steve, steve.getOpenWindow(), slot, InventoryAction.PLACE_ALL);
		server.getPluginManager().callEvent(click);
		return click.isCancelled();
	}

	@Test
	void recipesWindowOpensAPageGoesBackAndCloses() {
		run("/reborn recipes", "click 0");
		assertEquals("TDR :: Recipe GUI", window());
		assertTrue(cursorClickOnEmptySlotCancelled(1));
		// Slot 0 of the browser opens the page for the ender eye item.
		assertEquals(Material.ENDER_EYE, steve.getOpenWindow().getItem(40).getType());
		// Slot 43 of a recipe page returns to the list, and slot 8 of the list closes it. Nothing
		// may land in the player's inventory.
		run("click 43");
		assertEquals("TDR :: Recipes", window());
		run("click 8");
		assertNull(window());
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	void giveWindowAndTypedGive() {
		// Clicking slot 1 of the give window hands out Zyon Sapphire as a stack of four.
		run("op", "/rebornadmin give", "click 1");
		assertEquals(4, steve.getInventory().getItem(0).getAmount());
		assertEquals("Zyon Sapphire", steve.getInventory().getItem(0).getItemMeta().getDisplayName());
		// The typed form takes an item name and a count, and fills the next free inventory slot.
		run("/rebornadmin give NauticPickaxe 2");
		assertEquals(2, steve.getInventory().getItem(1).getAmount());
		assertEquals(Material.DIAMOND_PICKAXE, steve.getInventory().getItem(1).getType());
		run("/rebornadmin give");
		assertTrue(cursorClickOnEmptySlotCancelled(9));
		// Slot 8 of the give window hands out the Manipulator.
		run("click 8");
		assertEquals("Manipulator", steve.getInventory().getItem(2).getItemMeta().getDisplayName());
	}

	@Test
	void giveRefusals() {
		// Giving is refused until the player is op.
		assertTrue(run("/rebornadmin give ZyonSapphire").contains("do not have permission"));
		run("op");
		assertTrue(run("/rebornadmin give Nothing").contains("Unknown item Nothing"));
		// The count must be a whole number from 1 to 64, so both x and 65 are refused.
		assertTrue(run("/rebornadmin give ZyonSapphire x").contains("from 1 to 64"));
		assertTrue(run("/rebornadmin give ZyonSapphire 65").contains("from 1 to 64"));
		assertNull(steve.getInventory().getItem(0));
	}

	int machines() throws SQLException {
		return Integer.parseInt(first("SELECT COUNT(*) FROM machines"));
	}

	@Test
	void placedMachineIsRegisteredAndBrokenDropsItsItem() throws Exception {
		// Placing a given Knowledge Shelf stores a machines row whose mcname is the item's display
		// name.
		run("op", "/rebornadmin give KnowledgeShelf", "place 1 64 0");
		assertEquals("Knowledge Shelf", first("SELECT mcname FROM machines"));
		// Breaking it deletes the row and drops the named item rather than a plain bookshelf.
		run("break 1 64 0");
		assertEquals(0, machines());
		Item dropped = (Item) server.getWorld("world").getEntities().get(0);
		assertEquals("Knowledge Shelf", dropped.getItemStack().getItemMeta().getDisplayName());
	}

	@Test
	void machineIdsStayUniqueAfterARemoval() throws Exception {
		// Places two shelves, breaks the first and places a third, then requires the two remaining
		// rows to have different mcid values.
		run("op", "/rebornadmin give KnowledgeShelf 3", "place 1 64 0", "place 2 64 0", "break 1 64 0", "place 3 64 0");
		assertEquals("2", first("SELECT COUNT(DISTINCT mcid) FROM machines"));
	}

	@Test
	void breakCancelledByAnotherPluginKeepsTheMachine() throws Exception {
		run("op", "/rebornadmin give KnowledgeShelf", "/rebornadmin give KnowledgeAltar", "/rebornadmin give ClonnerMachine");
		run("place 1 64 0", "hold 1", "place 2 64 0", "hold 2", "place 3 64 0");
		for (int x = 1; x <= 3; x++) {
			// Each break event is cancelled before it is fired. The plugin must then keep all
			// three rows and drop nothing.
			BlockBreakEvent broken = new BlockBreakEvent(server.getWorld("world").getBlockAt(x, 64, 0), steve);
			broken.setCancelled(true);
			server.getPluginManager().callEvent(broken);
		}
		assertEquals(3, machines());
		assertTrue(server.getWorld("world").getEntities().isEmpty());
	}

	@Test
	void knowledgeAltarOpensOnlyWhenBuilt() {
		run("op", "/rebornadmin give KnowledgeAltar", "/rebornadmin give KnowledgeShelf 4", "place 0 64 0");
		// An altar without its four shelves refuses to open.
		assertTrue(run("use 0 64 0").contains("You must build this machine to use!"));
		// Shelves go at x plus or minus 1 and z plus or minus 1 around the altar, and then using
		// it opens its window.
		run("hold 1", "place 1 64 0", "place -1 64 0", "place 0 64 1", "place 0 64 -1", "use 0 64 0");
		assertEquals("Knowledge Altar", window());
		assertTrue(cursorClickOnEmptySlotCancelled(1));
		run("click 0");
		BookMeta book = (BookMeta) steve.getInventory().getItem(0).getItemMeta();
		assertEquals("The Lost Dimension", book.getTitle());
		// Slot 43 turns to the next page, slot 36 turns back, and slot 44 closes the window.
		run("click 43");
		assertEquals("<< Go to page 1", steve.getOpenWindow().getItem(36).getItemMeta().getDisplayName());
		run("click 36", "click 44");
		assertNull(window());
	}

	@Test
	void clonnerMakesAndDeletesACloneOnItsTop() {
		run("op", "/rebornadmin give ClonnerMachine", "place 5 64 5", "use 5 64 5");
		assertTrue(cursorClickOnEmptySlotCancelled(1));
		// Slot 2 spawns the clone above the machine at y 65, and slot 4 removes it.
		run("click 2");
		Entity clone = server.getWorld("world").getEntities().get(0);
		assertEquals(EntityType.ARMOR_STAND, clone.getType());
		assertEquals("Steve", clone.getCustomName());
		assertEquals(65.0, clone.getLocation().getY());
		run("click 4");
		assertTrue(server.getWorld("world").getEntities().isEmpty());
	}

	@Test
	void blocksAgainstMachinesAndPlainBlocks() throws Exception {
		run("op", "/rebornadmin give ClonnerMachine", "/rebornadmin give KnowledgeShelf 2", "place 5 64 5", "hold 1");
		// Placing a block against a machine is refused unless the player sneaks.
		assertTrue(run("place 5 65 5").contains("refused"));
		assertEquals(1, machines());
		run("sneak", "place 5 65 5");
		assertEquals(Material.BOOKSHELF, server.getWorld("world").getBlockAt(5, 65, 5).getType());
		assertEquals(2, machines());
		// A bookshelf from the vanilla /give is not registered, and when broken it drops without a
		// display name.
		run("/give Steve bookshelf", "hold 0", "place 7 64 7", "break 7 64 7");
		assertEquals(2, machines());
		assertNull(((Item) server.getWorld("world").getEntities().get(0)).getItemStack().getItemMeta().getDisplayName());
	}

	@Test
	void manipulatorWindowKeepsItsSeparatorsAndGivesItsKnowledge() {
		run("op", "/rebornadmin give Manipulator", "hold 0", "use");
		assertEquals("Manipulator", window());
		// Clicking a separator gives a message, and the rail stays in place.
		assertTrue(run("click 0").contains("You can only pick up The Lost Dimension!"));
		assertEquals(Material.RAIL, steve.getOpenWindow().getItem(0).getType());
		assertNull(steve.getInventory().getItem(1));
		// The centre slot 13 hands out the book, which lands in inventory slot 1.
		run("click 13");
		assertEquals("The Lost Dimension", ((BookMeta) steve.getInventory().getItem(1).getItemMeta()).getTitle());
	}

	/**
	 * One server is shared by every test in the class and lives from BeforeAll to AfterAll.
	 */
	static TwitterStandIn twitter;

	@BeforeAll
	static void startTwitter() {
		// Port 0 lets the operating system choose a free port, which getPort then reports.
		twitter = TwitterStandIn.start(0);
		String base = "http://127.0.0.1:" + twitter.getPort() + "/";
		// These twitter4j system properties send the OAuth and REST calls to the local server
		// instead of the public API.
		System.setProperty("twitter4j.oauth.requestTokenURL", base + "oauth/request_token");
		System.setProperty("twitter4j.oauth.authorizationURL", base + "oauth/authorize");
		System.setProperty("twitter4j.oauth.accessTokenURL", base + "oauth/access_token");
		System.setProperty("twitter4j.restBaseURL", base + "1.1/");
	}

	@AfterAll
	static void stopTwitter() {
		twitter.stop();
	}

	String requestPin() throws Exception {
		// Takes the output line holding oauth_token= and drops its first eight characters, leaving
		// the address.
		String address = run("/reborn support request").lines().filter(line -> line.contains("oauth_token=")).findFirst().get().substring(8);
		String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(address)).build(), BodyHandlers.ofString()).body();
		// The PIN is the digits inside the element whose id is pin.
		Matcher pin = Pattern.compile("id=\"pin\">(\\d+)<").matcher(page);
		assertTrue(pin.find(), page);
		return pin.group(1);
	}

	@Test
	void supportMessageIsSentWithThePin() throws Exception {
		String said = run("/reborn support " + requestPin() + " hello there");
		// The reply must echo the message with the TDR_S: prefix added.
		assertTrue(said.contains("Message sent to @support_dev: TDR_S: hello there"), said);
	}

	@Test
	void supportRefusalsAndASecondRequest() throws Exception {
		requestPin();
		// A wrong PIN is refused, and a PIN given without a message is refused as missing.
		assertTrue(run("/reborn support 0000 hi").contains("Unable to confirm your PIN"));
		assertTrue(run("/reborn support 123").contains("PIN code and/or message is missing."));
		// A second request must give a fresh PIN that works.
		assertTrue(run("/reborn support " + requestPin() + " again").contains("TDR_S: again"));
	}
}
