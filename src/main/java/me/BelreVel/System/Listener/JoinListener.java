package me.BelreVel.System.Listener;

import me.BelreVel.System.Config.ConfigManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// A player in state 1 or 2 is already known and left as is.
		if (ConfigManager.privatechest.getInt(e.getPlayer().getName() + ".opened") == 1) {
			return;
		} else if (ConfigManager.privatechest.getInt(e.getPlayer().getName()
				+ ".opened") == 2) {
			return;
		}
		// First join: mark the player as known so the chest can be opened
		ConfigManager.privatechest.set(e.getPlayer().getName() + ".opened", 1);
		ConfigManager.saveConfig();
	}
}
