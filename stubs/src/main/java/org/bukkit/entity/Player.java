// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	private Inventory open;

	public Player(String name, Collection<String> permissions) {
		super(name, permissions);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	public Inventory getOpenInventory() {
		// Null when nothing is open; Bukkit returns a view of the player's own inventory.
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(getName() + " opens " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, open));
		open = null;
	}
}
