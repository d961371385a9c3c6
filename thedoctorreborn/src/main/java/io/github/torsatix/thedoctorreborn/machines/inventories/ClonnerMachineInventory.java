/*
 * Builds the menu shown by the cloner machine. For the key "Main" it returns a one-row inventory
 * holding three labelled buttons, and for any other key it returns null. Each call creates a new
 * Inventory object.
 */
package io.github.torsatix.thedoctorreborn.machines.inventories;

import io.github.torsatix.thedoctorreborn.machines.ClonnerMachine;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ClonnerMachineInventory {
	public Inventory getCustomInventory(final String menu) {
		if(menu.equals("Main")) {
			// A size of 9 gives one row with slots 0 to 8. The title includes the machine's item
			// display name, which is read from a fresh ClonnerMachine instance here and again in
			// each lore line.
			Inventory menu_Main = Bukkit.createInventory(null, 9, ("Machine: " + new ClonnerMachine().getItemDisplayName()));
			
			ItemStack button_Clone = new ItemStack(Material.ARMOR_STAND);
			ItemMeta button_Clone_Meta = button_Clone.getItemMeta();
			button_Clone_Meta.setDisplayName("Make clone");
			button_Clone_Meta.setLore(Arrays.asList(new String[] {
				("Make a clone of yourself at the top of the " + new ClonnerMachine().getItemDisplayName())
			}));
			button_Clone.setItemMeta(button_Clone_Meta);
			// The buttons go in slots 2, 4 and 6, so an empty slot separates each pair in the
			// nine-slot row.
			menu_Main.setItem(2, button_Clone);
			
			ItemStack button_Delete = new ItemStack(Material.TNT);
			ItemMeta button_Delete_Meta = button_Delete.getItemMeta();
			button_Delete_Meta.setDisplayName("Delete clone");
			button_Delete_Meta.setLore(Arrays.asList(new String[] {
				("Delete the clone at the top of the " + new ClonnerMachine().getItemDisplayName())
			}));
			button_Delete.setItemMeta(button_Delete_Meta);
			menu_Main.setItem(4, button_Delete);
			
			ItemStack button_Close = new ItemStack(Material.BARRIER);
			ItemMeta button_Close_Meta = button_Close.getItemMeta();
			button_Close_Meta.setDisplayName("Close");
			button_Close_Meta.setLore(Arrays.asList(new String[] {
				("Close the " + new ClonnerMachine().getItemDisplayName())
			}));
			button_Close.setItemMeta(button_Close_Meta);
			menu_Main.setItem(6, button_Close);
			
			return menu_Main;
		}
		// Any key other than exactly "Main", including a different capitalisation, gets null, so
		// callers must handle a missing menu.
		return null;
	}
}
