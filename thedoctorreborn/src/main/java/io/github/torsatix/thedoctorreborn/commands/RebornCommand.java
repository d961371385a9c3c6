/*
 * Handles the /reborn command for players only. It picks a branch from the arguments: open the
 * recipe browser window, request a support PIN, or send a support message with a PIN. Any other
 * input gets a usage line.
 */
package io.github.torsatix.thedoctorreborn.commands;

import io.github.torsatix.thedoctorreborn.api.twitter.SupportModule;
import io.github.torsatix.thedoctorreborn.commands.inventories.RecipesDisplayInventory;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RebornCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and command-block senders are refused here, so the Player cast below cannot
		// fail.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		if(args.length == 1 && args[0].equalsIgnoreCase("recipes")) {
			player.openInventory(new RecipesDisplayInventory().getCustomInventory("Main"));
		}else if(args.length == 2 && args[0].equalsIgnoreCase("support") && args[1].equalsIgnoreCase("request")) {
			SupportModule.requestPIN(player);
		}else if(args.length >= 1 && args[0].equalsIgnoreCase("support")) {
			// For support 1234 hello there, the PIN is 1234 and the message is "hello there". A
			// bare support passes an empty PIN and message, because Math.min keeps the copyOfRange
			// start within the array.
			SupportModule.sendMessage(player, args.length > 1 ? args[1] : "", String.join(" ", Arrays.copyOfRange(args, Math.min(2, args.length), args.length)));
		}else {
			player.sendMessage(ChatColor.AQUA + "[TDR] " + ChatColor.YELLOW + "Use: /reborn recipes, /reborn support request, /reborn support <PIN> <message>");
		}
		// Returning true on every path keeps Bukkit from also printing the command's registered
		// usage.
		return true;
	}
}
