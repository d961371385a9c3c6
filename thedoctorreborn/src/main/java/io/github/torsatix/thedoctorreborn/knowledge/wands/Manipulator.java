/*
 * Defines the Manipulator item, a named stick. ManipulatorEvent matches on its name and lore.
 */
package io.github.torsatix.thedoctorreborn.knowledge.wands;

import io.github.torsatix.thedoctorreborn.items.CustomItem;

import org.bukkit.Material;

public class Manipulator extends CustomItem {
	public Manipulator() {
		super("Manipulator", Material.STICK, "Holds the knowledge of the Lost Dimension.");
	}
}
