package io.github.torsatix.thedoctorreborn;

/**
 * Forwards to the plug-in's logger, which prefixes each message with the plug-in's name.
 */
public class ConsoleLoader {
	private TheDoctorRebornLoader plugin;

	public ConsoleLoader(TheDoctorRebornLoader plugin) {
		this.plugin = plugin;
	}

	public void info(String message) {
		plugin.getLogger().info(message);
	}

	public void severe(String message) {
		plugin.getLogger().severe(message);
	}
}
