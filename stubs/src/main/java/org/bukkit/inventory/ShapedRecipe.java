// Stand-in for the Bukkit API's org.bukkit.inventory.ShapedRecipe: a crafting grid of up to 3x3 ingredients.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private String[] rows = new String[0];
	private final Map<Character, ItemStack> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ShapedRecipe shape(String... shape) {
		// No check on the rows here; Bukkit requires one to three rows of equal length, each one
		// to three characters.
		rows = shape.clone();
		ingredients.clear();
		for (String row : rows) {
			for (char key : row.toCharArray()) {
				ingredients.put(key, null);
			}
		}
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		if (!ingredients.containsKey(key)) {
			throw new IllegalArgumentException("Symbol does not appear in the shape: " + key);
		}
		ingredients.put(key, new ItemStack(ingredient));
		return this;
	}

	public String[] getShape() {
		return rows.clone();
	}

	public Map<Character, ItemStack> getIngredientMap() {
		Map<Character, ItemStack> copy = new LinkedHashMap<>();
		ingredients.forEach((key, item) -> copy.put(key, item == null ? null : item.clone()));
		return copy;
	}

	@Override
	public ItemStack getResult() {
		return result.clone();
	}
}
