/*
 * Wraps loading and unloading of the LostDimension world in log messages. Each call builds a new
 * LostDimension from the plugin, so no instance is kept between loadWorlds and unloadWorlds.
 */
package io.github.torsatix.thedoctorreborn;

import io.github.torsatix.thedoctorreborn.worlds.LostDimension;

public class WorldLoader {
	private TheDoctorRebornLoader plugin;
	private ConsoleLoader myLogger;

	public WorldLoader(TheDoctorRebornLoader plugin, ConsoleLoader myLogger) {
		this.plugin = plugin;
		this.myLogger = myLogger;
	}

	public void loadWorlds() {
		myLogger.info("Loading worlds...");
		new LostDimension(plugin).loadWorld();
		myLogger.info("Worlds loaded.");
	}
	
	public void unloadWorlds() {
		myLogger.info("Unloading worlds...");
		new LostDimension(plugin).unloadWorld();
		myLogger.info("Worlds unloaded.");
	}
}
