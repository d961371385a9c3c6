package kiki.cro.beastxp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.PluginFixture;

class BeastXpTest extends PluginFixture {
	@Test
	void bottleHoldsTheTakenPoints() {
		// Starting from 500 points, bottling 100 should leave 400 and put the bottle in the first
		// slot. The bottle's lore records the amount and the player who made it.
		String said = run("op", "xp 500", "/xpbottle 100");
		assertTrue(said.contains("Your Xp is Transfered to bottle!"), said);
		assertEquals(400, steve.getTotalExperience());
		ItemStack bottle = steve.getInventory().getItem(0);
		assertEquals(Material.EXP_BOTTLE, bottle.getType());
		assertEquals("\u00A7a\u00A7lXp Bottle", bottle.getItemMeta().getDisplayName());
		assertEquals(List.of("\u00A77Value: 100 XP", "\u00A77Enchanted by Steve"), bottle.getItemMeta().getLore());
	}

	@Test
	void adminGivesAServerBottle() {
		// With a target player named, the bottle goes to that player's inventory, and its lore
		// credits the server instead of the sender.
		run("op", "join Alex", "/xpbottle 50 Alex");
		ItemStack bottle = server.getPlayer("Alex").getInventory().getItem(0);
		assertEquals(List.of("\u00A77Value: 50 XP", "\u00A77Enchanted by the Server"), bottle.getItemMeta().getLore());
	}

	@Test
	void thrownBottleGivesExactlyItsPoints() {
		// Throwing the bottle back should restore exactly the 100 points taken, bringing the total
		// back to 500 and emptying the slot.
		run("op", "xp 500", "/xpbottle 100", "hold 0", "use");
		assertEquals(500, steve.getTotalExperience());
		assertNull(steve.getInventory().getItem(0));
	}

	/**
	 * Fires a landing event that starts at 7 points and returns the experience after the listeners
	 * have run, so any override by the plugin shows up as a different number.
	 */
	int lands(ThrownExpBottle bottle) {
		ExpBottleEvent landed = new ExpBottleEvent(bottle, 7);
		server.getPluginManager().callEvent(landed);
		return landed.getExperience();
	}

	@Test
	void bottlesInFlightGiveTheirOwnPointsAndDispensedOnesTheirOwn() {
		run("op", "xp 500", "/xpbottle 100", "/xpbottle 50");
		// Right-clicks each bottle in turn, so the 100-point throw is recorded before the 50-point
		// one and neither has landed yet.
		for (int slot = 0; slot < 2; slot++) {
			run("hold " + slot);
			ItemStack bottle = steve.getInventory().getItemInMainHand();
			server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, bottle, null, EquipmentSlot.HAND));
		}
		// A bottle whose shooter is not a player should keep the event's own 7 points.
		assertEquals(7, lands(new ThrownExpBottle(new ArmorStand(steve.getLocation()))));
		// Steve's landings must pay out in throw order, 100 and then 50; a third landing, with no
		// throw left, falls back to 7.
		assertEquals(100, lands(new ThrownExpBottle(steve)));
		assertEquals(50, lands(new ThrownExpBottle(steve)));
		assertEquals(7, lands(new ThrownExpBottle(steve)));
		// The log must not show an exception escaping a listener.
		assertFalse(out.toString().contains("Could not pass event"), out.toString());
	}

	@Test
	void reloadRereadsConfig() throws Exception {
		Path config = folder.resolve("plugins/BeastXp/config.yml");
		// Edits the config.yml that the plugin wrote at start, so only /xpbreload can bring in the
		// new display name.
		Files.writeString(config, Files.readString(config).replace("&a&lXp Bottle", "&bJar"));
		run("op", "xp 100", "/xpbreload", "/xpbottle 30");
		assertEquals("\u00A7bJar", steve.getInventory().getItem(0).getItemMeta().getDisplayName());
	}

	@Test
	void refusals() {
		// Without op, the permission check fires before any argument is looked at.
		assertTrue(run("/xpbottle 30").contains("You need exp.bottle permission!"));
		run("op", "xp 500");
		assertTrue(run("/xpbottle").contains("/xpbottle <amount>"));
		assertTrue(run("/xpbottle 10").contains("at last 25XP"));
		assertTrue(run("/xpbottle 501").contains("You only have 500 xp points"));
		assertTrue(run("/xpbottle 30 Nobody").contains("Can t find player Nobody!"));
		// Full stacks of 64 stone in all 36 slots leave no room for a bottle.
		steve.getInventory().addItem(new ItemStack(Material.STONE, 64 * 36));
		assertTrue(run("/xpbottle 30").contains("Your Inventory is full"));
		// None of the refused commands may take any points.
		assertEquals(500, steve.getTotalExperience());
	}
}
