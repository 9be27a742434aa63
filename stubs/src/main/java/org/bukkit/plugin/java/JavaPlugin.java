// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	final File file = new File("plugins/" + getServer().description.get("name"), "config.yml");
	FileConfiguration config;

	public record FileConfiguration(Map<String, Object> values) {
		/**
		 * Non-string values throw here; Bukkit returns their text form.
		 */
		public String getString(String key) { return (String) values.get(key); }

		/**
		 * A missing key throws here on unboxing, where Bukkit returns 0.
		 */
		public int getInt(String key) { return (Integer) values.get(key); }
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Server getServer() { return Bukkit.server; }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (!file.exists()) try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			file.getParentFile().mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
