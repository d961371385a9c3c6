/*
 * Builds the two-row admin give window. Each item from RebornAdminCommand.getItems is placed in
 * slot order, and a close button goes in the last slot. Only the menu name Main is known.
 */
package io.github.torsatix.thedoctorreborn.commands.inventories;

import io.github.torsatix.thedoctorreborn.commands.RebornAdminCommand;
import io.github.torsatix.thedoctorreborn.items.CustomItem;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RebornAdminGiveInventory {
	public Inventory getCustomInventory(final String menu) {
		if(menu.equals("Main")) {
			// 18 slots make two rows of nine, and the title is what click handling can match on.
			Inventory menu_Main = Bukkit.createInventory(null, 18, "TDR :: Give");
			//Buttons - the items to give
			CustomItem[] items = RebornAdminCommand.getItems();
			// Items fill slots from 0 in array order, so the order of getItems decides which slot
			// gives which item. Slot 17 is taken by the close button, so at most 17 items fit.
			for(int slot = 0; slot < items.length; slot++) {
				menu_Main.setItem(slot, items[slot].getItemStack());
			}

			//Button Close
			final ItemStack button_Close = new ItemStack(Material.BARRIER);
			final ItemMeta button_Close_Meta = button_Close.getItemMeta();
			button_Close_Meta.setDisplayName("Close");
			button_Close_Meta.setLore(Arrays.asList(new String[] {
					"Close the TDR :: Give"
			}));
			button_Close.setItemMeta(button_Close_Meta);
			menu_Main.setItem(17, button_Close);

			return menu_Main;
		}
		// Any menu name other than Main yields null.
		return null;
	}
}
