/*
 * Defines the Knowledge Altar, a named enchanting table with a shaped recipe. It also checks
 * whether the altar is built: each of the four horizontal neighbours must be a bookshelf block
 * that MachineSQL also reports as a registered machine.
 */
package io.github.torsatix.thedoctorreborn.machines;

import io.github.torsatix.thedoctorreborn.ConsoleLoader;
import io.github.torsatix.thedoctorreborn.TheDoctorRebornLoader;
import io.github.torsatix.thedoctorreborn.items.CustomItem;
import io.github.torsatix.thedoctorreborn.machines.events.MachineSQL;

import java.sql.Connection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;

public class KnowledgeAltar extends CustomItem {
	public KnowledgeAltar() {
		super("Knowledge Altar", Material.ENCHANTING_TABLE, "Reads the knowledge of its four Knowledge Shelves.");
	}

	public ShapedRecipe getRecipe() {
		ShapedRecipe recipe = new ShapedRecipe(getItemStack());
		// Diamond blocks sit on the corners, bookshelves on the edges, and an enchanting table in
		// the centre.
		recipe.shape("DBD", "BEB", "DBD");
		recipe.setIngredient('D', Material.DIAMOND_BLOCK);
		recipe.setIngredient('B', Material.BOOKSHELF);
		recipe.setIngredient('E', Material.ENCHANTING_TABLE);
		return recipe;
	}

	//Built when the four blocks beside it (x+-1, z+-1) are registered Knowledge Shelves
	public boolean isMachineReady(TheDoctorRebornLoader plugin, Connection connection, ConsoleLoader myLogger, Player player, Location machine_Location) {
		// The neighbour type is compared with KnowledgeShelf's material, so changing that material
		// changes what counts as a shelf.
		Material shelf_Material = new KnowledgeShelf().getMaterial();
		// For an altar at 0,64,0, this checks 1,64,0, -1,64,0, 0,64,1 and 0,64,-1. The clones
		// leave machine_Location unchanged.
		for(Location shelf_Location : new Location[] {
				machine_Location.clone().add(1, 0, 0), machine_Location.clone().add(-1, 0, 0),
				machine_Location.clone().add(0, 0, 1), machine_Location.clone().add(0, 0, -1) }) {
			// The type test runs first, so the database is queried only for bookshelf blocks. A
			// plain bookshelf still fails because it is not registered. The first failing
			// neighbour returns false.
			if(shelf_Location.getBlock().getType() != shelf_Material || !new MachineSQL(plugin, connection, myLogger).isMachine(player, shelf_Location)) {
				return false;
			}
		}
		return true;
	}
}
