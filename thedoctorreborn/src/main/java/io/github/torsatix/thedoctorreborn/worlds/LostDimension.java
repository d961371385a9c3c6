/*
 * Loads and unloads the LostDimension world through the server this plugin runs on.
 */
package io.github.torsatix.thedoctorreborn.worlds;

import io.github.torsatix.thedoctorreborn.TheDoctorRebornLoader;

import org.bukkit.World;
import org.bukkit.WorldCreator;

public class LostDimension {
	private TheDoctorRebornLoader plugin;
	private String world_Name = "LostDimension";

	public LostDimension(TheDoctorRebornLoader plugin) {
		this.plugin = plugin;
	}

	public void loadWorld() {
		// createWorld loads the world if it exists on disk and generates it otherwise.
		plugin.getServer().createWorld(new WorldCreator(world_Name));
	}

	public void unloadWorld() {
		World world = plugin.getServer().getWorld(world_Name);
		// The null check makes unloading a world that is not loaded a no-op.
		if(world != null) {
			// Passing true saves the world's chunks before it is unloaded.
			plugin.getServer().unloadWorld(world, true);
		}
	}
}
