/*
 * Defines the Knowledge Shelf, a named bookshelf with a shaped recipe. Four placed shelves are
 * what KnowledgeAltar checks for.
 */
package io.github.torsatix.thedoctorreborn.machines;

import io.github.torsatix.thedoctorreborn.items.CustomItem;

import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;

public class KnowledgeShelf extends CustomItem {
	public KnowledgeShelf() {
		super("Knowledge Shelf", Material.BOOKSHELF, "Build four around a Knowledge Altar.");
	}

	public ShapedRecipe getRecipe() {
		ShapedRecipe recipe = new ShapedRecipe(getItemStack());
		// Popped chorus fruit fills the top and bottom rows, with three bookshelves across the
		// middle.
		recipe.shape("PPP", "BBB", "PPP");
		recipe.setIngredient('P', Material.POPPED_CHORUS_FRUIT);
		recipe.setIngredient('B', Material.BOOKSHELF);
		return recipe;
	}
}
