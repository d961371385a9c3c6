// Stand-in for the Bukkit API's org.bukkit.Material: the materials that the plug-ins and their settings name.
package org.bukkit;

import java.util.Locale;

public enum Material {
	AIR(true), STONE(true), OBSIDIAN(true), BOOKSHELF(true), ENCHANTING_TABLE(true), CRAFTING_TABLE(true),
	DISPENSER(true), NOTE_BLOCK(true), JUKEBOX(true), PISTON(true), HOPPER(true), TNT(true), RAIL(true),
	BARRIER(true), DIAMOND_BLOCK(true), REDSTONE_BLOCK(true), REDSTONE_LAMP(true), REDSTONE_TORCH(true),
	DAYLIGHT_DETECTOR(true), BLACK_CONCRETE(true), LIME_CONCRETE(true), WHITE_CONCRETE(true), LIME_WOOL(true),
	RED_WOOL(true), CHEST(true), WHITE_STAINED_GLASS_PANE(true), LIME_STAINED_GLASS_PANE(true),
	GREEN_STAINED_GLASS_PANE(true), RED_STAINED_GLASS_PANE(true),
	EXP_BOTTLE(false), BOOK(false), WRITTEN_BOOK(false), ARMOR_STAND(false), GOLD_INGOT(false), IRON_INGOT(false),
	CLOCK(false), CLAY_BALL(false), COAL(false), DIAMOND(false), ENDER_EYE(false), POPPED_CHORUS_FRUIT(false),
	GLASS_BOTTLE(false), TURTLE_HELMET(false), CHAINMAIL_HELMET(false), BUCKET(false), WATER_BUCKET(false),
	REDSTONE(false), DIAMOND_PICKAXE(false), BLAZE_ROD(false), STICK(false), PAPER(false), ARROW(false);

	private final boolean block;

	Material(boolean block) {
		this.block = block;
	}

	public boolean isBlock() {
		return block;
	}

	public static Material matchMaterial(String name) {
		// Spaces and hyphens become underscores here; Bukkit's matchMaterial turns whitespace runs
		// into one underscore and strips other non-word characters, so "note-block" matches only
		// here.
		String key = name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", "").replaceAll("[ -]", "_");
		try {
			return valueOf(key);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
