/*
 * Defines the Teleportation Amulet, a named ender eye. Its shaped recipe results in this item's
 * own stack.
 */
package io.github.torsatix.thedoctorreborn.items;

import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;

public class TeleportationAmulet extends CustomItem {
	public TeleportationAmulet() {
		super("Teleportation Amulet", Material.ENDER_EYE, "Takes you to the Lost Dimension and back.");
	}

	public ShapedRecipe getRecipe() {
		ShapedRecipe recipe = new ShapedRecipe(getItemStack());
		// Gold ingots sit on the four corners, obsidian on the four edges, and a clock in the
		// centre.
		recipe.shape("GOG", "OCO", "GOG");
		recipe.setIngredient('G', Material.GOLD_INGOT);
		recipe.setIngredient('O', Material.OBSIDIAN);
		recipe.setIngredient('C', Material.CLOCK);
		return recipe;
	}
}
