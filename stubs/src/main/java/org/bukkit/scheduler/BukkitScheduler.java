// Stand-in for the Bukkit API: the stand-in runs no tasks, so none are cancelled.
package org.bukkit.scheduler;

public class BukkitScheduler {

	public void cancelAllTasks() {
	}
}
