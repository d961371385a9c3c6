/*
 * Builds the paged chest menu for the knowledge altar. Each call to getCustomInventory turns a
 * page key such as Main_Page3 into a new 45-slot inventory. Every page has the same layout:
 * content in the top three rows, a row of rail separators in slots 27 to 35, and a navigation row
 * in slots 36 to 44 holding previous, six page buttons, next and close. Pages differ only in which
 * page button is lime instead of white, the text on the previous and next buttons, and the book
 * that page 1 alone places in slot 0. Nothing is kept between calls, so every request rebuilds all
 * of its items from scratch.
 */
package io.github.torsatix.thedoctorreborn.machines.inventories;

import io.github.torsatix.thedoctorreborn.knowledge.Book1;
import io.github.torsatix.thedoctorreborn.machines.KnowledgeAltar;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The {@link KnowledgeAltarInventory} class manages {@link KnowledgeAltar}'s Inventory.
 *
 */
public class KnowledgeAltarInventory
{
  /**
   * Gets the Inventory of the KnowledgeAltar
   */
  public Inventory getCustomInventory(String menu) {
    // The key is matched with a case-sensitive equals, so a differently cased or padded key falls
    // through to the final null. A null key throws NullPointerException here, before any branch
    // runs. Each branch returns its own inventory, so one call builds at most one page.
    if(menu.equals("Main_Page1")) {
      //Menu Main Inventory
      Inventory menu_Main = Bukkit.createInventory(null, 45, new KnowledgeAltar().getItemDisplayName());

      //Button Book1
      ItemStack button_Book1 = new Book1().getBookStack();
      // Slot 0 is the first cell of the top row. Page 1 is the only branch that places content
      // above the separator row, so slots 1 to 26 stay empty here, and slots 0 to 26 stay empty on
      // pages 2 to 6.
      menu_Main.setItem(0, button_Book1);

      //PlaceHolder
      ItemStack menu_Main_Separator = new ItemStack(Material.RAIL);
      // Bukkit hands out a copy of the item meta, so the meta is edited and then written back with
      // setItemMeta. Without the write-back, the rail would keep its default name.
      ItemMeta menu_Main_Separator_Meta = menu_Main_Separator.getItemMeta();
      // The separator's name is the literal four-letter text null, not a Java null reference.
      menu_Main_Separator_Meta.setDisplayName("null");
      menu_Main_Separator.setItemMeta(menu_Main_Separator_Meta);

      // Slots 27 to 35 make up the whole fourth row, since 27 = 3 × 9. These nine placements draw
      // a line between the content rows above and the navigation row below, and the same ItemStack
      // object is passed for every slot.
      menu_Main.setItem(27, menu_Main_Separator);
      menu_Main.setItem(28, menu_Main_Separator);
      menu_Main.setItem(29, menu_Main_Separator);
      menu_Main.setItem(30, menu_Main_Separator);
      menu_Main.setItem(31, menu_Main_Separator);
      menu_Main.setItem(32, menu_Main_Separator);
      menu_Main.setItem(33, menu_Main_Separator);
      menu_Main.setItem(34, menu_Main_Separator);
      menu_Main.setItem(35, menu_Main_Separator);

      //Button PreviousPage
      ItemStack button_PreviousPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_PreviousPage_Meta = button_PreviousPage.getItemMeta();
      // Page 1 has no earlier page, so this button keeps the black material used for a working
      // previous button. Only its text shows that it leads nowhere.
      button_PreviousPage_Meta.setDisplayName("You are on the first page");
      button_PreviousPage.setItemMeta(button_PreviousPage_Meta);
      // Slot 36 is the left end of the bottom row, since 36 = 4 × 9. The whole navigation bar runs
      // from here to slot 44.
      menu_Main.setItem(36, button_PreviousPage);

      //Button Page1
      ItemStack button_Page1 = new ItemStack(Material.LIME_CONCRETE);
      // The button for the open page is LIME_CONCRETE and the other five are WHITE_CONCRETE. This
      // colour is the only mark of which page is shown, so it must follow the branch's page
      // number.
      ItemMeta button_Page1_Meta = button_Page1.getItemMeta();
      button_Page1_Meta.setDisplayName("Page 1");
      button_Page1.setItemMeta(button_Page1_Meta);
      // Page buttons follow slot = 36 + page number, so Page 1 lands in 37 and Page 6 in 42. The
      // row has no free slot for a seventh page button, because 43 and 44 hold the next and close
      // buttons.
      menu_Main.setItem(37, button_Page1);

      //Button Page2
      ItemStack button_Page2 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page2_Meta = button_Page2.getItemMeta();
      button_Page2_Meta.setDisplayName("Page 2");
      button_Page2.setItemMeta(button_Page2_Meta);
      // Page 2's button is white on page 1, because only the current page's button is lime.
      menu_Main.setItem(38, button_Page2);

      //Button Page3
      ItemStack button_Page3 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page3_Meta = button_Page3.getItemMeta();
      button_Page3_Meta.setDisplayName("Page 3");
      button_Page3.setItemMeta(button_Page3_Meta);
      menu_Main.setItem(39, button_Page3);

      //Button Page4
      ItemStack button_Page4 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page4_Meta = button_Page4.getItemMeta();
      button_Page4_Meta.setDisplayName("Page 4");
      button_Page4.setItemMeta(button_Page4_Meta);
      menu_Main.setItem(40, button_Page4);

      //Button Page5
      ItemStack button_Page5 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page5_Meta = button_Page5.getItemMeta();
      button_Page5_Meta.setDisplayName("Page 5");
      button_Page5.setItemMeta(button_Page5_Meta);
      menu_Main.setItem(41, button_Page5);

      //Button Page6
      ItemStack button_Page6 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page6_Meta = button_Page6.getItemMeta();
      button_Page6_Meta.setDisplayName("Page 6");
      button_Page6.setItemMeta(button_Page6_Meta);
      // Page 6 at slot 42 is the last page button, and it is the same across all six branches
      // apart from its colour.
      menu_Main.setItem(42, button_Page6);

      //Button NextPage
      ItemStack button_NextPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_NextPage_Meta = button_NextPage.getItemMeta();
      // The next button's text names the following page, so page n shows n + 1, which is 2 here.
      button_NextPage_Meta.setDisplayName("Go to page 2 >>");
      button_NextPage.setItemMeta(button_NextPage_Meta);
      // Slot 43 sits between the last page button in 42 and the close button in 44.
      menu_Main.setItem(43, button_NextPage);

      //Button Close
      ItemStack button_Close = new ItemStack(Material.BARRIER);
      ItemMeta button_Close_Meta = button_Close.getItemMeta();
      button_Close_Meta.setDisplayName("Close");
      // Arrays.asList gives a single-line lore. The altar's display name comes from a fresh
      // KnowledgeAltar each time, the same source as the inventory title, so the lore and the
      // title show the same name.
      button_Close_Meta.setLore(Arrays.asList("Close the " + new KnowledgeAltar().getItemDisplayName()));
      button_Close.setItemMeta(button_Close_Meta);
      // Slot 44 is the last of the 45 slots, the bottom-right corner. The close button sits there
      // on every page.
      menu_Main.setItem(44, button_Close);

      //Return
      return menu_Main;
    }else if(menu.equals("Main_Page2")) {
      //Menu Main Inventory
      Inventory menu_Main = Bukkit.createInventory(null, 45, new KnowledgeAltar().getItemDisplayName());

      //PlaceHolder
      ItemStack menu_Main_Separator = new ItemStack(Material.RAIL);
      // The separator for page 2 is built the same way as on page 1: get the meta, rename it, then
      // write it back, because the meta is a copy.
      ItemMeta menu_Main_Separator_Meta = menu_Main_Separator.getItemMeta();
      menu_Main_Separator_Meta.setDisplayName("null");
      menu_Main_Separator.setItemMeta(menu_Main_Separator_Meta);

      // This branch has no book or other content, so slots 0 to 26 stay empty and only the
      // separator row and the navigation bar are filled.
      menu_Main.setItem(27, menu_Main_Separator);
      menu_Main.setItem(28, menu_Main_Separator);
      menu_Main.setItem(29, menu_Main_Separator);
      menu_Main.setItem(30, menu_Main_Separator);
      menu_Main.setItem(31, menu_Main_Separator);
      menu_Main.setItem(32, menu_Main_Separator);
      menu_Main.setItem(33, menu_Main_Separator);
      menu_Main.setItem(34, menu_Main_Separator);
      menu_Main.setItem(35, menu_Main_Separator);

      //Button PreviousPage
      ItemStack button_PreviousPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_PreviousPage_Meta = button_PreviousPage.getItemMeta();
      // The previous button's text names page n − 1, so page 2 points back to page 1. The material
      // stays black, the same as on page 1, where the button leads nowhere.
      button_PreviousPage_Meta.setDisplayName("<< Go to page 1");
      button_PreviousPage.setItemMeta(button_PreviousPage_Meta);
      menu_Main.setItem(36, button_PreviousPage);

      //Button Page1
      ItemStack button_Page1 = new ItemStack(Material.WHITE_CONCRETE);
      // On this page Page 1 is white and Page 2 is lime, the reverse of the first branch.
      ItemMeta button_Page1_Meta = button_Page1.getItemMeta();
      button_Page1_Meta.setDisplayName("Page 1");
      button_Page1.setItemMeta(button_Page1_Meta);
      menu_Main.setItem(37, button_Page1);

      //Button Page2
      ItemStack button_Page2 = new ItemStack(Material.LIME_CONCRETE);
      ItemMeta button_Page2_Meta = button_Page2.getItemMeta();
      button_Page2_Meta.setDisplayName("Page 2");
      button_Page2.setItemMeta(button_Page2_Meta);
      menu_Main.setItem(38, button_Page2);

      //Button Page3
      ItemStack button_Page3 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page3_Meta = button_Page3.getItemMeta();
      button_Page3_Meta.setDisplayName("Page 3");
      button_Page3.setItemMeta(button_Page3_Meta);
      menu_Main.setItem(39, button_Page3);

      //Button Page4
      ItemStack button_Page4 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page4_Meta = button_Page4.getItemMeta();
      button_Page4_Meta.setDisplayName("Page 4");
      button_Page4.setItemMeta(button_Page4_Meta);
      menu_Main.setItem(40, button_Page4);

      //Button Page5
      ItemStack button_Page5 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page5_Meta = button_Page5.getItemMeta();
      button_Page5_Meta.setDisplayName("Page 5");
      button_Page5.setItemMeta(button_Page5_Meta);
      menu_Main.setItem(41, button_Page5);

      //Button Page6
      ItemStack button_Page6 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page6_Meta = button_Page6.getItemMeta();
      button_Page6_Meta.setDisplayName("Page 6");
      button_Page6.setItemMeta(button_Page6_Meta);
      menu_Main.setItem(42, button_Page6);

      //Button NextPage
      ItemStack button_NextPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_NextPage_Meta = button_NextPage.getItemMeta();
      // Following n + 1, page 2's next button names page 3.
      button_NextPage_Meta.setDisplayName("Go to page 3 >>");
      button_NextPage.setItemMeta(button_NextPage_Meta);
      menu_Main.setItem(43, button_NextPage);

      //Button Close
      ItemStack button_Close = new ItemStack(Material.BARRIER);
      ItemMeta button_Close_Meta = button_Close.getItemMeta();
      button_Close_Meta.setDisplayName("Close");
      // The close button's lore is rebuilt on each call, in the same way as on page 1.
      button_Close_Meta.setLore(Arrays.asList("Close the " + new KnowledgeAltar().getItemDisplayName()));
      button_Close.setItemMeta(button_Close_Meta);
      // The close button again takes slot 44, so it sits in the same corner on every page.
      menu_Main.setItem(44, button_Close);

      //Return
      return menu_Main;
    }else if(menu.equals("Main_Page3")) {
      //Menu Main Inventory
      Inventory menu_Main = Bukkit.createInventory(null, 45, new KnowledgeAltar().getItemDisplayName());

      //PlaceHolder
      ItemStack menu_Main_Separator = new ItemStack(Material.RAIL);
      // The page 3 separator repeats the meta round trip used on the earlier pages.
      ItemMeta menu_Main_Separator_Meta = menu_Main_Separator.getItemMeta();
      menu_Main_Separator_Meta.setDisplayName("null");
      menu_Main_Separator.setItemMeta(menu_Main_Separator_Meta);

      // The same fourth-row range, 27 to 35, is used here. Moving it would shift the line between
      // content and navigation on only this page.
      menu_Main.setItem(27, menu_Main_Separator);
      menu_Main.setItem(28, menu_Main_Separator);
      menu_Main.setItem(29, menu_Main_Separator);
      menu_Main.setItem(30, menu_Main_Separator);
      menu_Main.setItem(31, menu_Main_Separator);
      menu_Main.setItem(32, menu_Main_Separator);
      menu_Main.setItem(33, menu_Main_Separator);
      menu_Main.setItem(34, menu_Main_Separator);
      menu_Main.setItem(35, menu_Main_Separator);

      //Button PreviousPage
      ItemStack button_PreviousPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_PreviousPage_Meta = button_PreviousPage.getItemMeta();
      // For page 3, n − 1 gives page 2 as the previous target.
      button_PreviousPage_Meta.setDisplayName("<< Go to page 2");
      button_PreviousPage.setItemMeta(button_PreviousPage_Meta);
      menu_Main.setItem(36, button_PreviousPage);

      //Button Page1
      ItemStack button_Page1 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page1_Meta = button_Page1.getItemMeta();
      button_Page1_Meta.setDisplayName("Page 1");
      button_Page1.setItemMeta(button_Page1_Meta);
      menu_Main.setItem(37, button_Page1);

      //Button Page2
      ItemStack button_Page2 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page2_Meta = button_Page2.getItemMeta();
      button_Page2_Meta.setDisplayName("Page 2");
      button_Page2.setItemMeta(button_Page2_Meta);
      menu_Main.setItem(38, button_Page2);

      //Button Page3
      ItemStack button_Page3 = new ItemStack(Material.LIME_CONCRETE);
      // Page 3's button is lime here, at slot 39 (36 + 3), and the other five stay white.
      ItemMeta button_Page3_Meta = button_Page3.getItemMeta();
      button_Page3_Meta.setDisplayName("Page 3");
      button_Page3.setItemMeta(button_Page3_Meta);
      menu_Main.setItem(39, button_Page3);

      //Button Page4
      ItemStack button_Page4 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page4_Meta = button_Page4.getItemMeta();
      button_Page4_Meta.setDisplayName("Page 4");
      button_Page4.setItemMeta(button_Page4_Meta);
      menu_Main.setItem(40, button_Page4);

      //Button Page5
      ItemStack button_Page5 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page5_Meta = button_Page5.getItemMeta();
      button_Page5_Meta.setDisplayName("Page 5");
      button_Page5.setItemMeta(button_Page5_Meta);
      menu_Main.setItem(41, button_Page5);

      //Button Page6
      ItemStack button_Page6 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page6_Meta = button_Page6.getItemMeta();
      button_Page6_Meta.setDisplayName("Page 6");
      button_Page6.setItemMeta(button_Page6_Meta);
      menu_Main.setItem(42, button_Page6);

      //Button NextPage
      ItemStack button_NextPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_NextPage_Meta = button_NextPage.getItemMeta();
      // For page 3, n + 1 gives page 4 as the next target.
      button_NextPage_Meta.setDisplayName("Go to page 4 >>");
      button_NextPage.setItemMeta(button_NextPage_Meta);
      menu_Main.setItem(43, button_NextPage);

      //Button Close
      ItemStack button_Close = new ItemStack(Material.BARRIER);
      ItemMeta button_Close_Meta = button_Close.getItemMeta();
      button_Close_Meta.setDisplayName("Close");
      button_Close_Meta.setLore(Arrays.asList("Close the " + new KnowledgeAltar().getItemDisplayName()));
      button_Close.setItemMeta(button_Close_Meta);
      // The close button in the corner matches the other pages.
      menu_Main.setItem(44, button_Close);

      //Return
      return menu_Main;
    }else if(menu.equals("Main_Page4")) {
      //Menu Main Inventory
      Inventory menu_Main = Bukkit.createInventory(null, 45, new KnowledgeAltar().getItemDisplayName());

      //PlaceHolder
      ItemStack menu_Main_Separator = new ItemStack(Material.RAIL);
      ItemMeta menu_Main_Separator_Meta = menu_Main_Separator.getItemMeta();
      menu_Main_Separator_Meta.setDisplayName("null");
      menu_Main_Separator.setItemMeta(menu_Main_Separator_Meta);

      // The separator row for page 4 is the same nine rails in slots 27 to 35. No content is
      // placed above it.
      menu_Main.setItem(27, menu_Main_Separator);
      menu_Main.setItem(28, menu_Main_Separator);
      menu_Main.setItem(29, menu_Main_Separator);
      menu_Main.setItem(30, menu_Main_Separator);
      menu_Main.setItem(31, menu_Main_Separator);
      menu_Main.setItem(32, menu_Main_Separator);
      menu_Main.setItem(33, menu_Main_Separator);
      menu_Main.setItem(34, menu_Main_Separator);
      menu_Main.setItem(35, menu_Main_Separator);

      //Button PreviousPage
      ItemStack button_PreviousPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_PreviousPage_Meta = button_PreviousPage.getItemMeta();
      // For page 4, n − 1 gives page 3 as the previous target.
      button_PreviousPage_Meta.setDisplayName("<< Go to page 3");
      button_PreviousPage.setItemMeta(button_PreviousPage_Meta);
      menu_Main.setItem(36, button_PreviousPage);

      //Button Page1
      ItemStack button_Page1 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page1_Meta = button_Page1.getItemMeta();
      button_Page1_Meta.setDisplayName("Page 1");
      button_Page1.setItemMeta(button_Page1_Meta);
      menu_Main.setItem(37, button_Page1);

      //Button Page2
      ItemStack button_Page2 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page2_Meta = button_Page2.getItemMeta();
      button_Page2_Meta.setDisplayName("Page 2");
      button_Page2.setItemMeta(button_Page2_Meta);
      menu_Main.setItem(38, button_Page2);

      //Button Page3
      ItemStack button_Page3 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page3_Meta = button_Page3.getItemMeta();
      button_Page3_Meta.setDisplayName("Page 3");
      button_Page3.setItemMeta(button_Page3_Meta);
      menu_Main.setItem(39, button_Page3);

      //Button Page4
      ItemStack button_Page4 = new ItemStack(Material.LIME_CONCRETE);
      // Page 4's button is lime here, at slot 40 (36 + 4).
      ItemMeta button_Page4_Meta = button_Page4.getItemMeta();
      button_Page4_Meta.setDisplayName("Page 4");
      button_Page4.setItemMeta(button_Page4_Meta);
      menu_Main.setItem(40, button_Page4);

      //Button Page5
      ItemStack button_Page5 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page5_Meta = button_Page5.getItemMeta();
      button_Page5_Meta.setDisplayName("Page 5");
      button_Page5.setItemMeta(button_Page5_Meta);
      menu_Main.setItem(41, button_Page5);

      //Button Page6
      ItemStack button_Page6 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page6_Meta = button_Page6.getItemMeta();
      button_Page6_Meta.setDisplayName("Page 6");
      button_Page6.setItemMeta(button_Page6_Meta);
      menu_Main.setItem(42, button_Page6);

      //Button NextPage
      ItemStack button_NextPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_NextPage_Meta = button_NextPage.getItemMeta();
      // For page 4, n + 1 gives page 5 as the next target.
      button_NextPage_Meta.setDisplayName("Go to page 5 >>");
      button_NextPage.setItemMeta(button_NextPage_Meta);
      menu_Main.setItem(43, button_NextPage);

      //Button Close
      ItemStack button_Close = new ItemStack(Material.BARRIER);
      ItemMeta button_Close_Meta = button_Close.getItemMeta();
      button_Close_Meta.setDisplayName("Close");
      button_Close_Meta.setLore(Arrays.asList("Close the " + new KnowledgeAltar().getItemDisplayName()));
      button_Close.setItemMeta(button_Close_Meta);
      // Close again goes to slot 44, so the bar keeps its shape from page 1 to page 6.
      menu_Main.setItem(44, button_Close);

      //Return
      return menu_Main;
    }else if(menu.equals("Main_Page5")) {
      //Menu Main Inventory
      Inventory menu_Main = Bukkit.createInventory(null, 45, new KnowledgeAltar().getItemDisplayName());

      //PlaceHolder
      ItemStack menu_Main_Separator = new ItemStack(Material.RAIL);
      ItemMeta menu_Main_Separator_Meta = menu_Main_Separator.getItemMeta();
      menu_Main_Separator_Meta.setDisplayName("null");
      menu_Main_Separator.setItemMeta(menu_Main_Separator_Meta);

      // Page 5 repeats the separator row, with slots 0 to 26 left empty.
      menu_Main.setItem(27, menu_Main_Separator);
      menu_Main.setItem(28, menu_Main_Separator);
      menu_Main.setItem(29, menu_Main_Separator);
      menu_Main.setItem(30, menu_Main_Separator);
      menu_Main.setItem(31, menu_Main_Separator);
      menu_Main.setItem(32, menu_Main_Separator);
      menu_Main.setItem(33, menu_Main_Separator);
      menu_Main.setItem(34, menu_Main_Separator);
      menu_Main.setItem(35, menu_Main_Separator);

      //Button PreviousPage
      ItemStack button_PreviousPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_PreviousPage_Meta = button_PreviousPage.getItemMeta();
      // For page 5, n − 1 gives page 4 as the previous target.
      button_PreviousPage_Meta.setDisplayName("<< Go to page 4");
      button_PreviousPage.setItemMeta(button_PreviousPage_Meta);
      menu_Main.setItem(36, button_PreviousPage);

      //Button Page1
      ItemStack button_Page1 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page1_Meta = button_Page1.getItemMeta();
      button_Page1_Meta.setDisplayName("Page 1");
      button_Page1.setItemMeta(button_Page1_Meta);
      menu_Main.setItem(37, button_Page1);

      //Button Page2
      ItemStack button_Page2 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page2_Meta = button_Page2.getItemMeta();
      button_Page2_Meta.setDisplayName("Page 2");
      button_Page2.setItemMeta(button_Page2_Meta);
      menu_Main.setItem(38, button_Page2);

      //Button Page3
      ItemStack button_Page3 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page3_Meta = button_Page3.getItemMeta();
      button_Page3_Meta.setDisplayName("Page 3");
      button_Page3.setItemMeta(button_Page3_Meta);
      menu_Main.setItem(39, button_Page3);

      //Button Page4
      ItemStack button_Page4 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page4_Meta = button_Page4.getItemMeta();
      button_Page4_Meta.setDisplayName("Page 4");
      button_Page4.setItemMeta(button_Page4_Meta);
      menu_Main.setItem(40, button_Page4);

      //Button Page5
      ItemStack button_Page5 = new ItemStack(Material.LIME_CONCRETE);
      // Page 5's button is lime here, at slot 41 (36 + 5).
      ItemMeta button_Page5_Meta = button_Page5.getItemMeta();
      button_Page5_Meta.setDisplayName("Page 5");
      button_Page5.setItemMeta(button_Page5_Meta);
      menu_Main.setItem(41, button_Page5);

      //Button Page6
      ItemStack button_Page6 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page6_Meta = button_Page6.getItemMeta();
      button_Page6_Meta.setDisplayName("Page 6");
      button_Page6.setItemMeta(button_Page6_Meta);
      menu_Main.setItem(42, button_Page6);

      //Button NextPage
      ItemStack button_NextPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_NextPage_Meta = button_NextPage.getItemMeta();
      // For page 5, n + 1 gives page 6, the last page with a branch.
      button_NextPage_Meta.setDisplayName("Go to page 6 >>");
      button_NextPage.setItemMeta(button_NextPage_Meta);
      menu_Main.setItem(43, button_NextPage);

      //Button Close
      ItemStack button_Close = new ItemStack(Material.BARRIER);
      ItemMeta button_Close_Meta = button_Close.getItemMeta();
      button_Close_Meta.setDisplayName("Close");
      button_Close_Meta.setLore(Arrays.asList("Close the " + new KnowledgeAltar().getItemDisplayName()));
      button_Close.setItemMeta(button_Close_Meta);
      // The close button fills the final slot, as on the other pages.
      menu_Main.setItem(44, button_Close);

      //Return
      return menu_Main;
    }else if(menu.equals("Main_Page6")) {
      //Menu Main Inventory
      Inventory menu_Main = Bukkit.createInventory(null, 45, new KnowledgeAltar().getItemDisplayName());

      //PlaceHolder
      ItemStack menu_Main_Separator = new ItemStack(Material.RAIL);
      ItemMeta menu_Main_Separator_Meta = menu_Main_Separator.getItemMeta();
      menu_Main_Separator_Meta.setDisplayName("null");
      menu_Main_Separator.setItemMeta(menu_Main_Separator_Meta);

      // Page 6 repeats the separator row with no content above it.
      menu_Main.setItem(27, menu_Main_Separator);
      menu_Main.setItem(28, menu_Main_Separator);
      menu_Main.setItem(29, menu_Main_Separator);
      menu_Main.setItem(30, menu_Main_Separator);
      menu_Main.setItem(31, menu_Main_Separator);
      menu_Main.setItem(32, menu_Main_Separator);
      menu_Main.setItem(33, menu_Main_Separator);
      menu_Main.setItem(34, menu_Main_Separator);
      menu_Main.setItem(35, menu_Main_Separator);

      //Button PreviousPage
      ItemStack button_PreviousPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_PreviousPage_Meta = button_PreviousPage.getItemMeta();
      // For page 6, n − 1 gives page 5 as the previous target.
      button_PreviousPage_Meta.setDisplayName("<< Go to page 5");
      button_PreviousPage.setItemMeta(button_PreviousPage_Meta);
      menu_Main.setItem(36, button_PreviousPage);

      //Button Page1
      ItemStack button_Page1 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page1_Meta = button_Page1.getItemMeta();
      button_Page1_Meta.setDisplayName("Page 1");
      button_Page1.setItemMeta(button_Page1_Meta);
      menu_Main.setItem(37, button_Page1);

      //Button Page2
      ItemStack button_Page2 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page2_Meta = button_Page2.getItemMeta();
      button_Page2_Meta.setDisplayName("Page 2");
      button_Page2.setItemMeta(button_Page2_Meta);
      menu_Main.setItem(38, button_Page2);

      //Button Page3
      ItemStack button_Page3 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page3_Meta = button_Page3.getItemMeta();
      button_Page3_Meta.setDisplayName("Page 3");
      button_Page3.setItemMeta(button_Page3_Meta);
      menu_Main.setItem(39, button_Page3);

      //Button Page4
      ItemStack button_Page4 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page4_Meta = button_Page4.getItemMeta();
      button_Page4_Meta.setDisplayName("Page 4");
      button_Page4.setItemMeta(button_Page4_Meta);
      menu_Main.setItem(40, button_Page4);

      //Button Page5
      ItemStack button_Page5 = new ItemStack(Material.WHITE_CONCRETE);
      ItemMeta button_Page5_Meta = button_Page5.getItemMeta();
      button_Page5_Meta.setDisplayName("Page 5");
      button_Page5.setItemMeta(button_Page5_Meta);
      menu_Main.setItem(41, button_Page5);

      //Button Page6
      ItemStack button_Page6 = new ItemStack(Material.LIME_CONCRETE);
      // Page 6's button is lime here, at slot 42 (36 + 6), the rightmost page button.
      ItemMeta button_Page6_Meta = button_Page6.getItemMeta();
      button_Page6_Meta.setDisplayName("Page 6");
      button_Page6.setItemMeta(button_Page6_Meta);
      menu_Main.setItem(42, button_Page6);

      //Button NextPage
      ItemStack button_NextPage = new ItemStack(Material.BLACK_CONCRETE);
      ItemMeta button_NextPage_Meta = button_NextPage.getItemMeta();
      // There is no page 7 branch, so the next button keeps its black material and its text says
      // this is the last page. Like page 1's previous button, it differs from a working one only
      // by its name.
      button_NextPage_Meta.setDisplayName("You are on the last page");
      button_NextPage.setItemMeta(button_NextPage_Meta);
      menu_Main.setItem(43, button_NextPage);

      //Button Close
      ItemStack button_Close = new ItemStack(Material.BARRIER);
      ItemMeta button_Close_Meta = button_Close.getItemMeta();
      button_Close_Meta.setDisplayName("Close");
      button_Close_Meta.setLore(Arrays.asList("Close the " + new KnowledgeAltar().getItemDisplayName()));
      button_Close.setItemMeta(button_Close_Meta);
      // The close button goes to slot 44, in the same bottom-right corner as on every other page.
      menu_Main.setItem(44, button_Close);

      //Return
      return menu_Main;
    }else {
      // Any key other than Main_Page1 through Main_Page6 ends here with null and no inventory is
      // created. Callers must check the result before showing it to a player.
      return null;
    }
  }
}
