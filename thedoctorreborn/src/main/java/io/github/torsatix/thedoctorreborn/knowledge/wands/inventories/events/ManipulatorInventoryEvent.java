/*
 * Stops players from taking rail items out of the Manipulator menu: for each click in an inventory
 * titled with the Manipulator item's display name, a click that acts on a rail in the top
 * inventory is cancelled, and the player is told which content item they may pick up.
 */
package io.github.torsatix.thedoctorreborn.knowledge.wands.inventories.events;

import io.github.torsatix.thedoctorreborn.knowledge.wands.Manipulator;
import io.github.torsatix.thedoctorreborn.knowledge.wands.inventories.ManipulatorInventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ManipulatorInventoryEvent implements Listener {
	
	@EventHandler // InventoryClickEvent
	public void onInventoryClick(InventoryClickEvent e) {
		Inventory inventory = e.getInventory();
		ItemStack item_Clicked = e.getCurrentItem();
		if(inventory.getName().equals(new Manipulator().getItemDisplayName())) {
			Player player = (Player) e.getWhoClicked();
			if(e.getAction() != InventoryAction.NOTHING) {
				// Raw slots below the top inventory's size belong to the menu itself, so clicks in
				// the player's own inventory go through untouched.
				if(e.getRawSlot() < inventory.getSize()) {
					if(item_Clicked != null && item_Clicked.getType() == Material.RAIL) {
						player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "You can only pick up " + ChatColor.GREEN + new ManipulatorInventory().getContentDisplayName() + ChatColor.YELLOW + "!");
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
