// Stand-in for the Bukkit API's org.bukkit.inventory.Recipe.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
