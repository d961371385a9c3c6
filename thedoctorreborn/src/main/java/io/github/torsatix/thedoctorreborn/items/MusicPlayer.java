/*
 * Defines the Music Player item as a note block with one lore line and no recipe.
 */
package io.github.torsatix.thedoctorreborn.items;

import org.bukkit.Material;

public class MusicPlayer extends CustomItem {
	public MusicPlayer() {
		super("Music Player", Material.NOTE_BLOCK, "Plays the songs of other times.");
	}
}
