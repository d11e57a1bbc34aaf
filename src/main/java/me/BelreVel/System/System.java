/*
 * Plugin entry point that wires config loading, listeners and commands. onEnable loads the YAML
 * files first, since every other call uses ConfigManager's static fields. It then saves both files
 * and checks the debug counters before registering handlers. onDisable cancels this plugin's
 * scheduled tasks and logs two info entries.
 */
package me.BelreVel.System;

import me.BelreVel.System.Commands.PrivateChest;
import me.BelreVel.System.Commands.PrivateChestAdmin;
import me.BelreVel.System.Config.ConfigManager;
import me.BelreVel.System.Listener.JoinListener;
import me.BelreVel.System.Listener.PrivateChestListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class System extends JavaPlugin {

	@Override
	public void onEnable() {
		ConfigManager.loadConfig();
		ConfigManager.saveConfig();
		ConfigManager.saveLog();
		ConfigManager.checkforFull();
		loadListeners();
		loadCommands();

		ConfigManager.addInfo("[System] Aktiviert");
	}

	public void loadListeners() {
		Bukkit.getPluginManager().registerEvents(new PrivateChestListener(),
				this);
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
	}

	public void loadCommands() {
		// Each command has two names bound to separate executor instances. getCommand returns null
		// for names missing from plugin.yml.
		getCommand("pc").setExecutor(new PrivateChest());
		getCommand("privatechest").setExecutor(new PrivateChest());
		getCommand("pcadmin").setExecutor(new PrivateChestAdmin());
		getCommand("privatechestadmin").setExecutor(new PrivateChestAdmin());
	}

	@Override
	public void onDisable() {
		Bukkit.getScheduler().cancelTasks(this);
		// Each addInfo call saves the debug file at once, so these entries persist during
		// shutdown.
		ConfigManager.addInfo("[System] Alle Aufgaben abgebrochen");
		ConfigManager.addInfo("[System] Deaktiviert");
	}
}
