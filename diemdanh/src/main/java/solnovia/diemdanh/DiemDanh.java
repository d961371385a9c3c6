/*
 * Builds the monthly check-in calendar shown to a player as chest inventories, reading item looks
 * from Main.config and the player's progress from Main.storage. The constructor makes one or more
 * pages with get, adds the accumulated-reward icons from TichLuy in rows of nine, opens the page
 * at currentpage and records the instance in openCalendars under the player's UUID. get draws the
 * day grid, today's check-in button, the checked-in count, the ticket icon and the SpecialDay
 * overrides, building every icon through getItem or ticket. The static helpers look up SpecialDay
 * entries by date and month.
 */
package solnovia.diemdanh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Progress is read from storage keys of the form name.year.month.day (a flag per day),
 * name.year.month.DiemDanh.Count, name.year.month.DiemDanh.TichLuy.key (a claimed flag) and
 * name.Ticket, with month running from 1 to 12.
 */
public class DiemDanh {
	/**
	 * Pages in display order; the constructor fills the list and currentpage picks the one to
	 * open.
	 */
	public List<Inventory> pages = new ArrayList<>();
	/**
	 * Starts at 0, so the constructor opens the first page.
	 */
	public int currentpage = 0;
	/**
	 * Shared by all instances: maps a player's UUID to the calendar last built for them, and each
	 * new instance replaces the previous entry.
	 */
	public static HashMap<UUID,DiemDanh> openCalendars = new HashMap<>();
	
	public DiemDanh(Player p) {
		Inventory page = null;
		if(Main.config.getConfigurationSection("TichLuy") != null) {
			// Never shown: a nine-slot marker inventory compared by identity, so page ==
			// TichLuyPage means the last page is full and the next reward must start a new one.
			Inventory TichLuyPage = Bukkit.createInventory(null, 9, "abcxyz");
			
			// One is added to month because Calendar counts months from 0, which keeps it in line
			// with the storage keys.
			int year = Calendar.getInstance().get(Calendar.YEAR); // Năm
			int month = Calendar.getInstance().get(Calendar.MONTH)+1; // Tháng (bắt đầu từ 0)
			int slot = 36;
			int count = 0;
			// Rewards take slots from 36 upward, so a page holds nine of them in slots 36 to 44;
			// with twelve keys the tenth lands in slot 36 of page two and the twelfth in slot 38.
			for(String tichluy : Main.config.getConfigurationSection("TichLuy").getKeys(false)) {
				// The first reward creates the first page, which gets no navigation buttons until
				// it fills.
				if(page == null) {
					page = get(p);
					slot = 36;
				}
				// A new page gets previous and next buttons in slots 47 and 51 and a page
				// indicator in slot 49 whose stack size and <page> text are pages.size()+1, so 2
				// on the second page.
				if(page == TichLuyPage) {
					page = get(p);
					slot = 36;
					ItemStack trangtruoc = getItem("Settings.Item.TrangTruoc",true);
					ItemStack trangsau = getItem("Settings.Item.TrangSau",true);
					page.setItem(47, trangtruoc);
					page.setItem(51, trangsau);
					
					ItemStack trang = new ItemStack(Material.matchMaterial(Main.config.getString("Settings.Item.Trang.ID")),pages.size()+1,(byte) Main.config.getInt("Settings.Item.Trang.Data"));
					ItemMeta mtrang = trang.getItemMeta();
					mtrang.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Settings.Item.Trang.Name")).replace("<page>", pages.size()+1+""));
					trang.setItemMeta(mtrang);
					page.setItem(49, trang);
				}
					
				// Icon priority: the locked icon by default, the claimable icon once the month's
				// count reaches Require and the claimed flag is missing or false, and the claimed
				// icon when the flag is true; each shows Require as its stack size.
				ItemStack diemdanhtichluya = getItem("TichLuy."+tichluy+".Icon.ChuaNhanQua",true);
				diemdanhtichluya.setAmount(Main.config.getInt("TichLuy."+tichluy+".Require"));
				page.setItem(slot, diemdanhtichluya);
				
				if(Main.storage.getInt(p.getName()+"."+year+"."+month+".DiemDanh.Count") >= Main.config.getInt("TichLuy."+tichluy+".Require")) {
					if(Main.storage.get(p.getName()+"."+year+"."+month+".DiemDanh.TichLuy."+tichluy) == null || Main.storage.getBoolean(p.getName()+"."+year+"."+month+".DiemDanh.TichLuy."+tichluy) == false) {
						ItemStack diemdanhtichluy = getItem("TichLuy."+tichluy+".Icon.NhanQua",true);
						ItemMeta mdiemdanhtichluy = diemdanhtichluy.getItemMeta();
						diemdanhtichluy.setAmount(Main.config.getInt("TichLuy."+tichluy+".Require"));
						diemdanhtichluy.setItemMeta(mdiemdanhtichluy);
						page.setItem(slot, diemdanhtichluy);
					}
				}
				
				if(Main.storage.getBoolean(p.getName()+"."+year+"."+month+".DiemDanh.TichLuy."+tichluy)) {
					ItemStack diemdanhtichluy = getItem("TichLuy."+tichluy+".Icon.DaNhanQua",true);
					ItemMeta mdiemdanhtichluy = diemdanhtichluy.getItemMeta();
					diemdanhtichluy.setAmount(Main.config.getInt("TichLuy."+tichluy+".Require"));
					diemdanhtichluy.setItemMeta(mdiemdanhtichluy);
					page.setItem(slot, diemdanhtichluy);
				}
				
				// Slot 44 holds a page's ninth reward. A 45-slot page (nine or fewer keys) never
				// turns, while a full 54-slot page gets navigation, is added to pages, and page
				// becomes the marker so the next key opens a fresh page.
				if(page.getItem(44) != null && page.getSize() > 45) {
					ItemStack trangtruoc = getItem("Settings.Item.TrangTruoc",true);
					ItemStack trangsau = getItem("Settings.Item.TrangSau",true);
					page.setItem(47, trangtruoc);
					page.setItem(51, trangsau);
					
					ItemStack trang = new ItemStack(Material.matchMaterial(Main.config.getString("Settings.Item.Trang.ID")),pages.size()+1,(byte) Main.config.getInt("Settings.Item.Trang.Data"));
					ItemMeta mtrang = trang.getItemMeta();
					mtrang.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Settings.Item.Trang.Name")).replace("<page>", pages.size()+1+""));
					trang.setItemMeta(mtrang);
					page.setItem(49, trang);
					
					pages.add(page);
					page = TichLuyPage;
				}
				

				// slot still advances after a page turn, but the marker branch resets it to 36 on
				// the next key.
				count++;
				slot++;
			}
			// After the full loop count equals the number of keys, so this adds a partly filled
			// last page. A page that just filled was already added and left page as the marker,
			// which stops it being added twice: 18 keys add nothing here, while 12 keys add a
			// second page holding three rewards.
			if(count >= Main.config.getConfigurationSection("TichLuy").getKeys(false).size() && page != TichLuyPage) {
				pages.add(page);
			}
		}else {
			// Without TichLuy there is a single 36-slot page.
			page = get(p);
			pages.add(page);
		}
		// Both branches open the current page and map the player to this instance; the first also
		// removes the older mapping before opening.
		if(openCalendars.containsKey(p.getUniqueId())) {
			openCalendars.remove(p.getUniqueId());
			p.openInventory(pages.get(currentpage));
			openCalendars.put(p.getUniqueId(), this);
		}else {
			p.openInventory(pages.get(currentpage));
			openCalendars.put(p.getUniqueId(), this);
		}
	}
	/**
	 * Builds one page: 36 slots without TichLuy, otherwise 45 or 54, leaving the rows from slot 36
	 * for rewards and navigation. The day grid is the same on every page because each call reads
	 * the same storage.
	 */
	private Inventory get(Player p) {
		Inventory inv = null;
		if(Main.config.get("TichLuy") == null) {
			inv = Bukkit.createInventory(null, 36, ChatColor.translateAlternateColorCodes('&', Main.config.getString("Settings.Title")));
		}else {
			if(Main.config.getConfigurationSection("TichLuy").getKeys(false) != null) {
				int count = 0;
				for(String section : Main.config.getConfigurationSection("TichLuy").getKeys(false)) {
					count++;
				}
				// Ten or more reward keys need the 54-slot layout, whose bottom row holds the
				// navigation.
				if(count > 9) {
					inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', Main.config.getString("Settings.Title")));
				}
				if(count <= 9) {
					inv = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', Main.config.getString("Settings.Title")));
				}
			}
		}
		// With lore false these items have no lore from getItem; each day's lore comes from
		// Day.<d>.Lore instead.
		ItemStack chuadiemdanh = getItem("Settings.Item.ChuaDiemDanh",false);
		ItemStack diemdanh = getItem("Settings.Item.DiemDanh",false);
		ItemStack dadiemdanh = getItem("Settings.Item.DaDiemDanh",false);
		ItemStack ngaydiemdanh = getItem("Settings.Item.NgayDiemDanh",false);
		
		// day is the length of the current month, so slots 0 to day-1 hold days 1 to day; in a
		// 30-day month slot 29 is day 30.
		int day = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH); //Ngày cuối tháng
	    int year = Calendar.getInstance().get(Calendar.YEAR); //Năm
	    int month = Calendar.getInstance().get(Calendar.MONTH) + 1;//Tháng
	    int date = Calendar.getInstance().get(Calendar.DATE); // Ngày hiện tại
	    
		// Every day first gets the plain date icon, with the day number as stack size and in place
		// of <date>; later passes overwrite past days and today.
		for(int i = 0;i < day;i++) {
			int d = i+1;
			ngaydiemdanh = getItem("Settings.Item.NgayDiemDanh",false);
			ItemStack ndd = ngaydiemdanh;
			ItemMeta mndd = ndd.getItemMeta();
			ndd.setAmount(d);
			mndd.setDisplayName(mndd.getDisplayName().replace("<date>", d+""));
			List<String> lores = new ArrayList<>();
			for(String lore : Main.config.getStringList("Day."+(d)+".Lore")) {
				lores.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			mndd.setLore(lores);
			ndd.setItemMeta(mndd);
			inv.setItem(i, ndd);
		}
		// Days 1 through today become checked-in or missed icons according to their storage flag,
		// and today's slot is replaced again below. On the 12th, for example, slots 0 to 11 are
		// set here.
		for(int i = 0;i < date;i++) {
			if(Main.storage.getBoolean(p.getName()+"."+year+"."+month+"."+(i+1))) {
			int d = i+1;
			dadiemdanh = getItem("Settings.Item.DaDiemDanh",false);
			ItemStack ddd = dadiemdanh;
			ItemMeta mddd = ddd.getItemMeta();
			ddd.setAmount(d);
			mddd.setDisplayName(mddd.getDisplayName().replace("<date>", d+""));
			List<String> lores = new ArrayList<>();
			for(String lore : Main.config.getStringList("Day."+(d)+".Lore")) {
				lores.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			mddd.setLore(lores);
			ddd.setItemMeta(mddd);
			inv.setItem(i, ddd);
			}else {
			int d = i+1;
			chuadiemdanh = getItem("Settings.Item.ChuaDiemDanh",false);
			ItemStack cdd = chuadiemdanh;
			ItemMeta mcdd = cdd.getItemMeta();
			cdd.setAmount(d);
			mcdd.setDisplayName(mcdd.getDisplayName().replace("<date>", d+""));
			List<String> lores = new ArrayList<>();
			for(String lore : Main.config.getStringList("Day."+(d)+".Lore")) {
				lores.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			mcdd.setLore(lores);
			cdd.setItemMeta(mcdd);
			inv.setItem(i, cdd);
			}
		}
		//Điểm danh
		if(Main.storage.get(p.getName()+"."+year+"."+month+"."+date) == null || Main.storage.getBoolean(p.getName()+"."+year+"."+month+"."+date) == false) {
			// Today's slot, date-1, gets the check-in button when today's flag is missing or
			// false, and the checked-in icon otherwise.
			ItemStack dd = diemdanh;
			ItemMeta mdd = dd.getItemMeta();
			dd.setAmount(date);
			mdd.setDisplayName(mdd.getDisplayName().replace("<date>", date+""));
			List<String> lores = new ArrayList<>();
			for(String lore : Main.config.getStringList("Day."+(date)+".Lore")) {
				lores.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			mdd.setLore(lores);
			dd.setItemMeta(mdd);
			inv.setItem(date-1, dd);
		}else
			if(Main.storage.getBoolean(p.getName()+"."+year+"."+month+"."+date)) {
			dadiemdanh = getItem("Settings.Item.DaDiemDanh",false);
			ItemStack ddd = dadiemdanh;
			ItemMeta mddd = ddd.getItemMeta();
			ddd.setAmount(date);
			mddd.setDisplayName(mddd.getDisplayName().replace("<date>", date+""));
			List<String> lores = new ArrayList<>();
			for(String lore : Main.config.getStringList("Day."+(date)+".Lore")) {
				lores.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			mddd.setLore(lores);
			ddd.setItemMeta(mddd);
			inv.setItem(date-1, ddd);
		}
		//Số ngày đã điểm danh
		ItemStack songaydiemdanh = getItem("Settings.Item.SoNgayDiemDanh",true);
		// Slot 35 shows the month's checked-in count as stack size and in place of <diemdanh>; the
		// lore is rebuilt here so that the placeholder can be filled.
		ItemMeta msongaydiemdanh = songaydiemdanh.getItemMeta();
		int sn = Main.storage.getInt(p.getName()+"."+year+"."+month+".DiemDanh.Count");
		songaydiemdanh.setAmount(sn);
		msongaydiemdanh.setDisplayName(msongaydiemdanh.getDisplayName().replace("<diemdanh>", sn+""));
		List<String> lores = new ArrayList<>();
		for(String lore : Main.config.getStringList("Settings.Item.SoNgayDiemDanh.Lore")) {
			lores.add(ChatColor.translateAlternateColorCodes('&', lore.replace("<diemdanh>", sn+"")));
		}
		msongaydiemdanh.setLore(lores);
		songaydiemdanh.setItemMeta(msongaydiemdanh);
		inv.setItem(35, songaydiemdanh);
		
		//Ticket
		if(Main.storage.getInt(p.getName()+".Ticket") > 0) {
			// The ticket icon goes in slot 34 only while the stored ticket count is positive.
			ItemStack ticket = ticket("Settings.Item.Ticket",true,p);
			inv.setItem(34, ticket);
		}
		//SpecialDay
		for(String sd : Main.config.getConfigurationSection("SpecialDay").getKeys(false)) {
			// Special days of the current month override the normal grid: the date icon by
			// default, the check-in icon if it is today and unchecked, the missed icon if past and
			// unchecked, or the checked-in icon once flagged. Each continue skips the later
			// checks, and future special days keep the date icon.
			if(Main.config.getInt("SpecialDay."+sd+".Require.Month") == month) {
				int sd_date = Main.config.getInt("SpecialDay."+sd+".Require.Date");
				ItemStack sd_ndd = getItem("SpecialDay."+sd+".Icon.NgayDiemDanh",true);
				inv.setItem(sd_date-1, sd_ndd);
				if(sd_date == date && (Main.storage.get(p.getName()+"."+year+"."+month+"."+date) == null || Main.storage.getBoolean(p.getName()+"."+year+"."+month+"."+date) == false)) {
					ItemStack sd_dd = getItem("SpecialDay."+sd+".Icon.DiemDanh",true);
					inv.setItem(sd_date-1, sd_dd);
					continue;
				}
				if(date > sd_date && (Main.storage.get(p.getName()+"."+year+"."+month+"."+sd_date) == null || Main.storage.getBoolean(p.getName()+"."+year+"."+month+"."+sd_date) == false)) {
					ItemStack sd_cdd = getItem("SpecialDay."+sd+".Icon.ChuaDiemDanh",true);
					inv.setItem(sd_date-1, sd_cdd);
					continue;
				}
				if(Main.storage.getBoolean(p.getName()+"."+year+"."+month+"."+sd_date)) {
					ItemStack sd_ddd = getItem("SpecialDay."+sd+".Icon.DaDiemDanh",true);
					inv.setItem(sd_date-1, sd_ddd);
				}
			}
		}
		return inv;
	}
	/**
	 * Opens a newly built single page; it is not added to pages or to openCalendars.
	 */
	public void open(Player p) {
		p.openInventory(get(p));
	}
	/**
	 * Builds an icon from the config section at path: material name from ID, amount 1, data value
	 * from Data, colour-coded Name, plus Lore when lore is true. Callers set the stack size
	 * afterwards.
	 */
	public static ItemStack getItem(String path, boolean lore) {
		ItemStack item = new ItemStack(Material.matchMaterial(Main.config.getString(path+".ID")),1,(byte) Main.config.getInt(path+".Data"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString(path+".Name")));
		if(lore) {
			List<String> lores = new ArrayList<>();
			for(String l : Main.config.getStringList(path+".Lore")) {
				lores.add(ChatColor.translateAlternateColorCodes('&', l));
			}
			meta.setLore(lores);
		}
		// Glow adds Unbreaking at level 10, ignoring the level cap, and hides it, so the item
		// shimmers without an enchant line.
		if(Main.config.getBoolean(path+".Glow")) {
			meta.addEnchant(Enchantment.DURABILITY, 10, true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Works like getItem but also replaces <ticket> in the name and lore with the count stored
	 * under name.Ticket.
	 */
	public static ItemStack ticket(String path, boolean lore,Player p) {
		ItemStack item = new ItemStack(Material.matchMaterial(Main.config.getString(path+".ID")),1,(byte) Main.config.getInt(path+".Data"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString(path+".Name")).replace("<ticket>", Main.storage.getInt(p.getName()+".Ticket")+""));
		if(lore) {
			List<String> lores = new ArrayList<>();
			for(String l : Main.config.getStringList(path+".Lore")) {
				lores.add(ChatColor.translateAlternateColorCodes('&', l).replace("<ticket>", Main.storage.getInt(p.getName()+".Ticket")+""));
			}
			meta.setLore(lores);
		}
		if(Main.config.getBoolean(path+".Glow")) {
			meta.addEnchant(Enchantment.DURABILITY, 10, true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * True only when month is the current month and some SpecialDay entry has this date and month;
	 * for any other month it returns false even if an entry matches.
	 */
	public static boolean isSpecialDay(int date, int month) {
		int m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		for(String sd : Main.config.getConfigurationSection("SpecialDay").getKeys(false)){
			int mo = Main.config.getInt("SpecialDay."+sd+".Require.Month");
			int d = Main.config.getInt("SpecialDay."+sd+".Require.Date");
			if(m == mo && date == d && month == m) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives the same result as the two-argument form for the same date and month.
	 */
	public static boolean isSpecialDay(int date, int month,int slot) {
		int m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		for(String sd : Main.config.getConfigurationSection("SpecialDay").getKeys(false)){
			int mo = Main.config.getInt("SpecialDay."+sd+".Require.Month");
			int d = Main.config.getInt("SpecialDay."+sd+".Require.Date");
			if(m == mo && date == d && month == m){
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the key of the first SpecialDay entry, in section order, whose Date and Month match,
	 * for any month, or an empty string when no entry matches.
	 */
	public static String convertDateandMonthtoSpecialDay(int date, int month) {
		for(String sd : Main.config.getConfigurationSection("SpecialDay").getKeys(false)){
			int mo = Main.config.getInt("SpecialDay."+sd+".Require.Month");
			int d = Main.config.getInt("SpecialDay."+sd+".Require.Date");
			if(date == d && month == mo) {
				return sd;
			}
		}
		return "";
	}
}
