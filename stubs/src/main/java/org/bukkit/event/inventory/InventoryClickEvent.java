// Stand-in for the Bukkit API's org.bukkit.event.inventory.InventoryClickEvent: a click on a slot of an open window.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends CancellableEvent {
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final int rawSlot;
	private final InventoryAction action;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int rawSlot, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.action = action;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	/**
	 * Reads only the top inventory; Bukkit maps raw slots beyond it into the player's inventory.
	 */
	public ItemStack getCurrentItem() {
		return inventory.getItem(rawSlot);
	}

	public InventoryAction getAction() {
		return action;
	}
}
