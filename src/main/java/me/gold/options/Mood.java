/*
 * Answers /mood by reading mood strings from main.Players. With one argument it reports that
 * online player's stored mood; otherwise it reports the sender's own.
 */
package me.gold.options;

import me.gold.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mood implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;

		// Read before the label check, but used only when there is not exactly one argument.
		String m = main.Players.getString("Players." + p.getName().toLowerCase() + "." + "Mood");

		if (commandLabel.equalsIgnoreCase("mood")) {

			// Exactly one argument picks a target; zero, two or more arguments fall through to the
			// sender's own mood.
			if (args.length == 1) {

				Player t = main.plugin.getServer().getPlayer(args[0]);

				// Only online players resolve, so an unknown or offline name gets a message and
				// returns false.
				if (t == null) {

					p.sendMessage(ChatColor.DARK_RED + "They're not online right now.");

					return false;

				}

				// The key uses the resolved player's lowercased name, while the message echoes
				// args[0] as typed.
				String tm = main.Players.getString("Players." + t.getName().toLowerCase() + "." + "Mood");

				try {

					p.sendMessage(ChatColor.RED + args[0] + ChatColor.GOLD + " seems to be feeling " + ChatColor.RED + tm + ChatColor.GOLD + " right now.");

				} catch (Exception e) {

					p.sendMessage(ChatColor.DARK_RED + "They're not online right now.");

					return false;

				}

			} else {

				p.sendMessage(ChatColor.GOLD + "You seem to be feeling " + ChatColor.RED + m + ChatColor.GOLD + " right now.");

			}

		}

		return true;

	}

}
