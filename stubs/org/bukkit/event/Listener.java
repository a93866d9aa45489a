// Stand-in for the Bukkit 1.10 API, which no registry serves: a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
