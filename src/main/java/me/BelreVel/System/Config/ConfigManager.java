/*
 * Holds the plugin's YAML files as static fields shared by all classes. The privatechest file
 * stores chest contents and states. The debug file stores numbered Info and Error entries with
 * running counters. loadConfig must run before any other method, since the FileConfiguration
 * fields stay null until then. Each addInfo or addError writes the debug file at once, and every
 * saveConfig adds an info entry as well.
 */
package me.BelreVel.System.Config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

	public static File configfile = new File("plugins/System/config.yml");
	public static FileConfiguration config;

	public static File bannedfile = new File("plugins/System/banned.yml");
	public static FileConfiguration banned;

	public static File debugfile = new File("plugins/System/debug.yml");
	public static FileConfiguration debug;
	
	public static File privatechestfile = new File("plugins/System/priavatechest.yml");
	public static FileConfiguration privatechest;

	public static void loadConfig() {

		debug = YamlConfiguration.loadConfiguration(debugfile);
		privatechest = YamlConfiguration.loadConfiguration(privatechestfile);

		// With copyDefaults on, the zero counters are written into the debug file on its next save
		// even if it was empty.
		debug.addDefault("Amount.Error", 0);
		debug.addDefault("Amount.Info", 0);
		debug.options().copyDefaults(true);
	}

	public static void saveConfig() {
		try {
			// Each chest save also appends an info entry and rewrites the debug file, so counters
			// climb with normal use.
			addInfo("[System] Speichere die Config Datei!");
			privatechest.save(privatechestfile);
		} catch (Exception ex) {
			addError(ex.getMessage());
			// On a failed chest save the error entry is stored, then the debug file is saved once
			// more.
			saveLog();
		}
	}

	public static void saveLog() {
		try {
			addInfo("[System] Speichere die Debug Datei!");
			debug.save(debugfile);
		} catch (Exception e) {
		}
	}

	public static void addError(String Error) {
		// Example: with Amount.Error at 4, the message is stored as Error.5 and the counter
		// becomes 5.
		int amount = debug.getInt("Amount.Error");
		int now = amount + 1;

		debug.set("Error." + now, Error);
		debug.set("Amount.Error", now);
		try {
			debug.save(debugfile);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void addInfo(String Info) {
		int amount = debug.getInt("Amount.Info");
		int now = amount + 1;

		debug.set("Info." + now, Info);
		debug.set("Amount.Info", now);
		try {
			debug.save(debugfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * If either counter is at least 100, the debug file is marked for deletion when the JVM exits.
	 * The next start then loads an empty file with counters back at 0.
	 */
	public static void checkforFull() {
		if (debug.getInt("Amount.Info") >= 100) {
			System.out
					.println("[System] Die Debug Datei wird nach einem Neustart neu erstellt!");
			debugfile.deleteOnExit();
		}
		if (debug.getInt("Amount.Error") >= 100) {
			System.out
					.println("[System] Die Debug Datei wird nach einem Neustart neu erstellt!");
			debugfile.deleteOnExit();
		}

	}

}
