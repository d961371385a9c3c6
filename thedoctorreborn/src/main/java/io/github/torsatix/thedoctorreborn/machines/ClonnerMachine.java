/*
 * Defines the Clonner Machine item as a named dispenser with one lore line.
 */
package io.github.torsatix.thedoctorreborn.machines;

import io.github.torsatix.thedoctorreborn.items.CustomItem;

import org.bukkit.Material;

public class ClonnerMachine extends CustomItem {
	public ClonnerMachine() {
		super("Clonner Machine", Material.DISPENSER, "Makes a clone of you on its top.");
	}
}
