/*
 * On every join, writes default settings under the player's lowercased name in main.Players:
 * actions on, effects on, and mood "happy". Disable, ToggleEffects and Mood then have a value to
 * read for that player.
 */
package me.gold.options;

import me.gold.main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstJoin implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();

		// The toggles are only filled in when absent, so a player's /et and /ee choices survive
		// rejoining.
		if (main.Players.getString("Players." + p.getName().toLowerCase() + "." + "enabled?") == null) {

			// Each missing key is saved right after it is set, so a brand-new player causes three
			// saves.
			main.Players.set("Players." + p.getName().toLowerCase() + "." + "enabled?", true);
			main.Players.saveConfig();

		}

		if (main.Players.getString("Players." + p.getName().toLowerCase() + "." + "effects") == null) {

			main.Players.set("Players." + p.getName().toLowerCase() + "." + "effects", true);
			main.Players.saveConfig();

		}

		if (main.Players.getString("Players." + p.getName().toLowerCase() + "." + "Mood") == null) {

			// Mood is a plain string, and "happy" is what /mood shows for a new player.
			main.Players.set("Players." + p.getName().toLowerCase() + "." + "Mood", "happy");
			main.Players.saveConfig();

		}

	}

}
