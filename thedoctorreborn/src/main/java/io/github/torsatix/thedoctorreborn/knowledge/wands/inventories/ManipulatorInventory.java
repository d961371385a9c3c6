/*
 * Builds the 27-slot Manipulator window. Every slot is filled with a rail separator, and then the
 * Book1 stack is placed in the centre. The window's title is the Manipulator's display name.
 */
package io.github.torsatix.thedoctorreborn.knowledge.wands.inventories;

import io.github.torsatix.thedoctorreborn.knowledge.Book1;
import io.github.torsatix.thedoctorreborn.knowledge.wands.Manipulator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ManipulatorInventory {
	//The knowledge that the Manipulator holds
	public String getContentDisplayName() {
		return new Book1().getBookTitle();
	}

	public Inventory getCustomInventory() {
		// The title comes from Manipulator rather than a literal, so renaming the item also
		// renames the window.
		Inventory menu_Main = Bukkit.createInventory(null, 27, new Manipulator().getItemDisplayName());

		//PlaceHolder
		ItemStack menu_Main_Separator = new ItemStack(Material.RAIL);
		ItemMeta menu_Main_Separator_Meta = menu_Main_Separator.getItemMeta();
		menu_Main_Separator_Meta.setDisplayName("null");
		menu_Main_Separator.setItemMeta(menu_Main_Separator_Meta);
		// All 27 slots get the separator first. Slot 13 is overwritten afterwards, so the book
		// replaces only the separator there.
		for(int slot = 0; slot < 27; slot++) {
			menu_Main.setItem(slot, menu_Main_Separator);
		}

		//Content Book1
		menu_Main.setItem(13, new Book1().getBookStack());

		return menu_Main;
	}
}
