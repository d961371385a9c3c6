/*
 * Builds a single experience bottle whose display name and lore come from the config, with &
 * turned into § colour codes. The first lore line is the value template with %value% replaced by
 * the amount. The second line names the player, or gives the configured admin name for bottles
 * made through setXpbServer. Each set call replaces the stored stack that getXpb returns.
 */
package kiki.cro.beastxp;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class XpBottle {

	SettingsManager settings = SettingsManager.getInstance();

	/**
	 * Replaced by each set call, so getXpb returns whichever stack was built last.
	 */
	private ItemStack Xpb;

	public void setXpb(int takenXp, Player p) {

		Xpb = new ItemStack(Material.EXP_BOTTLE, 1);
		ItemMeta xpbmeta = Xpb.getItemMeta();

		String BottleName = settings.getConfig().getString("bottleName");
		BottleName = BottleName.replaceAll("&", "§");

		xpbmeta.setDisplayName(BottleName);

		List<String> lore = new ArrayList<String>();

		String value = settings.getConfig().getString("value");
		value = value.replaceAll("&", "§");
		// %value% becomes the amount, for example 50, and Main's right-click handler reads it back
		// as the first numeric word of this line.
		value = value.replace("%value%", takenXp + "");

		lore.add(value);

		String enchanter = settings.getConfig().getString("bottleEnchanter");
		enchanter = enchanter.replaceAll("&", "§");

		// The second lore line names the player who made the bottle.
		enchanter = enchanter.replace("%player%", p.getName());

		lore.add(enchanter);

		xpbmeta.setLore(lore);

		Xpb.setItemMeta(xpbmeta);
	}

	public void setXpbServer(int takenXp) {

		Xpb = new ItemStack(Material.EXP_BOTTLE, 1);
		ItemMeta xpbmeta = Xpb.getItemMeta();

		String BottleName = settings.getConfig().getString("bottleName");
		BottleName = BottleName.replaceAll("&", "§");

		xpbmeta.setDisplayName(BottleName);

		List<String> lore = new ArrayList<String>();

		String value = settings.getConfig().getString("value");
		value = value.replaceAll("&", "§");
		value = value.replace("%value%", takenXp + "");

		lore.add(value);

		// Admin bottles carry the configured adminName instead, and no placeholder in it is
		// replaced.
		String enchanter = settings.getConfig().getString("adminName");
		enchanter = enchanter.replaceAll("&", "§");

		lore.add(enchanter);

		xpbmeta.setLore(lore);

		Xpb.setItemMeta(xpbmeta);
	}

	public ItemStack getXpb() {
		return Xpb;
	}

}
