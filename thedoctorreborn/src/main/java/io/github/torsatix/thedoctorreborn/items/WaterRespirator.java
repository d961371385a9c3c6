/*
 * Defines the Water Respirator, a named chainmail helmet. Its shaped recipe uses all nine grid
 * cells and results in this item's own stack.
 */
package io.github.torsatix.thedoctorreborn.items;

import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;

public class WaterRespirator extends CustomItem {
	public WaterRespirator() {
		super("Water Respirator", Material.CHAINMAIL_HELMET, "Breathe under water.");
	}

	public ShapedRecipe getRecipe() {
		ShapedRecipe recipe = new ShapedRecipe(getItemStack());
		// Top row: iron, turtle helmet, iron. Middle row: glass bottle, bucket, glass bottle.
		// Bottom row: gold, redstone, gold.
		recipe.shape("ITI", "GBG", "ORO");
		recipe.setIngredient('I', Material.IRON_INGOT);
		recipe.setIngredient('T', Material.TURTLE_HELMET);
		recipe.setIngredient('G', Material.GLASS_BOTTLE);
		recipe.setIngredient('B', Material.BUCKET);
		recipe.setIngredient('O', Material.GOLD_INGOT);
		recipe.setIngredient('R', Material.REDSTONE);
		return recipe;
	}
}
