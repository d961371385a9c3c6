// Stand-in for the Bukkit API's org.bukkit.Server: keeps the worlds, recipes, online players, plug-in commands
// and permission defaults, and prints what the server says to its console.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public class Server {
	protected final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager(this);
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final List<Recipe> recipes = new ArrayList<>();
	protected final List<Player> players = new ArrayList<>();
	protected final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	protected final Map<String, String> permissionDefaults = new HashMap<>();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		worlds.put("world", new World("world"));
		// Each new server here replaces the static one, while Bukkit's setServer refuses a second
		// server once one is set.
		Bukkit.setServer(this);
	}

	/** Stand-in: a line of the server's console, colour codes stripped. */
	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public PrintStream getOut() {
		return out;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public void resetRecipes() {
		recipes.clear();
	}

	public List<Recipe> getRecipes() {
		return new ArrayList<>(recipes);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	public World createWorld(WorldCreator creator) {
		new File(folder, creator.name()).mkdirs();
		// Only makes the folder and an empty in-memory world; no terrain is generated or read from
		// disk.
		return worlds.computeIfAbsent(creator.name(), World::new);
	}

	public boolean unloadWorld(World world, boolean save) {
		// The save flag is ignored and nothing is written.
		return worlds.remove(world.getName()) != null;
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public String getPermissionDefault(String permission) {
		return permissionDefaults.getOrDefault(permission, "op");
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = getPluginCommand(words[0]);
		if (command != null) {
			try {
				return command.execute(sender, words[0], args);
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				e.printStackTrace(out);
				return false;
			}
		}
		// Besides plug-in commands, only a bare give is known; every other vanilla command gets
		// the unknown-command reply.
		if (words[0].equalsIgnoreCase("give") && args.length >= 2) {
			Player player = getPlayer(args[0]);
			Material material = Material.matchMaterial(args[1]);
			if (player != null && material != null) {
				int amount = args.length > 2 ? Integer.parseInt(args[2]) : 1;
				player.getInventory().addItem(new ItemStack(material, amount));
				sender.sendMessage("Gave " + amount + " [" + material + "] to " + player.getName());
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}
}
