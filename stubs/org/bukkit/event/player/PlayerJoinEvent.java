// Stand-in for the Bukkit 1.10 API, which no registry serves: a player joins the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
	private final Player player;

	public PlayerJoinEvent(Player playerJoined) {
		this.player = playerJoined;
	}

	public Player getPlayer() {
		return player;
	}
}
