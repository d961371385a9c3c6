/*
 * Base for the plugin's named items. It keeps a display name, a material and lore lines. From them
 * it builds a fresh ItemStack whose meta carries that name and lore. Subclasses pass their values
 * to the constructor, and some add a shaped recipe built from getItemStack.
 */
package io.github.torsatix.thedoctorreborn.items;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class CustomItem {
	private String item_DisplayName;
	private List<String> item_Lore;
	private Material item_Material;

	protected CustomItem(String item_DisplayName, Material item_Material, String... item_Lore) {
		this.item_DisplayName = item_DisplayName;
		this.item_Material = item_Material;
		// Arrays.asList gives a fixed-size list backed by the varargs array, so the lore cannot be
		// added to or removed from later.
		this.item_Lore = Arrays.asList(item_Lore);
	}

	public String getItemDisplayName() {
		return item_DisplayName;
	}

	public List<String> getItemLore() {
		return item_Lore;
	}

	public Material getMaterial() {
		return item_Material;
	}

	/**
	 * Each call builds a new stack of one. Listeners recognise an item by comparing its display
	 * name and lore with these values, as ManipulatorEvent does.
	 */
	public ItemStack getItemStack() {
		ItemStack item = new ItemStack(getMaterial());
		ItemMeta item_Meta = item.getItemMeta();
		item_Meta.setDisplayName(getItemDisplayName());
		item_Meta.setLore(getItemLore());
		item.setItemMeta(item_Meta);
		return item;
	}
}
