// Stand-in for the Bukkit API: values under dotted paths, each dot a nested key.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public abstract class FileConfiguration {

	protected final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public abstract void save(File file) throws IOException;

	/**
	 * Missing paths give null even with a default added; Bukkit's get falls back to defaults.
	 */
	public Object get(String path) {
		Object node = values;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			// ItemStacks become "TYPE x AMOUNT" text, not Bukkit's serialized map.
			section.put(keys[keys.length - 1], value instanceof ItemStack ? value.toString() : value);
		}
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value == null ? null : ItemStack.valueOf(value.toString());
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Options options() {
		return new Options();
	}

	public class Options {

		public void copyDefaults(boolean value) {
			for (String path : defaults.keySet()) {
				if (value && get(path) == null) {
					set(path, defaults.get(path));
				}
			}
		}
	}
}
