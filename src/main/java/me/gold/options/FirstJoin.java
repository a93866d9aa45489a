package me.gold.options;

import me.gold.main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Sets up each joining player's stored settings under their lowercased name.
 */
public class FirstJoin implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();

		// Both conditions below are always true, so the toggles are reset to true on every join
		if (!main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "enabled?") || main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "enabled?")) {

			// The key is written with true whether or not it existed, so it always holds a value
			// after a join.
			main.Players.set("Players." + p.getName().toLowerCase() + "." + "enabled?", true);
			main.Players.saveConfig();

		}

		if (!main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "effects") || main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "effects")) {

			main.Players.set("Players." + p.getName().toLowerCase() + "." + "effects", true);
			main.Players.saveConfig();

		}

		// Mood is only filled in when absent, so a player's chosen mood survives rejoining.
		// "happy" is the default.
		if (main.Players.getString("Players." + p.getName().toLowerCase() + "." + "Mood") == null) {

			main.Players.set("Players." + p.getName().toLowerCase() + "." + "Mood", "happy");
			main.Players.saveConfig();

		}

	}

}
