package me.gold.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file and the values it holds under dotted paths, such as "Players.steve.enabled?".
 */
public class MyConfig {
	private final File file;
	private final FileConfiguration config;

	/**
	 * The file is read once, here. A missing file gives an empty configuration.
	 */
	public MyConfig(File file) {
		this.file = file;
		this.config = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * An absent path reads as false.
	 */
	public boolean getBoolean(String path) {
		return config.getBoolean(path);
	}

	public boolean getBoolean(String path, boolean def) {
		return config.getBoolean(path, def);
	}

	// Null when nothing is stored at the path.
	public String getString(String path) {
		return config.getString(path);
	}

	/**
	 * Changes stay in memory until saveConfig writes them.
	 */
	public void set(String path, Object value) {
		config.set(path, value);
	}

	public void saveConfig() {
		// A failed write is logged, not thrown, so the caller goes on with unsaved values.
		try {
			config.save(file);
		} catch (IOException e) {
			main.plugin.logger.severe("Could not save " + file.getName() + ": " + e.getMessage());
		}
	}
}
