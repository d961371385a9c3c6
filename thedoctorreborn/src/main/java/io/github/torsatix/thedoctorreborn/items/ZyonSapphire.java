/*
 * Defines the Zyon Sapphire, a named diamond. Its shaped recipe results in this item's own stack.
 */
package io.github.torsatix.thedoctorreborn.items;

import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;

public class ZyonSapphire extends CustomItem {
	public ZyonSapphire() {
		super("Zyon Sapphire", Material.DIAMOND, "A gem that remembers every dimension.");
	}

	public ShapedRecipe getRecipe() {
		ShapedRecipe recipe = new ShapedRecipe(getItemStack());
		// Four clay balls form a plus around a centre coal, and the corners stay empty.
		recipe.shape(" A ", "ACA", " A ");
		recipe.setIngredient('A', Material.CLAY_BALL);
		recipe.setIngredient('C', Material.COAL);
		return recipe;
	}
}
