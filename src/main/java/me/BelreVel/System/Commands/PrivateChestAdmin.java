/*
 * Lets a sender with PrivateChest.Admin open any player's private chest by name, and prints a
 * console line for each access. It reads the same "<name>.opened" and "<name>.inventory.<slot>"
 * keys as the player command, but shows the chest to the admin. It carries the owner's name in the
 * inventory title, so PrivateChestListener can save the contents back under that owner on close.
 * Non-players, senders without permission and wrong argument counts all end in false.
 */
package me.BelreVel.System.Commands;

import me.BelreVel.System.Config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PrivateChestAdmin implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (cs instanceof Player) {
			if (cs.hasPermission("PrivateChest.Admin")) {
				if (args.length == 0) {
					cs.sendMessage("§7Verwendung: /pcadmin <name>");
				} else if (args.length == 1) {
					// Logged before the name is checked, so lookups of unknown names are printed
					// too.
					System.out.println(cs.getName()
							+ " hat auf die Private Chest von " + args[0]
							+ " zugegriffen!");
					String PlayerName = args[0];
					if (ConfigManager.privatechest.getInt(PlayerName + ".opened") == 2) {
						// The "§ePRIVATECHEST:" prefix is stripped by the close listener to
						// recover the owner's name. The name typed here is used as the config key
						// unchanged.
						Inventory inv = Bukkit.createInventory(null, 54, "§ePRIVATECHEST:" + PlayerName);
						for (int slot = 0; slot < 54; slot++) {
							ItemStack item = ConfigManager.privatechest
									.getItemStack(PlayerName + ".inventory."
											+ slot);
							inv.setItem(slot, item);
						}
						// The inventory opens for the admin, not the target player.
						Bukkit.getPlayer(cs.getName()).openInventory(inv);
						ConfigManager.privatechest.set(PlayerName + ".opened", 2);
						ConfigManager.saveConfig();
						return true;
					} else if (ConfigManager.privatechest.getInt(PlayerName
							+ ".opened") == 1) {
						Inventory inv = Bukkit.createInventory(null, 54, "§ePRIVATECHEST:" + PlayerName);
						Bukkit.getPlayer(cs.getName()).openInventory(inv);
						// Setting 2 means the owner's next /pc takes the loading branch; it will
						// hold whatever the admin left in this chest when closed.
						ConfigManager.privatechest.set(PlayerName + ".opened", 2);
						ConfigManager.saveConfig();
						return true;
					} else if (ConfigManager.privatechest.getInt(PlayerName
							+ ".opened") == 0) {
						cs.sendMessage("§7Dieser Spieler existiert nicht!");
						return true;
					} 
					else {
						// Any value other than 0, 1 or 2 is treated like an unknown player.
						cs.sendMessage("§7Dieser Spieler existiert nicht!");
						return true;
					}
				} else {
					cs.sendMessage("§7Verwendung: /pcadmin <name>");
				}
			}
		}
		// Usage messages also end here, so Bukkit adds its own usage text after them.
		return false;

	}
}
