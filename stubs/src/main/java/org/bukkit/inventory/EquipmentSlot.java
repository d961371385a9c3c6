// Stand-in for the Bukkit API's org.bukkit.inventory.EquipmentSlot.
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}
