// Stand-in for the Bukkit 1.10 API, which no registry serves: what the server knows a plug-in by.
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();
}
