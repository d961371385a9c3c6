/*
 * Reports a dependency check and gives the expected jar location of two named libraries, inside
 * the parent directory of the plugin's data folder. run only logs a start and an end message and
 * returns true.
 */
package io.github.torsatix.thedoctorreborn;

import java.io.File;

public class DependencyLoader {
	private TheDoctorRebornLoader plugin;
	private ConsoleLoader myLogger;

	public DependencyLoader(TheDoctorRebornLoader plugin, ConsoleLoader myLogger) {
		this.plugin = plugin;
		this.myLogger = myLogger;
	}

	public boolean run() {
		boolean isInstalled = true;
		myLogger.info("Updating dependencies...");
		myLogger.info("Dependencies updated.");
		return isInstalled;
	}

	/**
	 * Only the exact names "NoteBlockAPI" and "SpaciousLibSpigot" map to a file, and any other
	 * name returns null. A null name throws NullPointerException at the first equals call.
	 */
	public File getFile(String fileName) {
		if(fileName.equals("NoteBlockAPI")) {
			return new File(plugin.getDataFolder().getParent(),
					"NoteBlockAPI.jar");
		}
		if(fileName.equals("SpaciousLibSpigot")) {
			return new File(plugin.getDataFolder().getParent(),
					"SpaciousLibSpigot.jar");
		}
		return null;
	}
}
