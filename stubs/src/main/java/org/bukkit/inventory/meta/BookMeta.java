// Stand-in for the Bukkit API's org.bukkit.inventory.meta.BookMeta: a written book's title, author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookMeta extends ItemMeta {
	private String title;
	private String author;
	private List<String> pages = new ArrayList<>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void addPage(String... newPages) {
		pages.addAll(List.of(newPages));
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && title == null && author == null && pages.isEmpty();
	}

	@Override
	public BookMeta clone() {
		BookMeta copy = (BookMeta) super.clone();
		copy.pages = new ArrayList<>(pages);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(title, ((BookMeta) o).title)
				&& Objects.equals(author, ((BookMeta) o).author) && pages.equals(((BookMeta) o).pages);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), title, author, pages);
	}

	@Override
	public String toString() {
		return super.toString() + " book \"" + title + "\" by " + author;
	}
}
