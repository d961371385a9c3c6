/*
 * Defines the Nautic Pickaxe, a named diamond pickaxe. Its shaped recipe results in this item's
 * own stack, so crafting yields the named, lored version.
 */
package io.github.torsatix.thedoctorreborn.items;

import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;

public class NauticPickaxe extends CustomItem {
	public NauticPickaxe() {
		super("Nautic Pickaxe", Material.DIAMOND_PICKAXE, "Digs as fast under water as on land.");
	}

	public ShapedRecipe getRecipe() {
		ShapedRecipe recipe = new ShapedRecipe(getItemStack());
		// Water buckets flank a diamond pickaxe on the top row, and blaze rods fill the middle
		// column below. Spaces are empty grid cells.
		recipe.shape("WPW", " B ", " B ");
		recipe.setIngredient('W', Material.WATER_BUCKET);
		recipe.setIngredient('P', Material.DIAMOND_PICKAXE);
		recipe.setIngredient('B', Material.BLAZE_ROD);
		return recipe;
	}
}
