/*
 * Handles navigation in the recipe book menus. Clicking an item in the main menu closes it and
 * opens that item's recipe inventory. In any inventory whose title equals the recipe-display
 * title, a book returns to the main menu and a barrier closes the view. Both kinds of inventory
 * are recognised by comparing titles and have all their clicks cancelled. The main and recipe
 * inventories are built once, when the listener is created, and the same instances are reopened
 * for every player.
 */
package io.github.torsatix.thedoctorreborn.commands.inventories.events;

import io.github.torsatix.thedoctorreborn.commands.inventories.RecipesDisplayInventory;
import io.github.torsatix.thedoctorreborn.items.MusicPlayer;
import io.github.torsatix.thedoctorreborn.items.NauticPickaxe;
import io.github.torsatix.thedoctorreborn.items.TeleportationAmulet;
import io.github.torsatix.thedoctorreborn.items.WaterRespirator;
import io.github.torsatix.thedoctorreborn.items.ZyonSapphire;
import io.github.torsatix.thedoctorreborn.machines.ClonnerMachine;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeAltar;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeShelf;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class RecipesDisplayInventoryEvent implements Listener{
    /**
     * Serves two purposes: its title identifies the main menu, and the object itself is reopened
     * by the book button.
     */
    private Inventory inventory_MainInventory_Main = new RecipesDisplayInventory().getCustomInventory("Main");
    /**
     * A title string rather than an inventory; the second check below compares the clicked
     * inventory's title with it.
     */
    private String inventory_MainInventory_RecipeDisplay = new RecipesDisplayInventory().getItemDisplayName("Main_RecipeDisplay");
    /**
     * Each recipe inventory is fetched by key once and kept, so every player who opens a given
     * recipe is shown this same Inventory object.
     */
    private Inventory inventory_MainInventory_Recipe_TeleportationAmulet = new RecipesDisplayInventory().getCustomInventory("Main_Recipe_TeleportationAmulet");
    private Inventory inventory_MainInventory_Recipe_ZyonSapphire = new RecipesDisplayInventory().getCustomInventory("Main_Recipe_ZyonSapphire");
    private Inventory inventory_MainInventory_Recipe_ClonnerMachine = new RecipesDisplayInventory().getCustomInventory("Main_Recipe_ClonnerMachine");
    private Inventory inventory_MainInventory_Recipe_KnowledgeAltar = new RecipesDisplayInventory().getCustomInventory("Main_Recipe_KnowledgeAltar");
    private Inventory inventory_MainInventory_Recipe_KnowledgeShelf = new RecipesDisplayInventory().getCustomInventory("Main_Recipe_KnowledgeShelf");
    private Inventory inventory_MainInventory_Recipe_WaterRespirator = new RecipesDisplayInventory().getCustomInventory("Main_Recipe_WaterRespirator");
    private Inventory inventory_MainInventory_Recipe_MusicPlayer = new RecipesDisplayInventory().getCustomInventory("Main_Recipe_MusicPlayer");
    private Inventory inventory_MainInventory_Recipe_NauticPickaxe = new RecipesDisplayInventory().getCustomInventory("Main_Recipe_NauticPickaxe");

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent e) {
        final Player player = (Player) e.getWhoClicked();
        final Inventory inventory = e.getInventory();
        // An empty slot gives a null current item, so air is substituted to keep the getType
        // comparisons free of null checks.
        final ItemStack item_Clicked = e.getCurrentItem() == null ? new ItemStack(Material.AIR) : e.getCurrentItem();

        if (inventory.getName().equals(inventory_MainInventory_Main.getName())) {
            // The conditions are a real action, a raw slot inside the top inventory (below its
            // size), and a material that matches the item class. Clicks in the player's own
            // inventory fail the slot test.
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new TeleportationAmulet().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                // The current menu is closed before the recipe inventory is opened, so the player
                // switches views rather than stacking them.
                player.closeInventory();
                // After this call, the local inventory variable still refers to the menu that was
                // clicked, so the later checks keep testing the original menu.
                player.openInventory(inventory_MainInventory_Recipe_TeleportationAmulet);
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new ZyonSapphire().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
                player.openInventory(inventory_MainInventory_Recipe_ZyonSapphire);
            }
            // The checks are independent ifs, so two item classes sharing a material would have
            // one click open both recipes in turn, leaving the last one visible.
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new ClonnerMachine().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
                player.openInventory(inventory_MainInventory_Recipe_ClonnerMachine);
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new KnowledgeAltar().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
                player.openInventory(inventory_MainInventory_Recipe_KnowledgeAltar);
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new KnowledgeShelf().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
                player.openInventory(inventory_MainInventory_Recipe_KnowledgeShelf);
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new WaterRespirator().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
                player.openInventory(inventory_MainInventory_Recipe_WaterRespirator);
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new MusicPlayer().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
                player.openInventory(inventory_MainInventory_Recipe_MusicPlayer);
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new NauticPickaxe().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
                player.openInventory(inventory_MainInventory_Recipe_NauticPickaxe);
            }
            // The barrier is the close button; it opens nothing afterwards.
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == Material.BARRIER) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
            }
            // Cancels every click while the main menu is open, whether or not it matched, so its
            // items stay in place.
            e.setCancelled(true);
        }
        // This is a separate if rather than an else, so if the main menu's title ever equalled the
        // recipe-display title, one click would be handled by both blocks.
        if (inventory.getName().equals(inventory_MainInventory_RecipeDisplay)) {
            // The book acts as the back button and reopens the shared main menu instance.
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == Material.BOOK) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
                player.openInventory(inventory_MainInventory_Main);
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == Material.BARRIER) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
            }
            // Cancels every click in a recipe view, so the displayed ingredients cannot be taken
            // or rearranged.
            e.setCancelled(true);
        }
    }
}
