/*
 * Runs a monthly check-in calendar. The command either opens a DiemDanh window for the sender or
 * lets an admin grant catch-up tickets, and the click listener marks days, pays milestone rewards
 * and turns pages. Both share the static config (rewards and milestones from config.yml) and
 * storage (marks, counts and tickets from storage.yml), with player data keyed by player name and
 * then by year and month. Rewards are console commands in which <player> is replaced by the
 * player's name. Each successful claim saves storage and builds a new DiemDanh so the window shows
 * the change.
 */
package solnovia.diemdanh;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Public and static, and null until onEnable assigns them.
	 */
	public static FileConfiguration config;
	public static YamlConfiguration storage;
	private File storagefile;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		config = getConfig();
		storagefile = new File(getDataFolder(), "storage.yml");
		// A storage.yml that does not exist yet loads as an empty configuration, so every count
		// and ticket reads as 0.
		storage = YamlConfiguration.loadConfiguration(storagefile);
		getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments the command opens the calendar; the console gets an error instead
		// because it cannot hold a window.
		if(args.length == 0) {
			if(sender instanceof Player) {
				new DiemDanh((Player) sender);
			}else {
				sender.sendMessage(ChatColor.RED + "Chỉ người chơi mới mở được lịch điểm danh!");
			}
			return true;
		}
		// Anything else must be exactly "ticket <player> <amount>"; returning false makes Bukkit
		// show the command's usage.
		if(args.length != 3 || !args[0].equalsIgnoreCase("ticket")) {
			return false;
		}
		if(!sender.hasPermission("diemdanh.admin")) {
			sender.sendMessage(ChatColor.RED + "Bạn cần quyền diemdanh.admin!");
			return true;
		}
		Player p = Bukkit.getServer().getPlayer(args[1]);
		if(p == null) {
			sender.sendMessage(ChatColor.RED + "Không tìm thấy người chơi " + args[1] + "!");
			return true;
		}
		// An amount that does not parse leaves 0, so "x" is rejected below in the same way as 0 or
		// a negative number.
		int ticket = 0;
		try {
			ticket = Integer.parseInt(args[2]);
		}catch(NumberFormatException ex) {
		}
		if(ticket < 1) {
			return false;
		}
		// Adds to the tickets already held; a player with no entry reads as 0, so granting 2
		// stores 2. Tickets are kept under the player's name, not per month.
		storage.set(p.getName()+".Ticket", storage.getInt(p.getName()+".Ticket")+ticket);
		save();
		sender.sendMessage(ChatColor.GREEN + "Đã thêm " + ticket + " vé điểm danh cho " + p.getName() + ".");
		return true;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		DiemDanh diemdanh = DiemDanh.openCalendars.get(p.getUniqueId());
		// Only clicks inside this player's own calendar pages are handled; the open calendar is
		// found by the player's UUID.
		if(diemdanh == null || !diemdanh.pages.contains(e.getInventory())) {
			return;
		}
		// The click is cancelled before any branch, so nothing can be taken out of the window even
		// when the click does nothing else.
		e.setCancelled(true);
		int slot = e.getRawSlot();
		int year = Calendar.getInstance().get(Calendar.YEAR); // Năm
		// Calendar.MONTH starts at 0, so March reads 2 and is stored as 3.
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1; // Tháng
		int date = Calendar.getInstance().get(Calendar.DATE); // Ngày hiện tại
		String path = p.getName()+"."+year+"."+month+".";
		int count = storage.getInt(path+"DiemDanh.Count");
		// Slot s stands for day s+1, and only days up to today that are not yet marked qualify.
		// For example, on the 10th, slots 0 to 9 are eligible and slot 9 is today.
		if(slot >= 0 && slot < date && !storage.getBoolean(path+(slot+1))) {
			//Điểm danh hôm nay, hoặc ngày đã qua bằng một vé
			if(slot < date-1) {
				if(storage.getInt(p.getName()+".Ticket") <= 0) {
					return;
				}
				storage.set(p.getName()+".Ticket", storage.getInt(p.getName()+".Ticket")-1);
			}
			int d = slot+1;
			storage.set(path+d, true);
			storage.set(path+"DiemDanh.Count", count+1);
			// A special day pays from SpecialDay.<key> instead of Day.<d>.
			thuong(p, DiemDanh.isSpecialDay(d, month) ? "SpecialDay."+DiemDanh.convertDateandMonthtoSpecialDay(d, month) : "Day."+d);
		}else if(slot >= 36 && slot <= 44 && config.getConfigurationSection("TichLuy") != null) {
			//Tích lũy
			List<String> tichluy = new ArrayList<>(config.getConfigurationSection("TichLuy").getKeys(false));
			int index = diemdanh.currentpage*9 + slot-36;
			// Refuses indexes past the end of the list, counts below the milestone's Require, and
			// milestones already claimed this month.
			if(index >= tichluy.size() || count < config.getInt("TichLuy."+tichluy.get(index)+".Require") || storage.getBoolean(path+"DiemDanh.TichLuy."+tichluy.get(index))) {
				return;
			}
			storage.set(path+"DiemDanh.TichLuy."+tichluy.get(index), true);
			thuong(p, "TichLuy."+tichluy.get(index));
		}else {
			//Trang trước, trang sau
			if((slot == 47 && diemdanh.currentpage > 0) || (slot == 51 && diemdanh.currentpage < diemdanh.pages.size()-1)) {
				diemdanh.currentpage += slot == 47 ? -1 : 1;
				p.openInventory(diemdanh.pages.get(diemdanh.currentpage));
			}
			return;
		}
		// Saves first, then builds a fresh DiemDanh so the reopened window shows the new mark or
		// claim.
		save();
		new DiemDanh(p);
	}

	private void thuong(Player p, String path) {
		// Each command runs as the console with <player> replaced; a path with no Commands list
		// runs nothing.
		for(String command : config.getStringList(path+".Commands")) {
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command.replace("<player>", p.getName()));
		}
	}

	private void save() {
		try {
			// A failed write is only logged, and the change stays in the in-memory storage.
			storage.save(storagefile);
		}catch(IOException ex) {
			getLogger().warning("Không lưu được storage.yml: " + ex.getMessage());
		}
	}
}
