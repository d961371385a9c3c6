// Stand-in for the Bukkit API's org.bukkit.entity.HumanEntity: a human with an inventory and an open window.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends Entity {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;

	protected HumanEntity(String name, Location location, UUID uniqueId) {
		super(EntityType.PLAYER, location, uniqueId);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** Stand-in view: the window the player has open, or null. */
	public Inventory getOpenWindow() {
		return openInventory;
	}
}
