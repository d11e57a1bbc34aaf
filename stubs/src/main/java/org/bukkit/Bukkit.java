// Stand-in for the Bukkit API: hands each call on to the stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(holder, size, title);
	}

	/**
	 * Exact names only; Bukkit matches online players by prefix, ignoring case.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}
}
