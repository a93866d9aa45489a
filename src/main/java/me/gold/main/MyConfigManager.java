package me.gold.main;

import java.io.File;

/**
 * Opens per-plugin YAML files such as Players.yml in the plugin's data folder.
 */
public class MyConfigManager {
	// Kept from the constructor, because main.plugin is not assigned yet when the manager is built.
	private final main plugin;

	public MyConfigManager(main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Each call reads the file afresh, so two configs of one file don't share edits.
	 */
	public MyConfig getNewConfig(String fileName) {
		return new MyConfig(new File(plugin.getDataFolder(), fileName));
	}
}
