/*
 * Flips a player's stored "enabled?" flag in the shared main.Players store, saves it, and tells
 * the player the new value in chat. The key is built from the lowercased player name.
 */
package me.gold.options;

import me.gold.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Disable implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

		// Console and other non-player senders get false, which Bukkit treats as a usage failure.
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;

		// Other labels skip the toggle but still return true.
		if (commandLabel.equalsIgnoreCase("et") || commandLabel.equalsIgnoreCase("emotionstoggle")) {

			// Only a stored true becomes false; any other result becomes true, so repeated runs
			// alternate.
			if (main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "enabled?") == true) {

				main.Players.set("Players." + p.getName().toLowerCase() + "." + "enabled?", false);
				main.Players.saveConfig();

				p.sendMessage(ChatColor.GOLD + "Toggeled actions to " + ChatColor.DARK_RED + "false" + ChatColor.GOLD + ".");

				return true;

			} else {

				main.Players.set("Players." + p.getName().toLowerCase() + "." + "enabled?", true);

				p.sendMessage(ChatColor.GOLD + "Toggeled actions to " + ChatColor.GREEN + "true" + ChatColor.GOLD + ".");

				main.Players.saveConfig();

			}

		}

		return true;

	}

}
