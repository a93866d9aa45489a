package me.gold.options;

import me.gold.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Re-reads config.yml from the data folder, so edited messages and switches apply without a restart.
 */
public class Reload implements CommandExecutor {

	/**
	 * Returns true for every label, so Bukkit never prints usage. The console may run it too.
	 */
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

		if (commandLabel.equalsIgnoreCase("ereload")) {

			// Only config.yml is re-read. Values read after this see the edited file.
			main.plugin.reloadConfig();

			sender.sendMessage(ChatColor.GOLD + "Config " + ChatColor.GREEN + "reloaded" + ChatColor.GOLD + ".");

		}

		return true;

	}

}
