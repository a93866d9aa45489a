/*
 * Flips a player's stored "effects" flag in main.Players on /ee or /emotionseffects, saves it, and
 * reports the new value. It follows the same steps as Disable, but for the effects key.
 */
package me.gold.options;

import me.gold.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleEffects implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;

		// Other labels skip the toggle but still return true.
		if (commandLabel.equalsIgnoreCase("ee") || commandLabel.equalsIgnoreCase("emotionseffects")) {

			// A stored true becomes false; anything else becomes true, so runs alternate: true,
			// then false, then true.
			if (main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "effects") == true) {

				main.Players.set("Players." + p.getName().toLowerCase() + "." + "effects", false);
				main.Players.saveConfig();

				p.sendMessage(ChatColor.GOLD + "Toggeled mood effects to " + ChatColor.DARK_RED + "false" + ChatColor.GOLD + ".");

				return true;

			} else {

				main.Players.set("Players." + p.getName().toLowerCase() + "." + "effects", true);
				
				p.sendMessage(ChatColor.GOLD + "Toggeled mood effects to " + ChatColor.GREEN + "true" + ChatColor.GOLD + ".");

				main.Players.saveConfig();

			}

		}

		return true;
		
	}

}
