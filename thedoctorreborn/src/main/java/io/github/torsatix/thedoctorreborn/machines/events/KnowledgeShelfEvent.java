/*
 * Registers and unregisters knowledge shelf blocks in the machines table via MachineSQL. It has no
 * click handler, so a shelf is tracked but never opened from here. A main-hand placement of an
 * item whose display name and lore match the shelf records the placed block's location. Breaking a
 * registered block of the shelf's material deletes that row and drops the shelf item instead of
 * normal drops. Players who are not sneaking also cannot place blocks against any registered
 * machine location.
 */
package io.github.torsatix.thedoctorreborn.machines.events;

import io.github.torsatix.thedoctorreborn.ConsoleLoader;
import io.github.torsatix.thedoctorreborn.TheDoctorRebornLoader;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeShelf;

import java.sql.Connection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class KnowledgeShelfEvent implements Listener {
	
	private TheDoctorRebornLoader plugin;
	private Connection connection;
	private ConsoleLoader myLogger;
	
	public KnowledgeShelfEvent(TheDoctorRebornLoader plugin, Connection connection, ConsoleLoader myLogger) {
		this.plugin = plugin;
		this.connection = connection;
		this.myLogger = myLogger;
	}
	
	/**
	 * Read once per listener from fresh KnowledgeShelf objects. Name and lore identify the item on
	 * placement, and material identifies the block on breaking.
	 */
	private String machine_MainName = new KnowledgeShelf().getItemDisplayName();
	private List<String> machine_MainLore = new KnowledgeShelf().getItemLore();
	private Material machine_MainMaterial = new KnowledgeShelf().getMaterial();
	private ItemStack machine_MainItemStack = new KnowledgeShelf().getItemStack();
	
	@EventHandler
	public void onBlockPlaceEvent(BlockPlaceEvent e) {
		if (e.getPlayer() instanceof Player) {
			Player player = e.getPlayer();
			//No placing blocks against a machine unless sneaking
			if(e.getHand() == EquipmentSlot.HAND) {
				if(!player.isSneaking()) {
					// Matches any registered machine at the clicked-against location, not only
					// shelves.
					if(new MachineSQL(plugin, connection, myLogger).isMachine(player, e.getBlockAgainst().getLocation())){
						e.setCancelled(true);
					}
				}
			}
			//Place
			if(!e.isCancelled() && player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(machine_MainName) && machine_MainLore.equals(player.getInventory().getItemInMainHand().getItemMeta().getLore())) {
				// The location of the newly placed block, not the one it was placed against, is
				// what gets registered.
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
			// Skips cancelled breaks, so a break stopped elsewhere keeps its database row.
			if(!e.isCancelled() && block.getBlockData().getMaterial() == machine_MainMaterial) {
				if(new MachineSQL(plugin, connection, myLogger).isMachine(player, machine_Location)) {
					new MachineSQL(plugin, connection, myLogger).removeMachine(player, machine_MainName, machine_MainLore, machine_Location);
					//Drop Working Machine
					e.setDropItems(false);
					// Normal drops were disabled just before this, so the shelf item is the only
					// thing dropped and can be placed and registered again.
					plugin.getServer().getWorld(machine_Location.getWorld().getName()).dropItem(machine_Location, machine_MainItemStack);
				}
			}
		}
	}
}
