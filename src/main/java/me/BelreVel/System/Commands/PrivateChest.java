/*
 * Opens the sending player's own 54-slot private chest, with contents kept in the privatechest
 * YAML under keys that start with the player's name. The stored "opened" state picks the branch:
 * either the saved items are loaded into a new inventory, or an empty one is shown. Either way the
 * state is then set to 2 and saved. PrivateChestListener writes the contents back when the
 * inventory closes, so the two classes must agree on the title used here.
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

public class PrivateChest implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (cs instanceof Player) {
			if (cs.hasPermission("privatechest.use")) {
				// "opened": 2 = chest contents stored, 1 = known player without stored chest
				if (ConfigManager.privatechest.getInt(cs.getName() + ".opened") == 2) {
					// The title must be exactly "§e" plus the sender's name, and the holder must
					// be null: the close listener recognises the chest only by both.
					Inventory inv = Bukkit.createInventory(null, 54, "§e"
							+ cs.getName());
					// Slots 0 to 53 are read from "<name>.inventory.<slot>"; a missing key yields
					// null, which leaves that slot empty.
					for (int slot = 0; slot < 54; slot++) {
						ItemStack item = ConfigManager.privatechest
								.getItemStack(cs.getName() + ".inventory."
										+ slot);
						inv.setItem(slot, item);
					}
					Bukkit.getPlayer(cs.getName()).openInventory(inv);
					ConfigManager.privatechest.set(cs.getName() + ".opened", 2);
					ConfigManager.saveConfig();
					return true;
				} else if (ConfigManager.privatechest.getInt(cs.getName()
						+ ".opened") == 1) {
					Inventory inv = Bukkit.createInventory(null, 54, "§e"
							+ cs.getName());
					Bukkit.getPlayer(cs.getName()).openInventory(inv);
					ConfigManager.privatechest.set(cs.getName() + ".opened", 2);
					ConfigManager.saveConfig();
					return true;
				} else if (ConfigManager.privatechest.getInt(cs.getName()
						+ ".opened") == 0) {
					// A player never seen by JoinListener has no key, which getInt also reads as
					// 0, so they get false and Bukkit shows the command's usage.
					return false;
				}
			} else {
				return true;
			}
		} else {
			return false;
		}
		// Reached only for "opened" values other than 0, 1 or 2.
		return true;
	}
}
