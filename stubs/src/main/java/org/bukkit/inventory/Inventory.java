// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {

	private final Object holder;
	private final String name;
	private final ItemStack[] items;

	public Inventory(Object holder, int size, String name) {
		this.holder = holder;
		this.name = name;
		// Any size works here; Bukkit wants multiples of nine.
		items = new ItemStack[size];
	}

	public Object getHolder() {
		return holder;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
