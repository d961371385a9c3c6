/*
 * Tests the check-in calendar through Steve's open window. The at and name helpers read a slot of
 * that window. The expected cells depend on today's date, read once per test instance, and day d
 * sits in slot d-1. Tests that need a missed day are skipped on the 1st. One test rewrites
 * config.yml and calls stop() and start() so the plugin reads the file again.
 */
package solnovia.diemdanh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.PluginFixture;

class DiemDanhTest extends PluginFixture {
	private final int date = Calendar.getInstance().get(Calendar.DATE);

	/** The item in a slot of the window Steve has open. */
	private ItemStack at(int slot) {
		return steve.getOpenWindow().getItem(slot);
	}

	private String name(int slot) {
		// Throws NullPointerException on an empty slot, so use at() for slots that are expected to
		// be empty.
		return at(slot).getItemMeta().getDisplayName();
	}

	@Test
	void calendarShowsThisMonth() {
		run("/diemdanh");
		int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
		// Expected layout: days from slot 0, slot 34 empty while Steve holds no tickets, the
		// check-in count in 35, the first milestone in 36 and the forward arrow in 51.
		assertEquals(54, steve.getOpenWindow().getSize());
		assertEquals(Material.LIME_STAINED_GLASS_PANE, at(date - 1).getType());
		assertTrue(name(days - 1).contains("Ngày " + days), name(days - 1));
		assertEquals("\u00A7eĐã điểm danh 0 ngày", name(35));
		assertNull(at(34));
		assertEquals("\u00A77Tích lũy 1 ngày", name(36));
		assertEquals(Material.ARROW, at(51).getType());
	}

	@Test
	void todayChecksInForItsReward() throws Exception {
		// Today's reward commands run as the console, so their output carries the [CONSOLE]
		// prefix, and the count of 1 must reach storage.yml on disk.
		String said = run("/diemdanh", "click " + (date - 1));
		assertTrue(said.contains("[CONSOLE] Gave 1 ["), said);
		assertEquals(Material.GREEN_STAINED_GLASS_PANE, at(date - 1).getType());
		assertEquals("\u00A7eĐã điểm danh 1 ngày", name(35));
		assertTrue(steve.getInventory().getItem(0) != null);
		assertTrue(Files.readString(folder.resolve("plugins/DiemDanh/storage.yml")).contains("Count: 1"));
	}

	@Test
	void ticketChecksInAMissedDay() {
		assumeTrue(date > 1, "today is the 1st: no day of this month is missed yet");
		// The admin command is given after op, and the reply goes back to Steve as the sender.
		assertTrue(run("op", "/diemdanh ticket Steve 1").contains("[Steve] Đã thêm 1 vé điểm danh cho Steve."));
		run("/diemdanh");
		assertEquals("\u00A7bVé điểm danh: 1", name(34));
		// Day 1 is in the past, so it costs the only ticket; slot 34 empties once no tickets
		// remain and the count becomes 1.
		run("click 0");
		assertEquals(Material.GREEN_STAINED_GLASS_PANE, at(0).getType());
		assertNull(at(34));
		assertEquals(1, at(35).getAmount());
		assertEquals(Material.IRON_INGOT, steve.getInventory().getItem(0).getType());
	}

	@Test
	void tichLuyClaimedOnceReachedAndPagesTurn() {
		// Checking in today makes the count 1, which meets the first milestone in slot 36.
		run("/diemdanh", "click " + (date - 1), "click 36");
		assertEquals("\u00A78Tích lũy 1 ngày: đã nhận", name(36));
		assertEquals(Material.GOLD_INGOT, steve.getInventory().getItem(1).getType());
		Inventory first = steve.getOpenWindow();
		run("click 51");
		// On the second page slot 49's stack size should be 2, and that page starts with the
		// 28-day milestone with nothing after it.
		assertEquals(2, at(49).getAmount());
		assertEquals("\u00A77Tích lũy 28 ngày", name(36));
		assertNull(at(37));
		run("click 51", "click 47");
		// Going forward and back must reopen the very same Inventory object rather than a rebuilt
		// one.
		assertSame(first, steve.getOpenWindow());
	}

	@Test
	void fullTichLuyPagesOpenWithNoEmptyPageAfterThem() throws Exception {
		Path config = folder.resolve("plugins/DiemDanh/config.yml");
		String all = Files.readString(config);
		// Cuts the file just before the Moc10 key so exactly nine milestones remain.
		String nine = all.substring(0, all.indexOf("  Moc10:"));
		stop();
		Files.writeString(config, nine);
		start();
		run("/diemdanh");
		// Nine milestones fill one row exactly, so the window is expected to shrink to 45 slots.
		assertEquals(45, steve.getOpenWindow().getSize());
		assertEquals("\u00A77Tích lũy 25 ngày", name(44));
		stop();
		// Appends the same nine entries renamed with "Them", giving 18, which is exactly two full
		// pages; two forward clicks must stop on page 2.
		Files.writeString(config, nine + nine.substring(nine.indexOf("  Moc1:")).replace("  Moc", "  Them"));
		start();
		run("/diemdanh", "click 51", "click 51");
		assertEquals(2, at(49).getAmount());
	}

	@Test
	void rules() {
		assumeTrue(date > 1, "today is the 1st: no day of this month is missed yet");
		// In order: today, today again, day 1 with no ticket, slot 37 whose milestone needs more
		// days, then slot 36 twice. Only the first click and the first slot-36 click should pay.
		run("/diemdanh", "click " + (date - 1), "click " + (date - 1), "click 0", "click 37", "click 36", "click 36");
		assertEquals(1, at(35).getAmount());
		assertEquals(Material.RED_STAINED_GLASS_PANE, at(0).getType());
		assertEquals("\u00A77Tích lũy 3 ngày", name(37));
		assertEquals(1, steve.getInventory().getItem(1).getAmount());
		// Only one milestone reward was paid, so slot 2 of Steve's inventory stays empty.
		assertEquals(2, steve.getInventory().firstEmpty());
		// Steve is not op yet, so the admin subcommand is refused.
		assertTrue(run("/diemdanh ticket Steve 1").contains("Bạn cần quyền diemdanh.admin!"));
		assertTrue(run("op", "/diemdanh ticket Nobody 1").contains("Không tìm thấy người chơi Nobody!"));
		// An amount that is not a number makes onCommand return false, so the usage line is
		// expected.
		assertTrue(run("/diemdanh ticket Steve x").contains("/diemdanh [ticket <player> <amount>]"));
	}
}
