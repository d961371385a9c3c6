/*
 * Registers the crafting recipes of six custom items and machines with the server, and removes
 * them again by resetting the server's recipe list. Each item class is created only to get its
 * recipe. createRecipes pairs with removeRecipes, and nothing tracks whether recipes are already
 * registered.
 */
package io.github.torsatix.thedoctorreborn;

import io.github.torsatix.thedoctorreborn.items.NauticPickaxe;
import io.github.torsatix.thedoctorreborn.items.TeleportationAmulet;
import io.github.torsatix.thedoctorreborn.items.WaterRespirator;
import io.github.torsatix.thedoctorreborn.items.ZyonSapphire;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeAltar;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeShelf;

public class RecipeLoader {
	private TheDoctorRebornLoader plugin;
	private ConsoleLoader myLogger;

	public RecipeLoader(TheDoctorRebornLoader plugin, ConsoleLoader myLogger) {
		this.plugin = plugin;
		this.myLogger = myLogger;
	}

	/**
	 * Calling this twice adds each recipe again, because nothing here checks what the server
	 * already holds.
	 */
	public void createRecipes() {
		myLogger.info("Loading recipes...");
		plugin.getServer().addRecipe(new TeleportationAmulet().getRecipe());
		plugin.getServer().addRecipe(new ZyonSapphire().getRecipe());
		plugin.getServer().addRecipe(new KnowledgeAltar().getRecipe());
		plugin.getServer().addRecipe(new KnowledgeShelf().getRecipe());
		plugin.getServer().addRecipe(new WaterRespirator().getRecipe());
		plugin.getServer().addRecipe(new NauticPickaxe().getRecipe());
		myLogger.info("Recipes loaded.");
	}
	
	public void removeRecipes() {
		myLogger.info("Restoring default recipes...");
		// This restores the server's default recipe set, so it also drops recipes that other
		// plugins added, not just the six added above.
		plugin.getServer().resetRecipes();
	}
}
