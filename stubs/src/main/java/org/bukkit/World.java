// Stand-in for the Bukkit API's org.bukkit.World: keeps its placed blocks, dropped items and entities in memory.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	/**
	 * Only blocks set through setType exist; every other position reads as AIR, with no terrain.
	 */
	private final Map<String, Material> blocks = new TreeMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		if (type == Material.AIR) {
			blocks.remove(x + " " + y + " " + z);
		} else {
			blocks.put(x + " " + y + " " + z, type);
		}
	}

	/** Stand-in view: "x y z" of each placed block and its material. */
	public Map<String, Material> getPlacedBlocks() {
		return blocks;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item dropped = new Item(location.clone(), item.clone());
		entities.add(dropped);
		return dropped;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location.clone()) : new Entity(type, location.clone());
		entities.add(entity);
		return entity;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public List<Entity> getNearbyEntities(Location location, double dx, double dy, double dz) {
		List<Entity> near = new ArrayList<>();
		for (Entity entity : entities) {
			Location at = entity.getLocation();
			if (Math.abs(at.getX() - location.getX()) <= dx && Math.abs(at.getY() - location.getY()) <= dy
					&& Math.abs(at.getZ() - location.getZ()) <= dz) {
				near.add(entity);
			}
		}
		return near;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	/**
	 * Draws nothing; the location, effect and data are ignored.
	 */
	public void playEffect(Location location, Effect effect, int data) {
	}

	@Override
	public String toString() {
		return "CraftWorld{name=" + name + "}";
	}
}
