// Stand-in for the Bukkit API's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}
}
