// Stand-in for the Bukkit API: AMOUNT items of one TYPE, written as "TYPE x AMOUNT".
package org.bukkit.inventory;

public class ItemStack {

	private final String type;
	private final int amount;

	public ItemStack(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public static ItemStack valueOf(String text) {
		String[] parts = text.split(" x ");
		return new ItemStack(parts[0], Integer.parseInt(parts[1]));
	}

	@Override
	public String toString() {
		return type + " x " + amount;
	}
}
