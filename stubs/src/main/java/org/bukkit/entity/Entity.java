// Stand-in for the Bukkit API's org.bukkit.entity.Entity: a thing in a world with a location and a custom name.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private final UUID uniqueId;
	protected Location location;
	private String customName;
	private boolean customNameVisible;

	public Entity(EntityType type, Location location) {
		this(type, location, UUID.randomUUID());
	}

	protected Entity(EntityType type, Location location, UUID uniqueId) {
		this.type = type;
		this.location = location;
		this.uniqueId = uniqueId;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	public void remove() {
		location.getWorld().removeEntity(this);
	}
}
