// Stand-in server console: starts the stand-in server with the plug-in jars given, lets one player join, and
// reads lines from standard input as that player (verbs in the README), until "stop" or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

public class Console {
	private static final String VERBS = "/<command> [args], click <slot>, hold <slot>, place <x> <y> <z>, break <x> <y> <z>,"
			+ " use [<x> <y> <z>], sneak, xp <points>, op, join <name>, as <name>, inv, view, world, stop";
	private final StandInServer server;
	private final Random random = new Random();
	private Player player;

	public Console(StandInServer server, String playerName) {
		this.server = server;
		this.player = server.join(playerName);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		for (String jar : args) {
			server.load(new File(jar));
		}
		server.enablePlugins();
		Console console = new Console(server, "Steve");
		server.print("[Server] Type as Steve: " + VERBS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && console.execute(line.trim())) {
		}
		server.disablePlugins();
	}

	/** Runs one console line as the current player; false once the server should stop. */
	public boolean execute(String line) {
		String[] w = line.split("\\s+");
		try {
			if (line.startsWith("/")) {
				player.chat(line);
			} else if (w[0].equals("click")) {
				click(Integer.parseInt(w[1]));
			} else if (w[0].equals("hold")) {
				player.getInventory().setHeldItemSlot(Integer.parseInt(w[1]));
				server.print("* " + player.getName() + " holds " + player.getInventory().getItemInMainHand());
			} else if (w[0].equals("place")) {
				place(block(w));
			} else if (w[0].equals("break")) {
				breakBlock(block(w));
			} else if (w[0].equals("use")) {
				use(w.length > 1 ? block(w) : null);
			} else if (w[0].equals("sneak")) {
				player.setSneaking(!player.isSneaking());
				server.print("* " + player.getName() + (player.isSneaking() ? " is sneaking" : " stopped sneaking"));
			} else if (w[0].equals("xp")) {
				player.giveExp(Integer.parseInt(w[1]));
				server.print("* " + player.getName() + " has level " + player.getLevel() + ", "
						+ player.getTotalExperience() + " experience points");
			} else if (w[0].equals("op")) {
				player.setOp(true);
				server.print("* " + player.getName() + " is now an operator");
			} else if (w[0].equals("join")) {
				server.join(w[1]);
			} else if (w[0].equals("as")) {
				player = server.join(w[1]);
			} else if (w[0].equals("inv")) {
				server.print("* " + player.getName() + ": level " + player.getLevel() + ", " + player.getTotalExperience()
						+ " experience points, holding slot " + player.getInventory().getHeldItemSlot());
				list(player.getInventory());
			} else if (w[0].equals("view")) {
				Inventory open = player.getOpenWindow();
				server.print(open == null ? "* No window open" : "* Window \"" + open.getTitle() + "\"");
				if (open != null) {
					list(open);
				}
			} else if (w[0].equals("world")) {
				world();
			} else if (w[0].equals("stop")) {
				return false;
			} else if (!line.isEmpty()) {
				server.print("* Unknown verb. Verbs: " + VERBS);
			}
		} catch (RuntimeException e) {
			server.print("* Could not do \"" + line + "\": " + e);
		}
		return true;
	}

	private Block block(String[] w) {
		return player.getWorld().getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	private void list(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				server.print("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	private void click(int slot) {
		Inventory open = player.getOpenWindow();
		if (open == null) {
			server.print("* No window open");
			return;
		}
		ItemStack item = open.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, open, slot,
				item == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled() && item != null) {
			open.setItem(slot, null);
			ItemStack left = player.getInventory().addItem(item).get(0);
			open.setItem(slot, left);
			server.print("* " + player.getName() + " took " + item);
		}
	}

	private void place(Block block) {
		ItemStack hand = player.getInventory().getItemInMainHand();
		if (!hand.getType().isBlock() || hand.getType() == Material.AIR || block.getType() != Material.AIR) {
			server.print("* Cannot place " + hand.getType() + " there");
			return;
		}
		block.setType(hand.getType());
		Block against = block.getWorld().getBlockAt(block.getX(), block.getY() - 1, block.getZ());
		BlockPlaceEvent event = new BlockPlaceEvent(block, against, hand, player, EquipmentSlot.HAND);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			block.setType(Material.AIR);
			server.print("* Placing " + hand.getType() + " was refused");
		} else {
			hand.setAmount(hand.getAmount() - 1);
			player.getInventory().setItemInMainHand(hand.getAmount() > 0 ? hand : null);
			server.print("* " + player.getName() + " placed " + block.getType() + " at " + at(block.getLocation()));
		}
	}

	private void breakBlock(Block block) {
		Material type = block.getType();
		if (type == Material.AIR) {
			server.print("* There is no block there");
			return;
		}
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			server.print("* Breaking " + type + " was refused");
			return;
		}
		block.setType(Material.AIR);
		if (event.isDropItems()) {
			block.getWorld().dropItem(block.getLocation(), new ItemStack(type));
		}
		server.print("* " + player.getName() + " broke " + type + " at " + at(block.getLocation()));
	}

	private void use(Block block) {
		ItemStack hand = player.getInventory().getItemInMainHand();
		PlayerInteractEvent event = new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR
				: Action.RIGHT_CLICK_BLOCK, hand.getType() == Material.AIR ? null : hand, block, EquipmentSlot.HAND);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled() && hand.getType() == Material.EXP_BOTTLE) {
			hand.setAmount(hand.getAmount() - 1);
			player.getInventory().setItemInMainHand(hand.getAmount() > 0 ? hand : null);
			ExpBottleEvent landed = new ExpBottleEvent(new ThrownExpBottle(player), 3 + random.nextInt(9));
			server.getPluginManager().callEvent(landed);
			player.giveExp(landed.getExperience());
			server.print("* The bottle gave " + player.getName() + " " + landed.getExperience() + " experience points");
		}
	}

	private void world() {
		for (World world : server.getWorlds()) {
			server.print("* World " + world.getName());
			world.getPlacedBlocks().forEach((xyz, type) -> server.print("  block " + xyz + ": " + type));
			for (Entity entity : world.getEntities()) {
				server.print("  " + (entity instanceof Item ? "item " + ((Item) entity).getItemStack() : "entity "
						+ entity.getType() + " \"" + entity.getCustomName() + "\"") + " at " + at(entity.getLocation()));
			}
		}
		for (Recipe recipe : server.getRecipes()) {
			server.print("* Recipe " + recipe.getResult() + (recipe instanceof ShapedRecipe
					? " " + String.join("/", ((ShapedRecipe) recipe).getShape()) + " " + ((ShapedRecipe) recipe).getIngredientMap() : ""));
		}
	}

	private static String at(Location location) {
		return location.getX() + " " + location.getY() + " " + location.getZ();
	}
}
