/*
 * Lets players turn part of their experience into custom experience bottles and get that amount
 * back when such a bottle is thrown. The /xpbottle command works out the player's total points
 * with XpLevel, takes the amount off, and has XpBottle build the item. With a player name and
 * exp.admin, it instead gives a bottle to that player without taking any points. A right-click
 * while holding a bottle whose name matches the config queues the number from its lore under the
 * player's name, and the later ExpBottleEvent for that player's thrown bottle uses the oldest
 * queued number as its experience.
 */
package kiki.cro.beastxp;

import java.util.HashMap;
import java.util.LinkedList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	// player name -> xp values of the custom bottles they threw, in the order they land
	private HashMap<String, LinkedList<Integer>> xpitemlore;

	/**
	 * These instances are shared by all command calls; xpBottle keeps only the last item it built,
	 * so each build and its getXpb call happen together within one command.
	 */
	XpLevel xpl = new XpLevel();
	XpBottle xpBottle = new XpBottle();
	SettingsManager settings = SettingsManager.getInstance();

	@Override
	public void onEnable() {

		// Runs first so the config that commands, events and XpBottle read is loaded before any of
		// them is used.
		settings.setup(this);

		// The map is created before the listener is registered, so the event handlers never see it
		// null.
		xpitemlore = new HashMap<String, LinkedList<Integer>>();

		this.getServer().getPluginManager().registerEvents(this, this);

	}

	@Override
	public void onDisable() {
		
	}

	/**
	 * Returns true when Integer.parseInt accepts the string; numbers outside the int range give
	 * false.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);

		} catch (NumberFormatException nfe) {
			return false;
		}

		return true;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED
					+ "The console cannot use BeastXp!");
			return true;
		}

		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("XpBottle")) {

			if (sender.hasPermission("exp.bottle")) {

				if (args.length == 0) {
					p.sendMessage("§e/xpbottle <amount>");
					p.sendMessage("§7Convert <amount> xp into bottle form.");
					p.sendMessage("§7Use §e/xp §7to view your current exp points.");

					return true;
				}

				// Minus signs are stripped, so -50 is read as 50 and the parsed amount cannot be
				// negative.
				String xpargs0 = args[0].replaceAll("\\-", "");

				if (isInt(xpargs0)) {

					int takenXp = Integer.parseInt(xpargs0);

					if (args.length == 1) {

						// firstEmpty returns -1 when no slot is free, and the command then stops
						// before any points are taken.
						if (p.getInventory().firstEmpty() == -1) {
							p.sendMessage("§cYour Inventory is full please make some space!");
							return true;
						}

						if (takenXp < 25) {
							p.sendMessage("§cYou must withdraw at last 25XP points per bottle.");
							return true;
						}

						// Total points are the points for the current level plus the floored share
						// of the bar; for example, level 10 gives 100 + 60 = 160 with xpneed 27,
						// and a bar at 0.5 adds 13 for 173.
						int level = p.getLevel();
						xpl.setxplevel(level);
						xpl.setxpneed(level);

						int xplevel = xpl.getxplevel();
						int xpneed = xpl.getxpneed();

						float currentExp = p.getExp();

						xplevel += Math.floor(currentExp * xpneed);

						if (xplevel >= takenXp) {

							// These are the points left after the bottle; with 173 and a 50 xp
							// bottle this is 123.
							int explevel = xplevel - takenXp;

							xpBottle.setXpb(takenXp, p);

							// Experience is zeroed and the remainder is given back with giveExp,
							// which rebuilds the level and the bar from that single total.
							p.setTotalExperience(0);
							p.setLevel(0);
							p.setExp(0);

							p.giveExp(explevel);

							ItemStack Xpb = xpBottle.getXpb();
							p.getInventory().addItem(Xpb);

							p.sendMessage(ChatColor.GREEN
									+ "Your Xp is Transfered to bottle!");

							p.sendMessage("§c§l- " + takenXp + " xp");

							return true;
						} else {
							p.sendMessage("§cYou only have " + xplevel
									+ " xp points to convert.");
							return true;
						}
					}
					// This is reached with two or more arguments and takes no points from anyone;
					// with exp.admin and more than two arguments it falls through to the final
					// return.
					if (sender.hasPermission("exp.admin")) {

						if (args.length == 2) {
							Player target = Bukkit.getServer().getPlayer(
									args[1]);

							if (target == null) {
								sender.sendMessage("§cCan t find player "
										+ args[1] + "!");
								return true;
							}

							xpBottle.setXpbServer(takenXp);
							ItemStack Xpb = xpBottle.getXpb();
							target.getInventory().addItem(Xpb);

							return true;
						}
					} else
						p.sendMessage("§cYou need exp.admin permission!");
				}
			} else
				p.sendMessage("§cYou need exp.bottle permission!");
		}

		if (cmd.getName().equalsIgnoreCase("xpbreload")) {

			if (sender.hasPermission("exp.admin")) {

				settings.reloadConfig();
				p.sendMessage(ChatColor.GREEN
						+ "Reloaded Beast-Xp config!");

				return true;
			} else
				p.sendMessage("§cYou need exp.admin permission!");
		}

		return true;
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {

		if (e.getAction() == Action.RIGHT_CLICK_AIR
				|| e.getAction() == Action.RIGHT_CLICK_BLOCK)
			if (e.getPlayer().getItemInHand().getType()
					.equals(Material.EXP_BOTTLE)) {

				Player p = e.getPlayer();

				// Uses the same & to § conversion as XpBottle so the held item's display name can
				// match the configured one.
				String ExpName = settings.getConfig().getString("bottleName");
				ExpName = ExpName.replaceAll("&", "§");

				if (p.getItemInHand().hasItemMeta())
					if (p.getItemInHand().getItemMeta().getDisplayName()
							.equals(ExpName)) {

						// The first lore line is the value line that XpBottle fills from the value
						// template.
						String lore = e.getPlayer().getItemInHand()
								.getItemMeta().getLore().get(0);

						if (e.hasItem()) {

							// the first numeric word of the first lore line is the bottle's xp
							for (String word : lore.split(" ")) {
								try {
									Integer.parseInt(word);

									int exp = Integer.parseInt(word);

									String sh = p.getName();

									xpitemlore.computeIfAbsent(sh, k -> new LinkedList<Integer>()).add(exp);

									// Stops at the first number, so any later numbers on the line
									// are ignored.
									return;
								} catch (NumberFormatException e1) {
								}
							}
						}
					}
			}

	}

	@EventHandler
	public void onExp(ExpBottleEvent e) {

		Projectile p = e.getEntity();

		// Bottles not thrown by a player keep their normal experience.
		if (!(p.getShooter() instanceof Player))
			return;

		Player shooter = (Player) p.getShooter();

		String sh = shooter.getName();

		if (!(p instanceof ThrownExpBottle))
			return;

		if (!xpitemlore.isEmpty()) {

			LinkedList<Integer> xp = xpitemlore.get(sh);

			if (xp != null) {
				// poll takes the oldest queued value; the list is removed once it is empty, so get
				// returns null for players with nothing queued.
				e.setExperience(xp.poll());

				if (xp.isEmpty())
					xpitemlore.remove(sh);
			}
		}
	}
}
