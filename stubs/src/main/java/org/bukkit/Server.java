// Stand-in for a Bukkit server: loads plugins/*.jar and reads console lines from standard input.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final CommandSender console = new CommandSender("CONSOLE", Collections.emptySet());

	public Server() {
		// Each new Server replaces the static one; Bukkit.setServer throws once a server is set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine() && server.run(in.nextLine())) {
		}
		server.stop();
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		// Only command names are read: aliases, usage and permission keys are ignored, unlike
		// Bukkit.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public boolean run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
				players.put(words[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("cmd")) {
				CommandSender sender = words[1].equals("console") ? console : players.get(words[1]);
				Command command = commands.get(words[2]);
				if (command == null) {
					sender.sendMessage("Unknown command: /" + words[2]);
				} else if (!command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length))) {
					sender.sendMessage("/" + words[2]);
				}
			} else if (words[0].equals("set")) {
				players.get(words[1]).getOpenInventory().setItem(Integer.parseInt(words[2]),
						words.length < 5 ? null : new ItemStack(words[3], Integer.parseInt(words[4])));
			} else if (words[0].equals("close")) {
				players.get(words[1]).closeInventory();
			} else if (words[0].equals("stop")) {
				return false;
			}
		} catch (RuntimeException e) {
			System.out.println("Error: " + e);
		}
		return true;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
