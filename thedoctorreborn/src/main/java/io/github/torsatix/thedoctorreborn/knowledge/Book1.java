/*
 * Builds the written book The Lost Dimension. It fills the title, author and two pages from fixed
 * fields and returns a new stack on each call.
 */
package io.github.torsatix.thedoctorreborn.knowledge;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class Book1 {
	private String book_Title = "The Lost Dimension";
	private String book_Author = "The Doctor";
	private Material book_Material = Material.WRITTEN_BOOK;

	public String getBookTitle() {
		return book_Title;
	}

	public String getBookAuthor() {
		return book_Author;
	}

	public Material getBookMaterial() {
		return book_Material;
	}

	public ItemStack getBookStack() {
		ItemStack book = new ItemStack(getBookMaterial());
		// The cast holds because a written book's meta is BookMeta. Changing book_Material to a
		// non-book material would make it throw.
		BookMeta book_Meta = (BookMeta) book.getItemMeta();
		book_Meta.setTitle(getBookTitle());
		book_Meta.setAuthor(getBookAuthor());
		// Both strings are added in one call and become pages one and two in order.
		book_Meta.addPage("Beyond time lies the Lost Dimension, a world that every Teleportation Amulet remembers.",
				"Build a Knowledge Altar, set a Knowledge Shelf on each of its sides, and its pages will open to you.");
		book.setItemMeta(book_Meta);
		return book;
	}
}
