// Stand-in for the Bukkit API's org.bukkit.inventory.ItemFlag.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
