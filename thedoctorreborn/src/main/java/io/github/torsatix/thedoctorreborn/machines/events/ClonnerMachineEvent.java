/*
 * Links the cloner machine item to the database through MachineSQL. Placing the named, lored item
 * registers the placed block's location. Breaking a registered block of the machine's material
 * unregisters it and drops the machine item. Right-clicking a registered block opens the machine's
 * menu. Unless a player is sneaking, placing blocks against any registered machine is blocked. The
 * click handler stores the opened location in ClonnerMachineInventoryEvent's static per-player
 * map, which ties this listener to that menu's handler.
 */
package io.github.torsatix.thedoctorreborn.machines.events;

import io.github.torsatix.thedoctorreborn.ConsoleLoader;
import io.github.torsatix.thedoctorreborn.TheDoctorRebornLoader;
import io.github.torsatix.thedoctorreborn.machines.ClonnerMachine;
import io.github.torsatix.thedoctorreborn.machines.inventories.ClonnerMachineInventory;
import io.github.torsatix.thedoctorreborn.machines.inventories.events.ClonnerMachineInventoryEvent;

import java.sql.Connection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ClonnerMachineEvent implements Listener {
	
	private TheDoctorRebornLoader plugin;
	private Connection connection;
	private ConsoleLoader myLogger;
	
	public ClonnerMachineEvent(TheDoctorRebornLoader plugin, Connection connection, ConsoleLoader myLogger) {
		this.plugin = plugin;
		this.connection = connection;
		this.myLogger = myLogger;
	}
	
	/**
	 * Name, lore, material and item stack are read once per listener from fresh ClonnerMachine
	 * objects. Placement is matched by name and lore, while breaking and clicking are matched by
	 * material plus a database lookup.
	 */
	private String machine_MainName = new ClonnerMachine().getItemDisplayName();
	private List<String> machine_MainLore = new ClonnerMachine().getItemLore();
	private Material machine_MainMaterial = new ClonnerMachine().getMaterial();
	private ItemStack machine_MainItemStack = new ClonnerMachine().getItemStack();
	
	/**
	 * Built once per listener, so every player who opens the menu here is shown the same Inventory
	 * object.
	 */
	private Inventory machine_MainInventory_Main = new ClonnerMachineInventory().getCustomInventory("Main");
	
	@EventHandler
	public void onBlockPlaceEvent(BlockPlaceEvent e) {
		if (e.getPlayer() instanceof Player) {
			Player player = e.getPlayer();
			//No placing blocks against a machine unless sneaking
			if(e.getHand() == EquipmentSlot.HAND) {
				if(!player.isSneaking()) {
					// isMachine matches on location alone, so this blocks placement against any
					// registered machine, not only cloners.
					if(new MachineSQL(plugin, connection, myLogger).isMachine(player, e.getBlockAgainst().getLocation())){
						e.setCancelled(true);
					}
				}
			}
			//Place
			if(!e.isCancelled() && player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(machine_MainName) && machine_MainLore.equals(player.getInventory().getItemInMainHand().getItemMeta().getLore())) {
				// Reached only if the event survived the check above and the main-hand item's
				// display name and lore both equal the cloner's. An item without meta fails
				// hasItemMeta before getItemMeta is called.
				Location machine_Location = e.getBlock().getLocation();
				new MachineSQL(plugin, connection, myLogger).registerMachine(player, machine_MainName, machine_MainLore, machine_Location);
			}
		}
	}
	@EventHandler
	public void onBlockBreakEvent(BlockBreakEvent e) {
		if(e.getPlayer() instanceof Player) {
			Player player = e.getPlayer();
			Location machine_Location = e.getBlock().getLocation();
			Block block = e.getBlock();
			// The cheap material test comes first, so the database is queried only for blocks that
			// could be this machine.
			if(!e.isCancelled() && block.getBlockData().getMaterial() == machine_MainMaterial) {
				if(new MachineSQL(plugin, connection, myLogger).isMachine(player, machine_Location)) {
					new MachineSQL(plugin, connection, myLogger).removeMachine(player, machine_MainName, machine_MainLore, machine_Location);
					//Drop Working Machine
					e.setDropItems(false);
					// Normal drops were turned off just above, so the player gets the stored
					// machine item instead, which again passes the name-and-lore check on
					// placement.
					plugin.getServer().getWorld(machine_Location.getWorld().getName()).dropItem(machine_Location, machine_MainItemStack);
				}
			}
		}
	}
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		//Click
		if(e.getHand() == EquipmentSlot.HAND) {
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(!player.isSneaking()) {
					Location machine_Location = e.getClickedBlock().getLocation();
					Block block = e.getClickedBlock();
					if(block.getBlockData().getMaterial() == machine_MainMaterial) {
						if(new MachineSQL(plugin, connection, myLogger).isMachine(player, machine_Location)) {
							player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
							// Sneaking skips this whole branch, so a sneaking right-click is left
							// to the game as usual.
							player.openInventory(machine_MainInventory_Main);
							// Records, under the player's UUID, which machine location this player
							// opened, in the map that ClonnerMachineInventoryEvent exposes.
							ClonnerMachineInventoryEvent.machine_Locations.put(player.getUniqueId(), machine_Location);
							// Cancelling keeps the block's own right-click action and any
							// held-item use from also happening.
							e.setCancelled(true);
						}
					}
				}
			}
		}
	}
}
