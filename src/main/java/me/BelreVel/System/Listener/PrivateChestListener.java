/*
 * Persists private chests when they close, telling the two kinds apart by title. A title of "§e"
 * plus the closer's name means the closer's own chest. That chest is saved under their name, and
 * they get a confirmation. A title starting with "§ePRIVATECHEST:" means a chest an admin opened,
 * and it is saved under the name that follows the prefix.
 */
package me.BelreVel.System.Listener;

import me.BelreVel.System.Config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class PrivateChestListener implements Listener {

	@EventHandler
	public void onPrivateChestClose(InventoryCloseEvent e) {
		String title = e.getInventory().getName();
		// Inventories made by createInventory(null, ...) have no holder; this keeps real
		// containers with a matching title from being saved.
		boolean ownInventory = e.getInventory().getHolder() == null;
		if (ownInventory
				&& title.equals("§e"
						+ Bukkit.getPlayer(e.getPlayer().getName()).getName())) {
			// Every slot is written, including empty ones; setting null removes that slot's key,
			// so removed items stay gone.
			for (int slot = 0; slot < e.getInventory().getSize(); slot++) {
				ItemStack item = e.getInventory().getItem(slot);
				ConfigManager.privatechest.set(e.getPlayer().getName()
						+ ".inventory." + slot, item);
			}
			ConfigManager.saveConfig();
			Bukkit.getPlayer(e.getPlayer().getName())
					.sendMessage("§7PrivateChest gespeichert!");
		}
		
		// Chest opened by an admin: store it under the owner's name from the title
		if(ownInventory && title.startsWith("§ePRIVATECHEST:")) {
			// Example: title "§ePRIVATECHEST:Bob" gives "Bob".
			String name = title.substring("§ePRIVATECHEST:".length());
			for (int slot = 0; slot < e.getInventory().getSize(); slot++) {
				ItemStack item = e.getInventory().getItem(slot);
				ConfigManager.privatechest.set(name
						+ ".inventory." + slot, item);
			}
			// The admin gets no confirmation, unlike the owner's branch.
			ConfigManager.saveConfig();
		} else {
			return;
		}
	}
}
