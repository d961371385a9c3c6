package kiki.cro.beastxp;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One shared holder of the plugin's config. setup must run before getConfig or reloadConfig.
 */
public class SettingsManager {

	private static SettingsManager instance = new SettingsManager();

	private JavaPlugin plugin;

	public static SettingsManager getInstance() {
		return instance;
	}

	// config.yml in the plugin's folder, written from the jar's default on first start
	public void setup(JavaPlugin plugin) {
		this.plugin = plugin;
		plugin.saveDefaultConfig();
	}

	public FileConfiguration getConfig() {
		return plugin.getConfig();
	}

	public void reloadConfig() {
		plugin.reloadConfig();
	}
}
