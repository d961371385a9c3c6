/*
 * Opens the Manipulator window when a player right-clicks with the Manipulator in the main hand.
 * The held item is recognised by its display name and lore, compared with a freshly built
 * Manipulator.
 */
package io.github.torsatix.thedoctorreborn.knowledge.wands.events;

import io.github.torsatix.thedoctorreborn.knowledge.wands.Manipulator;
import io.github.torsatix.thedoctorreborn.knowledge.wands.inventories.ManipulatorInventory;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ManipulatorEvent implements Listener {

	/**
	 * The name and lore are read once per listener instance and reused for every interaction.
	 */
	private String item_MainName = new Manipulator().getItemDisplayName();
	private List<String> item_MainLore = new Manipulator().getItemLore();

	@EventHandler // PlayerInteractEvent
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		ItemStack item = player.getInventory().getItemInMainHand();
		// PlayerInteractEvent can fire once for each hand. The HAND check keeps the window from
		// opening twice. The hasItemMeta check guards the getItemMeta calls below.
		if(e.getHand() == EquipmentSlot.HAND && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && item.hasItemMeta()) {
			// Both name and lore must match, so a stick merely renamed "Manipulator" does not open
			// the window. List equals compares the lore line by line.
			if(item_MainName.equals(item.getItemMeta().getDisplayName()) && item_MainLore.equals(item.getItemMeta().getLore())) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1f, 1f);
				player.openInventory(new ManipulatorInventory().getCustomInventory());
			}
		}
	}
}
