/*
 * Handles clicks in the Clonner Machine window. A window is recognised by matching its title
 * against a window built once from ClonnerMachineInventory. In it, an armor stand button spawns a
 * clone named after the player one block above their machine, a TNT button removes armor stands
 * there, and a barrier button closes the window. The machine comes from machine_Locations, a
 * static map shared across the plugin and keyed by player UUID. Every click in a matching window
 * is cancelled.
 */
package io.github.torsatix.thedoctorreborn.machines.inventories.events;

import io.github.torsatix.thedoctorreborn.machines.inventories.ClonnerMachineInventory;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ClonnerMachineInventoryEvent implements Listener {
	//The Clonner Machine whose menu each player opened
	public static HashMap<UUID, Location> machine_Locations = new HashMap<>();

	/**
	 * This instance is built only to read its title. Any inventory with the same title is handled
	 * as this window.
	 */
	private Inventory inventory_MainInventory_Main = new ClonnerMachineInventory().getCustomInventory("Main");

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {

		Player player = (Player)e.getWhoClicked();
		Inventory inventory = e.getInventory();
		// A null current item becomes AIR, so the getType checks below need no null tests.
		ItemStack item_Clicked = e.getCurrentItem() == null ? new ItemStack(Material.AIR) : e.getCurrentItem();

		if(inventory.getName().equals(inventory_MainInventory_Main.getName())) {
			// The player's entry must already be in machine_Locations, or get returns null and
			// clone throws. A machine at y 64 puts the clone at y 65.
			Location clone_Location = machine_Locations.get(player.getUniqueId()).clone().add(0, 1, 0);

			// A raw slot below the top inventory's size is in the machine window, not the player's
			// own inventory. So buttons react only there, and only to an actual action.
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.ARMOR_STAND)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				// The armor stand carries the player's name as a visible custom name. The delete
				// message reads this name back.
				ArmorStand clone = (ArmorStand)clone_Location.getWorld().spawnEntity(clone_Location, EntityType.ARMOR_STAND);
				clone.setCustomName(player.getName());
				clone.setCustomNameVisible(true);
				player.sendMessage(ChatColor.AQUA + "[TDR :: Machines] " + ChatColor.YELLOW + "Clone of " + ChatColor.GREEN + player.getName() + ChatColor.YELLOW + " made!");
			}

			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.TNT)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				// Every armor stand within half a block on each axis of the clone spot is removed,
				// with one message for each.
				for(Entity clone : clone_Location.getWorld().getNearbyEntities(clone_Location, 0.5, 0.5, 0.5)) {
					if(clone.getType() == EntityType.ARMOR_STAND) {
						clone.remove();
						player.sendMessage(ChatColor.AQUA + "[TDR :: Machines] " + ChatColor.YELLOW + "Clone of " + ChatColor.GREEN + clone.getCustomName() + ChatColor.YELLOW + " deleted!");
					}
				}
			}

			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BARRIER)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
			}

			// Cancelling every click, including those on empty slots or in the player's inventory,
			// keeps items from being taken from or put into the window.
			e.setCancelled(true);
		}
	}
}
