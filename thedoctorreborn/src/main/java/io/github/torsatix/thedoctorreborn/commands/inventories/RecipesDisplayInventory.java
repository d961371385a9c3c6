/*
 * Builds Bukkit inventories that show the plugin's custom items and how each one is made.
 * getCustomInventory picks a menu by its string key. "Main" gives one 9-slot row with an item icon
 * in each of slots 0 to 7 and a close button in slot 8. Each "Main_Recipe_<Item>" key gives a
 * 45-slot view: ingredients go in a 3x3 grid, a crafting table sits at 31, the result icon at 40,
 * and getDisplayLayout then adds the frame, status and buttons. Every call builds new objects and
 * keeps no state between calls.
 */
package io.github.torsatix.thedoctorreborn.commands.inventories;

import io.github.torsatix.thedoctorreborn.items.MusicPlayer;
import io.github.torsatix.thedoctorreborn.items.NauticPickaxe;
import io.github.torsatix.thedoctorreborn.items.TeleportationAmulet;
import io.github.torsatix.thedoctorreborn.items.WaterRespirator;
import io.github.torsatix.thedoctorreborn.items.ZyonSapphire;
import io.github.torsatix.thedoctorreborn.machines.ClonnerMachine;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeAltar;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeShelf;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields, so one instance can serve any number of calls. Menu keys are plain strings, and
 * an unknown key yields null rather than an error.
 */
public class RecipesDisplayInventory {
	/**
	 * Maps a menu key to the title shown on top of the inventory. All recipe views share the
	 * single title "TDR :: Recipe GUI", so the title alone cannot tell which recipe is open. Any
	 * other key returns null, and a null key throws a NullPointerException because equals is
	 * called on it.
	 */
	public String getItemDisplayName(final String menu) {
		if(menu.equals("Main")) {
			return "TDR :: Recipes";
		}
		if(menu.equals("Main_RecipeDisplay")) {
			return "TDR :: Recipe GUI";
		}
		return null;
	}
	
	/**
	 * Each branch compares the key with equals, so matching is exact and case-sensitive, and a
	 * null key throws. The order of the branches does not matter because no two keys are the same.
	 */
	public Inventory getCustomInventory(final String menu) {
		if(menu.equals("Main")) {
			// A null holder gives an inventory with no owning block or entity. Size 9 is a single
			// row, which holds the eight item icons plus the close button.
			Inventory menu_Main = Bukkit.createInventory(null, 9, getItemDisplayName("Main"));
			//Show Custom Items
			
			//Button - Teleportation Amulet
			final ItemStack button_TeleportationAmulet = new TeleportationAmulet().getItemStack();
			// Each icon is a new stack built by its own item class, so changing one slot here does
			// not change any other menu.
			menu_Main.setItem(0, button_TeleportationAmulet);
			//Button - Zyon Sapphire
			final ItemStack button_ZyonSapphire = new ZyonSapphire().getItemStack();
			menu_Main.setItem(1, button_ZyonSapphire);
			//Button - Clonner Machine
			final ItemStack button_ClonnerMachine = new ClonnerMachine().getItemStack();
			menu_Main.setItem(2, button_ClonnerMachine);
			//Button - Knowledge Altar
			final ItemStack button_KnowledgeAltar = new KnowledgeAltar().getItemStack();
			menu_Main.setItem(3, button_KnowledgeAltar);
			//Button - Knowledge Shelf
			final ItemStack button_KnowledgeShelf = new KnowledgeShelf().getItemStack();
			menu_Main.setItem(4, button_KnowledgeShelf);
			//Button - Water Respirator
			final ItemStack button_WaterRespirator = new WaterRespirator().getItemStack();
			menu_Main.setItem(5, button_WaterRespirator);
			//Button - Music Player
			final ItemStack button_MusicPlayer = new MusicPlayer().getItemStack();
			menu_Main.setItem(6, button_MusicPlayer);
			//Button - Nautic Pickaxe
			final ItemStack button_NauticPickaxe = new NauticPickaxe().getItemStack();
			menu_Main.setItem(7, button_NauticPickaxe);
			
			//Button Close
			final ItemStack button_Close = new ItemStack(Material.BARRIER);
			final ItemMeta button_Close_Meta = button_Close.getItemMeta();
			button_Close_Meta.setDisplayName("Close");
			// The lore reuses the menu title, so it reads "Close the TDR :: Recipes".
			button_Close_Meta.setLore(Arrays.asList(new String[] {
					"Close the " + getItemDisplayName("Main")
			}));
			button_Close.setItemMeta(button_Close_Meta);
			menu_Main.setItem(8, button_Close);
			
			return menu_Main;
		}
		if(menu.equals("Main_Recipe_TeleportationAmulet")) {
			// 9*5 gives five rows of 45 slots. Grid cell (row r, column c) maps to slot 3 + 9r +
			// c, so the grid uses slots 3-5, 12-14 and 21-23. For example, the centre cell (1,1)
			// is 3 + 9 + 1 = 13.
			Inventory menu_Main_Recipe = Bukkit.createInventory(null, 9*5, getItemDisplayName("Main_RecipeDisplay"));
			//Show Ingredients
			
			//Gold Ingot
			final ItemStack recipe_Ingredient_Gold_Ingot = new ItemStack(Material.GOLD_INGOT);
			// One stack instance fills all four corners of the grid: 3, 5, 21 and 23.
			menu_Main_Recipe.setItem(3,  recipe_Ingredient_Gold_Ingot);
			menu_Main_Recipe.setItem(5,  recipe_Ingredient_Gold_Ingot);
			menu_Main_Recipe.setItem(21, recipe_Ingredient_Gold_Ingot);
			menu_Main_Recipe.setItem(23, recipe_Ingredient_Gold_Ingot);
			//Obsidian
			final ItemStack recipe_Ingredient_Obsidian = new ItemStack(Material.OBSIDIAN);
			// Obsidian takes the four edge-middle cells, 4, 12, 14 and 22, which leaves only the
			// centre cell 13 for the clock.
			menu_Main_Recipe.setItem(4,  recipe_Ingredient_Obsidian);
			menu_Main_Recipe.setItem(12, recipe_Ingredient_Obsidian);
			menu_Main_Recipe.setItem(14, recipe_Ingredient_Obsidian);
			menu_Main_Recipe.setItem(22, recipe_Ingredient_Obsidian);
			//Clock
			final ItemStack recipe_Ingredient_Clock = new ItemStack(Material.CLOCK);
			menu_Main_Recipe.setItem(13, recipe_Ingredient_Clock);
			
			//Icon
			final ItemStack recipe_Icon = new TeleportationAmulet().getItemStack();
			// Slot 40 is row 4, column 4, straight below the crafting table at 31 (row 3, column
			// 4). The view reads downward from ingredients to station to result.
			menu_Main_Recipe.setItem(40, recipe_Icon);
			
			//Crafting Table
			final ItemStack recipe_Fabricator = new ItemStack(Material.CRAFTING_TABLE);
			menu_Main_Recipe.setItem(31, recipe_Fabricator);
			
			// Runs after the ingredients are placed. The layout writes only slots 2, 6, 11, 15,
			// 20, 24, 27-30, 32-35, 37, 43 and 44, none of them grid cells, so the order is
			// harmless. An ingredient put in one of those slots would be overwritten. Passing true
			// adds the green "Craftable" marker.
			getDisplayLayout(menu_Main_Recipe, true);
			
			return menu_Main_Recipe;
		}
		if(menu.equals("Main_Recipe_ZyonSapphire")) {
			Inventory menu_Main_Recipe = Bukkit.createInventory(null, 9*5, getItemDisplayName("Main_RecipeDisplay"));
			//Show Ingredients
			
			//Clay Ball
			final ItemStack recipe_Ingredient_Clay_Ball = new ItemStack(Material.CLAY_BALL);
			// This recipe fills only the four edge-middle cells and the centre, so the corner
			// slots 3, 5, 21 and 23 stay empty.
			menu_Main_Recipe.setItem(4, recipe_Ingredient_Clay_Ball);
			menu_Main_Recipe.setItem(12, recipe_Ingredient_Clay_Ball);
			menu_Main_Recipe.setItem(14, recipe_Ingredient_Clay_Ball);
			menu_Main_Recipe.setItem(22, recipe_Ingredient_Clay_Ball);
			//Coal
			final ItemStack recipe_Ingredient_Coal = new ItemStack(Material.COAL);
			menu_Main_Recipe.setItem(13, recipe_Ingredient_Coal);
			
			//Icon
			final ItemStack recipe_Icon = new ZyonSapphire().getItemStack();
			menu_Main_Recipe.setItem(40, recipe_Icon);
			
			//Crafting Table
			final ItemStack recipe_Fabricator = new ItemStack(Material.CRAFTING_TABLE);
			menu_Main_Recipe.setItem(31, recipe_Fabricator);
			
			getDisplayLayout(menu_Main_Recipe, true);
			
			return menu_Main_Recipe;
		}
		if(menu.equals("Main_Recipe_ClonnerMachine")) {
			Inventory menu_Main_Recipe = Bukkit.createInventory(null, 9*5, getItemDisplayName("Main_RecipeDisplay"));
			//Show Ingredients
			
			//Stone
			final ItemStack recipe_Ingredient_Stone = new ItemStack(Material.STONE);
			// Each ingredient takes a matching left/right pair of cells in its row, such as 3 and
			// 5 or 12 and 14. The single items go down the middle column at 4, 13 and 22.
			menu_Main_Recipe.setItem(3, recipe_Ingredient_Stone);
			menu_Main_Recipe.setItem(5, recipe_Ingredient_Stone);
			//Piston
			final ItemStack recipe_Ingredient_Piston = new ItemStack(Material.PISTON);
			menu_Main_Recipe.setItem(12, recipe_Ingredient_Piston);
			menu_Main_Recipe.setItem(14, recipe_Ingredient_Piston);
			//Redstone Block
			final ItemStack recipe_Ingredient_Redstone_Block = new ItemStack(Material.REDSTONE_BLOCK);
			menu_Main_Recipe.setItem(21, recipe_Ingredient_Redstone_Block);
			menu_Main_Recipe.setItem(23, recipe_Ingredient_Redstone_Block);
			//Daylight Detector
			final ItemStack recipe_Ingredient_Daylight_Detector = new ItemStack(Material.DAYLIGHT_DETECTOR);
			menu_Main_Recipe.setItem(4, recipe_Ingredient_Daylight_Detector);
			//Armor Stand
			final ItemStack recipe_Ingredient_Armor_Stand = new ItemStack(Material.ARMOR_STAND);
			menu_Main_Recipe.setItem(13, recipe_Ingredient_Armor_Stand);
			//Hopper
			final ItemStack recipe_Ingredient_Hopper = new ItemStack(Material.HOPPER);
			menu_Main_Recipe.setItem(22, recipe_Ingredient_Hopper);
			
			//Icon
			final ItemStack recipe_Icon = new ClonnerMachine().getItemStack();
			menu_Main_Recipe.setItem(40, recipe_Icon);
			
			//Crafting Table
			final ItemStack recipe_Fabricator = new ItemStack(Material.CRAFTING_TABLE);
			menu_Main_Recipe.setItem(31, recipe_Fabricator);
			
			// Passing false puts the red "Not craftable" marker and its text at slot 37 in place
			// of the green one. Everything else about this view is built the same way as the
			// craftable ones.
			getDisplayLayout(menu_Main_Recipe, false);
			
			return menu_Main_Recipe;
		}
		if(menu.equals("Main_Recipe_KnowledgeAltar")) {
			Inventory menu_Main_Recipe = Bukkit.createInventory(null, 9*5, getItemDisplayName("Main_RecipeDisplay"));
			//Show Ingredients
			
			//Diamond Block
			final ItemStack recipe_Ingredient_Diamond_Block = new ItemStack(Material.DIAMOND_BLOCK);
			menu_Main_Recipe.setItem(3, recipe_Ingredient_Diamond_Block);
			menu_Main_Recipe.setItem(5, recipe_Ingredient_Diamond_Block);
			menu_Main_Recipe.setItem(21, recipe_Ingredient_Diamond_Block);
			menu_Main_Recipe.setItem(23, recipe_Ingredient_Diamond_Block);
			//Bookshelf
			final ItemStack recipe_Ingredient_Bookshelf = new ItemStack(Material.BOOKSHELF);
			// The bookshelves take the same edge-middle cells as obsidian in the amulet view, and
			// the diamond blocks hold the corners.
			menu_Main_Recipe.setItem(4, recipe_Ingredient_Bookshelf);
			menu_Main_Recipe.setItem(12, recipe_Ingredient_Bookshelf);
			menu_Main_Recipe.setItem(14, recipe_Ingredient_Bookshelf);
			menu_Main_Recipe.setItem(22, recipe_Ingredient_Bookshelf);
			//Enchanting Table
			final ItemStack recipe_Ingredient_Enchanting_Table = new ItemStack(Material.ENCHANTING_TABLE);
			menu_Main_Recipe.setItem(13, recipe_Ingredient_Enchanting_Table);
			
			//Icon
			final ItemStack recipe_Icon = new KnowledgeAltar().getItemStack();
			menu_Main_Recipe.setItem(40, recipe_Icon);
			
			//Crafting Table
			final ItemStack recipe_Fabricator = new ItemStack(Material.CRAFTING_TABLE);
			menu_Main_Recipe.setItem(31, recipe_Fabricator);
			
			getDisplayLayout(menu_Main_Recipe, true);
			
			return menu_Main_Recipe;
		}
		if(menu.equals("Main_Recipe_KnowledgeShelf")) {
			Inventory menu_Main_Recipe = Bukkit.createInventory(null, 9*5, getItemDisplayName("Main_RecipeDisplay"));
			//Show Ingredients
			
			//Popped Chorus Fruit
			final ItemStack recipe_Ingredient_Popped_Chorus_Fruit = new ItemStack(Material.POPPED_CHORUS_FRUIT);
			// The top and bottom rows are filled all the way across, slots 3-5 and 21-23, with the
			// middle row 12-14 all bookshelves.
			menu_Main_Recipe.setItem(3, recipe_Ingredient_Popped_Chorus_Fruit);
			menu_Main_Recipe.setItem(4, recipe_Ingredient_Popped_Chorus_Fruit);
			menu_Main_Recipe.setItem(5, recipe_Ingredient_Popped_Chorus_Fruit);
			menu_Main_Recipe.setItem(21, recipe_Ingredient_Popped_Chorus_Fruit);
			menu_Main_Recipe.setItem(22, recipe_Ingredient_Popped_Chorus_Fruit);
			menu_Main_Recipe.setItem(23, recipe_Ingredient_Popped_Chorus_Fruit);
			//Bookshelf
			final ItemStack recipe_Ingredient_Bookshelf = new ItemStack(Material.BOOKSHELF);
			menu_Main_Recipe.setItem(12, recipe_Ingredient_Bookshelf);
			menu_Main_Recipe.setItem(13, recipe_Ingredient_Bookshelf);
			menu_Main_Recipe.setItem(14, recipe_Ingredient_Bookshelf);
			
			//Icon
			final ItemStack recipe_Icon = new KnowledgeShelf().getItemStack();
			menu_Main_Recipe.setItem(40, recipe_Icon);
			
			//Crafting Table
			final ItemStack recipe_Fabricator = new ItemStack(Material.CRAFTING_TABLE);
			menu_Main_Recipe.setItem(31, recipe_Fabricator);
			
			getDisplayLayout(menu_Main_Recipe, true);
			
			return menu_Main_Recipe;
		}
		if(menu.equals("Main_Recipe_WaterRespirator")) {
			Inventory menu_Main_Recipe = Bukkit.createInventory(null, 9*5, getItemDisplayName("Main_RecipeDisplay"));
			//Show Ingredients
			
			//Iron Ingot
			final ItemStack recipe_Ingredient_Iron_Ingot = new ItemStack(Material.IRON_INGOT);
			// Same shape as the cloner view: pairs on the left and right of each row, single items
			// down the centre column 4, 13 and 22.
			menu_Main_Recipe.setItem(3, recipe_Ingredient_Iron_Ingot);
			menu_Main_Recipe.setItem(5, recipe_Ingredient_Iron_Ingot);
			//Glass Bottle
			final ItemStack recipe_Ingredient_Glass_Bottle = new ItemStack(Material.GLASS_BOTTLE);
			menu_Main_Recipe.setItem(12, recipe_Ingredient_Glass_Bottle);
			menu_Main_Recipe.setItem(14, recipe_Ingredient_Glass_Bottle);
			//Gold Ingot
			final ItemStack recipe_Ingredient_Gold_Ingot = new ItemStack(Material.GOLD_INGOT);
			menu_Main_Recipe.setItem(21, recipe_Ingredient_Gold_Ingot);
			menu_Main_Recipe.setItem(23, recipe_Ingredient_Gold_Ingot);
			//Turtle Shell
			final ItemStack recipe_Ingredient_Turtle_Shell = new ItemStack(Material.TURTLE_HELMET);
			menu_Main_Recipe.setItem(4, recipe_Ingredient_Turtle_Shell);
			//Bucket
			final ItemStack recipe_Ingredient_Bucket = new ItemStack(Material.BUCKET);
			menu_Main_Recipe.setItem(13, recipe_Ingredient_Bucket);
			//Redstone
			final ItemStack recipe_Ingredient_Redstone = new ItemStack(Material.REDSTONE);
			menu_Main_Recipe.setItem(22, recipe_Ingredient_Redstone);
			
			//Icon
			final ItemStack recipe_Icon = new WaterRespirator().getItemStack();
			menu_Main_Recipe.setItem(40, recipe_Icon);
			
			//Crafting Table
			final ItemStack recipe_Fabricator = new ItemStack(Material.CRAFTING_TABLE);
			menu_Main_Recipe.setItem(31, recipe_Fabricator);
			
			getDisplayLayout(menu_Main_Recipe, true);
			
			return menu_Main_Recipe;
		}
		if(menu.equals("Main_Recipe_MusicPlayer")) {
			Inventory menu_Main_Recipe = Bukkit.createInventory(null, 9*5, getItemDisplayName("Main_RecipeDisplay"));
			//Show Ingredients
			
			//Iron Ingot
			final ItemStack recipe_Ingredient_Iron_Ingot = new ItemStack(Material.IRON_INGOT);
			// Iron fills the corners, redstone the sides of the middle row, and three single items
			// go down the centre column.
			menu_Main_Recipe.setItem(3, recipe_Ingredient_Iron_Ingot);
			menu_Main_Recipe.setItem(5, recipe_Ingredient_Iron_Ingot);
			menu_Main_Recipe.setItem(21, recipe_Ingredient_Iron_Ingot);
			menu_Main_Recipe.setItem(23, recipe_Ingredient_Iron_Ingot);
			//Redstone Lamp
			final ItemStack recipe_Ingredient_Redstone_Lamp = new ItemStack(Material.REDSTONE_LAMP);
			menu_Main_Recipe.setItem(4, recipe_Ingredient_Redstone_Lamp);
			//Jukebox
			final ItemStack recipe_Ingredient_Jukebox = new ItemStack(Material.JUKEBOX);
			menu_Main_Recipe.setItem(13, recipe_Ingredient_Jukebox);
			//Redstone Torch
			final ItemStack recipe_Ingredient_Redstone_Torch = new ItemStack(Material.REDSTONE_TORCH);
			menu_Main_Recipe.setItem(22, recipe_Ingredient_Redstone_Torch);
			//Redstone
			final ItemStack recipe_Ingredient_Redstone = new ItemStack(Material.REDSTONE);
			menu_Main_Recipe.setItem(12, recipe_Ingredient_Redstone);
			menu_Main_Recipe.setItem(14, recipe_Ingredient_Redstone);
			
			//Icon
			final ItemStack recipe_Icon = new MusicPlayer().getItemStack();
			menu_Main_Recipe.setItem(40, recipe_Icon);
			
			//Crafting Table
			final ItemStack recipe_Fabricator = new ItemStack(Material.CRAFTING_TABLE);
			menu_Main_Recipe.setItem(31, recipe_Fabricator);
			
			// This is the second branch that passes false, so this view also shows the red status.
			getDisplayLayout(menu_Main_Recipe, false);
			
			return menu_Main_Recipe;
		}
		if(menu.equals("Main_Recipe_NauticPickaxe")) {
			Inventory menu_Main_Recipe = Bukkit.createInventory(null, 9*5, getItemDisplayName("Main_RecipeDisplay"));
			//Show Ingredients
			
			//Water Bucket
			final ItemStack recipe_Ingredient_Water_Bucket = new ItemStack(Material.WATER_BUCKET);
			// Only five cells are filled: the top row plus the centre column below it. Cells 12,
			// 14, 21 and 23 stay empty.
			menu_Main_Recipe.setItem(3, recipe_Ingredient_Water_Bucket);
			menu_Main_Recipe.setItem(5, recipe_Ingredient_Water_Bucket);
			//Diamond Pickaxe
			final ItemStack recipe_Ingredient_Diamond_Pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
			menu_Main_Recipe.setItem(4, recipe_Ingredient_Diamond_Pickaxe);
			//Blaze Rod
			final ItemStack recipe_Ingredient_Blaze_Rod = new ItemStack(Material.BLAZE_ROD);
			menu_Main_Recipe.setItem(13, recipe_Ingredient_Blaze_Rod);
			menu_Main_Recipe.setItem(22, recipe_Ingredient_Blaze_Rod);
			
			//Icon
			final ItemStack recipe_Icon = new NauticPickaxe().getItemStack();
			menu_Main_Recipe.setItem(40, recipe_Icon);
			
			//Crafting Table
			final ItemStack recipe_Fabricator = new ItemStack(Material.CRAFTING_TABLE);
			menu_Main_Recipe.setItem(31, recipe_Fabricator);
			
			getDisplayLayout(menu_Main_Recipe, true);
			
			return menu_Main_Recipe;
		}
		// Reached for any key not matched above. Callers must check for null before opening or
		// using the result.
		return null;
	}
	
	/**
	 * Adds the shared frame and controls to a 45-slot recipe view. It assumes the inventory has at
	 * least 45 slots, since it writes up to index 44.
	 */
	private void getDisplayLayout(final Inventory menu_Main_Recipe, final boolean craftable) {
		// One rail stack is placed in 14 slots. The six slots 2, 6, 11, 15, 20 and 24 line both
		// sides of the grid, and row 3 (27-35) is filled except slot 31, which holds the crafting
		// table.
		final ItemStack recipe_Separator = new ItemStack(Material.RAIL);
		final ItemMeta recipe_Separator_Meta = recipe_Separator.getItemMeta();
		// The name is the four-letter text "null", not a null reference, so the rails show that
		// word when hovered.
		recipe_Separator_Meta.setDisplayName("null");
		recipe_Separator.setItemMeta(recipe_Separator_Meta);
		menu_Main_Recipe.setItem(2, recipe_Separator);
		menu_Main_Recipe.setItem(6, recipe_Separator);
		menu_Main_Recipe.setItem(11, recipe_Separator);
		menu_Main_Recipe.setItem(15, recipe_Separator);
		menu_Main_Recipe.setItem(20, recipe_Separator);
		menu_Main_Recipe.setItem(24, recipe_Separator);
		menu_Main_Recipe.setItem(27, recipe_Separator);
		menu_Main_Recipe.setItem(28, recipe_Separator);
		menu_Main_Recipe.setItem(29, recipe_Separator);
		menu_Main_Recipe.setItem(30, recipe_Separator);
		menu_Main_Recipe.setItem(32, recipe_Separator);
		menu_Main_Recipe.setItem(33, recipe_Separator);
		menu_Main_Recipe.setItem(34, recipe_Separator);
		menu_Main_Recipe.setItem(35, recipe_Separator);
		
		//Craftable
		if(craftable) {
			final ItemStack craftable_Status = new ItemStack(Material.LIME_WOOL);
			final ItemMeta craftable_Status_Meta = craftable_Status.getItemMeta();
			craftable_Status_Meta.setDisplayName("Recipe: Craftable!");
			craftable_Status_Meta.setLore(Arrays.asList(new String[] {
					"You can easily craft it on your Crafting Table!"
			}));
			craftable_Status.setItemMeta(craftable_Status_Meta);
			menu_Main_Recipe.setItem(37, craftable_Status);
		}
		
		//Not craftable
		if(!craftable) {
			final ItemStack craftable_Status = new ItemStack(Material.RED_WOOL);
			final ItemMeta craftable_Status_Meta = craftable_Status.getItemMeta();
			craftable_Status_Meta.setDisplayName("Recipe: Not craftable!");
			// The two lore strings become two separate tooltip lines, in this order.
			craftable_Status_Meta.setLore(Arrays.asList(new String[] {
					"Only accessible with /rebornadmin give.",
					"Maybe this item is not ready yet!"
			}));
			craftable_Status.setItemMeta(craftable_Status_Meta);
			menu_Main_Recipe.setItem(37, craftable_Status);
		}
		
		//Button Back
		final ItemStack button_Back = new ItemStack(Material.BOOK);
		final ItemMeta button_Back_Meta = button_Back.getItemMeta();
		button_Back_Meta.setDisplayName("Go Back");
		button_Back_Meta.setLore(Arrays.asList(new String[] {
				"Go back to the recipes list"
		}));
		button_Back.setItemMeta(button_Back_Meta);
		menu_Main_Recipe.setItem(43, button_Back);
		
		//Button Close
		final ItemStack button_Close = new ItemStack(Material.BARRIER);
		final ItemMeta button_Close_Meta = button_Close.getItemMeta();
		button_Close_Meta.setDisplayName("Close");
		// Uses the main menu's title, not the recipe view's, so the lore reads "Close the TDR ::
		// Recipes" here too.
		button_Close_Meta.setLore(Arrays.asList(new String[] {
				"Close the " + getItemDisplayName("Main")
		}));
		button_Close.setItemMeta(button_Close_Meta);
		// Slot 44 is the last index of a 45-slot inventory, the bottom-right corner.
		menu_Main_Recipe.setItem(44, button_Close);
	}
}
