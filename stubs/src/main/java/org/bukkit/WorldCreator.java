// Stand-in for the Bukkit API's org.bukkit.WorldCreator: names the world that Server.createWorld makes or loads.
package org.bukkit;

public class WorldCreator {
	private final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}
}
