// Stand-in Minecraft server (no Bukkit server is served to build against): loads plug-in jars by their
// plugin.yml, each in a class loader of its own, enables and disables them, and lets players join.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public StandInServer(File folder, PrintStream out) {
		super(folder, out);
	}

	/** Loads a plug-in from its jar, or from a folder laid out as the jar is. */
	public JavaPlugin load(File jar) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded == null && findResource(name.replace('.', '/') + ".class") != null) {
						loaded = findClass(name);
					}
					return loaded != null ? loaded : super.loadClass(name, resolve);
				}
			}
		};
		URL pluginYml = loader.findResource("plugin.yml");
		if (pluginYml == null) {
			throw new IOException("No plugin.yml in " + jar);
		}
		Map<String, Object> description;
		try (InputStream in = pluginYml.openStream()) {
			description = new Yaml().load(in);
		}
		// A plugin.yml without a name or main key is not rejected here, unlike in Bukkit: the name
		// becomes the text "null", and the main class lookup fails with a class-not-found error.
		String name = String.valueOf(description.get("name"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main")))
				.getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> pluginCommands = new LinkedHashMap<>();
		for (Map.Entry<String, Map<String, Object>> entry : section(description, "commands").entrySet()) {
			Map<String, Object> values = entry.getValue() == null ? Map.of() : entry.getValue();
			Object aliases = values.getOrDefault("aliases", List.of());
			List<String> aliasList = new ArrayList<>();
			for (Object alias : aliases instanceof List ? (List<?>) aliases : List.of(aliases)) {
				aliasList.add(String.valueOf(alias).toLowerCase());
			}
			PluginCommand command = new PluginCommand(entry.getKey().toLowerCase(),
					(String) values.get("permission"), (String) values.get("usage"), plugin);
			pluginCommands.put(command.getName(), command);
			commands.put(command.getName(), command);
			aliasList.forEach(alias -> commands.putIfAbsent(alias, command));
		}
		for (Map.Entry<String, Map<String, Object>> entry : section(description, "permissions").entrySet()) {
			Object value = entry.getValue() == null ? null : entry.getValue().get("default");
			permissionDefaults.put(entry.getKey(), value == null ? "op" : String.valueOf(value).toLowerCase());
		}
		plugin.init(this, name, new File(new File(folder, "plugins"), name), loader, pluginCommands);
		plugins.add(plugin);
		print("[Server] Loaded " + name);
		return plugin;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Map<String, Object>> section(Map<String, Object> description, String key) {
		Object value = description.get(key);
		return value instanceof Map ? (Map<String, Map<String, Object>>) value : Map.of();
	}

	public void enablePlugins() {
		// Plug-ins are enabled in the order they were loaded, without the sorting by depend and
		// softdepend entries that Bukkit does.
		for (JavaPlugin plugin : plugins) {
			print("[Server] Enabling " + plugin.getName());
			plugin.onEnable();
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			print("[Server] Disabling " + plugin.getName());
			plugin.onDisable();
			getPluginManager().unregisterEvents(plugin);
			commands.values().removeIf(command -> command.getPlugin() == plugin);
		}
		plugins.clear();
	}

	public Player join(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			// A new player always starts at this fixed spot, not from saved player data or the
			// world's spawn point as on a Bukkit server.
			player = new Player(this, name, new Location(getWorld("world"), 0.5, 64, 0.5));
			players.add(player);
			print("[Server] " + name + " joined the game");
			getPluginManager().callEvent(new PlayerJoinEvent(player));
		}
		return player;
	}
}
