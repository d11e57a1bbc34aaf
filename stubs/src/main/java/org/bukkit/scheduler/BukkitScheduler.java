// Stand-in for the Bukkit API: the stand-in runs no tasks, so none are cancelled.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	public void cancelTasks(JavaPlugin plugin) {
	}
}
