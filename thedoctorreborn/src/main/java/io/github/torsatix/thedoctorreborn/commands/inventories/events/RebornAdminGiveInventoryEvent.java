/*
 * Turns clicks in the admin "give" menu into give commands. The listener recognises the menu by
 * comparing the clicked inventory's title with the title of a reference "Main" inventory. For a
 * click inside the menu's own slots, it matches the clicked item's material against each item
 * class's material. A match plays a click sound and sends a "/rebornadmin give" command as the
 * player. A barrier closes the menu, and every click while the menu is open is cancelled so its
 * contents cannot be taken.
 */
package io.github.torsatix.thedoctorreborn.commands.inventories.events;

import io.github.torsatix.thedoctorreborn.commands.inventories.RebornAdminGiveInventory;
import io.github.torsatix.thedoctorreborn.items.MusicPlayer;
import io.github.torsatix.thedoctorreborn.items.NauticPickaxe;
import io.github.torsatix.thedoctorreborn.items.TeleportationAmulet;
import io.github.torsatix.thedoctorreborn.items.WaterRespirator;
import io.github.torsatix.thedoctorreborn.items.ZyonSapphire;
import io.github.torsatix.thedoctorreborn.knowledge.wands.Manipulator;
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

public class RebornAdminGiveInventoryEvent implements Listener{
    /**
     * Built once when the listener is created; only its title is used, so any inventory that
     * shares that title is handled as this menu.
     */
    private Inventory inventory_MainInventory_Main = new RebornAdminGiveInventory().getCustomInventory("Main");

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent e) {
        final Player player = (Player) e.getWhoClicked();
        final Inventory inventory = e.getInventory();
        // An empty slot gives a null current item, so it is replaced with an air stack to let the
        // getType comparisons below run without a null check.
        final ItemStack item_Clicked = e.getCurrentItem() == null ? new ItemStack(Material.AIR) : e.getCurrentItem();

        // Matching is done by title string rather than by inventory identity, so the menu shown to
        // players can be a separate instance from this reference copy.
        if (inventory.getName().equals(inventory_MainInventory_Main.getName())) {
            // Each branch needs three things: a real action, a raw slot below the top inventory's
            // size, and a material match. For a 27-slot menu, raw slots 0 to 26 pass, while slot
            // 27 and above are the player's own inventory and are ignored.
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new TeleportationAmulet().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                // Player.chat with a leading slash runs the text as a command for this player, so
                // the give goes through the command's normal handling and permission checks rather
                // than bypassing them.
                player.chat("/rebornadmin give TeleportationAmulet");
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new ZyonSapphire().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                // This branch passes an explicit amount of 4; the other give commands send no
                // amount.
                player.chat("/rebornadmin give ZyonSapphire 4");
            }
            // The branches are separate ifs rather than else-ifs, so if two item classes returned
            // the same material, a single click would run both commands.
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new ClonnerMachine().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.chat("/rebornadmin give ClonnerMachine");
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new KnowledgeAltar().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.chat("/rebornadmin give KnowledgeAltar");
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new KnowledgeShelf().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.chat("/rebornadmin give KnowledgeShelf");
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new WaterRespirator().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.chat("/rebornadmin give WaterRespirator");
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new MusicPlayer().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.chat("/rebornadmin give MusicPlayer");
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new NauticPickaxe().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.chat("/rebornadmin give NauticPickaxe");
            }
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == new Manipulator().getMaterial()) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.chat("/rebornadmin give Manipulator");
            }
            // The barrier is the menu's close button and sends no command.
            if (e.getAction() != InventoryAction.NOTHING && e.getRawSlot() < inventory.getSize() && item_Clicked.getType() == Material.BARRIER) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                player.closeInventory();
            }
            // Runs for every click while this menu is open, including clicks in the player's own
            // inventory slots and clicks that matched nothing, so items can neither be taken from
            // the menu nor moved around it.
            e.setCancelled(true);
        }
    }
}
