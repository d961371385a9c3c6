/*
 * Handles clicks in the six pages of the knowledge altar menu. A clicked inventory counts as a
 * page when its title equals the title of one of six page inventories, which are built once when
 * this listener is created. Black concrete buttons move between neighbouring pages by closing the
 * current view and opening the stored inventory for the target page, and a barrier closes the
 * menu. Page 1 also gives the player a copy of Book1 when they click that book. Every click in a
 * matching view is cancelled, so items cannot be taken out or put in.
 */
package io.github.torsatix.thedoctorreborn.machines.inventories.events;

import io.github.torsatix.thedoctorreborn.knowledge.Book1;
import io.github.torsatix.thedoctorreborn.machines.inventories.KnowledgeAltarInventory;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class KnowledgeAltarInventoryEvent implements Listener {
	/**
	 * The six pages are created once per listener instance, and these same Inventory objects are
	 * opened for every player who navigates to them. Their titles also act as the keys the click
	 * handler matches against.
	 */
	private Inventory inventory_MainInventory_Main_Page1 = (new KnowledgeAltarInventory().getCustomInventory("Main_Page1"));
	private Inventory inventory_MainInventory_Main_Page2 = (new KnowledgeAltarInventory().getCustomInventory("Main_Page2"));
	private Inventory inventory_MainInventory_Main_Page3 = (new KnowledgeAltarInventory().getCustomInventory("Main_Page3"));
	private Inventory inventory_MainInventory_Main_Page4 = (new KnowledgeAltarInventory().getCustomInventory("Main_Page4"));
	private Inventory inventory_MainInventory_Main_Page5 = (new KnowledgeAltarInventory().getCustomInventory("Main_Page5"));
	private Inventory inventory_MainInventory_Main_Page6 = (new KnowledgeAltarInventory().getCustomInventory("Main_Page6"));
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		// The cast assumes the clicker is a Player.
		Player player = (Player)e.getWhoClicked();
		Inventory inventory = e.getInventory();
		// An empty slot can report a null current item, so it is replaced with air. That way each
		// getType check below can run without a null test.
		ItemStack item_Clicked = e.getCurrentItem() == null ? new ItemStack(Material.AIR) : e.getCurrentItem();
		
		// Pages are recognised only by title. Any other inventory that shares a page's title is
		// handled the same way and also has its clicks cancelled.
		if(inventory.getName().equals(inventory_MainInventory_Main_Page1.getName())) {
			
			// Raw slots below the top inventory's size belong to the altar page itself, not to the
			// player's own inventory in the lower half. Clicks there are still cancelled, but they
			// never trigger a button.
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == new Book1().getBookMaterial())) {
				BookMeta Book_Meta = (BookMeta)item_Clicked.getItemMeta();
				// The item type, book title and author must all match Book1 before a copy is
				// handed out. A book of the same material with other metadata does nothing.
				if(Book_Meta.getTitle().equals(new Book1().getBookTitle()) && Book_Meta.getAuthor().equals(new Book1().getBookAuthor())) {
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
					// A new stack is added to the player's inventory on each qualifying click, and
					// the menu stays open, so repeated clicks give repeated copies.
					player.getInventory().addItem(new Book1().getBookStack());
				}
			}
			
			// Navigation buttons share one material, so the display name decides the direction.
			// For example, "Go to page 2 >>" opens page 2, while the back button on page 2 carries
			// "<< Go to page 1".
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("Go to page 2 >>")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page2);
			}
			
			// The barrier is matched by material alone, with no name check.
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BARRIER)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
			}
			
			// The click is cancelled after any button action has run. This covers every action in
			// this view, including clicks that matched no button.
			e.setCancelled(true);
		}
		
		// The inventory variable still refers to the view that was clicked, even if a button above
		// has just opened another page. So this block runs only when that view's title matches
		// page 2, and one click does not carry on into the next page's handling.
		if(inventory.getName().equals(inventory_MainInventory_Main_Page2.getName())) {
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("<< Go to page 1")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page1);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("Go to page 3 >>")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page3);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BARRIER)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
			}
			
			e.setCancelled(true);
		}
		
		if(inventory.getName().equals(inventory_MainInventory_Main_Page3.getName())) {
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("<< Go to page 2")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page2);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("Go to page 4 >>")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page4);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BARRIER)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
			}
			
			e.setCancelled(true);
		}
		
		if(inventory.getName().equals(inventory_MainInventory_Main_Page4.getName())) {
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("<< Go to page 3")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page3);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("Go to page 5 >>")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page5);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BARRIER)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
			}
			
			e.setCancelled(true);
		}
		
		if(inventory.getName().equals(inventory_MainInventory_Main_Page5.getName())) {
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("<< Go to page 4")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page4);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("Go to page 6 >>")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page6);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BARRIER)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
			}
			
			e.setCancelled(true);
		}
		
		// Page 6 is the last page and has only a back button and a close button. Its "<< Go to
		// page 5" button returns to the stored page 5.
		if(inventory.getName().equals(inventory_MainInventory_Main_Page6.getName())) {
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BLACK_CONCRETE) && item_Clicked.getItemMeta().getDisplayName().equals("<< Go to page 5")) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
				player.openInventory(inventory_MainInventory_Main_Page5);
			}
			
			if((e.getAction() != InventoryAction.NOTHING) && (e.getRawSlot() < inventory.getSize()) && (item_Clicked.getType() == Material.BARRIER)) {
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
				player.closeInventory();
			}
			
			// The click is cancelled here as on every other page, so the last page is locked in
			// the same way as the others.
			e.setCancelled(true);
		}
	}
}
