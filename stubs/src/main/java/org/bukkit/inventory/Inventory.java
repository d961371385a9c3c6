// Stand-in for the Bukkit API's org.bukkit.inventory.Inventory: a titled row of slots; added items stack up
// to 64 in similar stacks first, then fill empty slots.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int n = 0; n < stacks.length; n++) {
			ItemStack stack = stacks[n].clone();
			for (int i = 0; i < items.length && stack.getAmount() > 0; i++) {
				if (stack.isSimilar(items[i]) && items[i].getAmount() < stack.getMaxStackSize()) {
					int moved = Math.min(stack.getAmount(), stack.getMaxStackSize() - items[i].getAmount());
					items[i].setAmount(items[i].getAmount() + moved);
					stack.setAmount(stack.getAmount() - moved);
				}
			}
			while (stack.getAmount() > 0 && firstEmpty() != -1) {
				ItemStack part = stack.clone();
				part.setAmount(Math.min(stack.getAmount(), stack.getMaxStackSize()));
				items[firstEmpty()] = part;
				stack.setAmount(stack.getAmount() - part.getAmount());
			}
			if (stack.getAmount() > 0) {
				leftover.put(n, stack);
			}
		}
		return leftover;
	}
}
