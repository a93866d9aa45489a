// Stand-in for the Bukkit 1.10 API, which no registry serves: how a configuration is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	/**
	 * Whether saving a configuration also writes its defaults. Only JavaPlugin.saveConfig would save
	 * the plug-in's config.yml, and the plug-in never calls it, so this stand-in has neither.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
