// Stand-in for the Bukkit 1.10 API, which no registry serves: the server as a plug-in sees it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only four of the methods that Bukkit's Server has.
 */
public interface Server {
	PluginManager getPluginManager();

	/** The online player of that name, ignoring case, or null when nobody matches. */
	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	BukkitScheduler getScheduler();
}
