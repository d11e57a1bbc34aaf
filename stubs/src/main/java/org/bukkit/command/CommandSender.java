// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.Collection;

public class CommandSender {

	private final String name;
	private final Collection<String> permissions;

	public CommandSender(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Case-sensitive exact match; Bukkit ignores case.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
