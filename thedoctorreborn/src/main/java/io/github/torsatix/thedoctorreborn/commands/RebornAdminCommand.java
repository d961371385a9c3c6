package io.github.torsatix.thedoctorreborn.commands;

import io.github.torsatix.thedoctorreborn.commands.inventories.RebornAdminGiveInventory;
import io.github.torsatix.thedoctorreborn.items.CustomItem;
import io.github.torsatix.thedoctorreborn.items.MusicPlayer;
import io.github.torsatix.thedoctorreborn.items.NauticPickaxe;
import io.github.torsatix.thedoctorreborn.items.TeleportationAmulet;
import io.github.torsatix.thedoctorreborn.items.WaterRespirator;
import io.github.torsatix.thedoctorreborn.items.ZyonSapphire;
import io.github.torsatix.thedoctorreborn.knowledge.wands.Manipulator;
import io.github.torsatix.thedoctorreborn.machines.ClonnerMachine;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeAltar;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeShelf;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Opens the give menu, or gives a named item directly.
 */
public class RebornAdminCommand implements CommandExecutor {
	//The items that /rebornadmin give knows, by their class names
	public static CustomItem[] getItems() {
		// New instances on each call. The order fixes the slots in the give menu (item i goes in
		// slot i), and slot 17 holds Close, so at most 17 items fit.
		return new CustomItem[] { new TeleportationAmulet(), new ZyonSapphire(), new ClonnerMachine(), new KnowledgeAltar(),
				new KnowledgeShelf(), new WaterRespirator(), new MusicPlayer(), new NauticPickaxe(), new Manipulator() };
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		if(args.length == 1 && args[0].equalsIgnoreCase("give")) {
			player.openInventory(new RebornAdminGiveInventory().getCustomInventory("Main"));
		}else if((args.length == 2 || args.length == 3) && args[0].equalsIgnoreCase("give")) {
			CustomItem item_Given = null;
			// Matches the simple class name case-insensitively, so renaming a class changes the
			// command argument. RebornAdminGiveInventoryEvent sends these names. If two items
			// share a name, the last one wins.
			for(CustomItem item : getItems()) {
				if(item.getClass().getSimpleName().equalsIgnoreCase(args[1])) {
					item_Given = item;
				}
			}
			// Only one or two digits are parsed. A third argument that does not match becomes 0
			// and fails the range check: "100", "-1" and "abc" all give 0. A missing third
			// argument means 1. "65" parses and is then rejected below.
			int amount = (args.length == 3 && args[2].matches("\\d{1,2}")) ? Integer.parseInt(args[2]) : (args.length == 3 ? 0 : 1);
			if(item_Given == null) {
				player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Unknown item " + ChatColor.GREEN + args[1] + ChatColor.YELLOW + ".");
			}else if(amount < 1 || amount > 64) {
				player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "The amount must be a whole number from 1 to 64.");
			}else {
				ItemStack item_Stack = item_Given.getItemStack();
				item_Stack.setAmount(amount);
				player.getInventory().addItem(item_Stack);
				player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Given " + amount + " " + ChatColor.GREEN + item_Given.getItemDisplayName() + ChatColor.YELLOW + ".");
			}
		}else {
			player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Use: /rebornadmin give, /rebornadmin give <Item> [amount]");
		}
		// Always true, so Bukkit never adds the usage text from plugin.yml.
		return true;
	}
}
