/*
 * Prints a fixed list of mood names and action names to the player who runs /moods. It reads no
 * stored data and ignores any arguments.
 */
package me.gold.options;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Moods implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

		// Non-player senders get false, so nothing is printed to the console.
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;

		if (commandLabel.equalsIgnoreCase("moods")) {

			// Leading and trailing spaces pad each heading and row for chat, so changed names may
			// need new padding.
			p.sendMessage(ChatColor.RED + "                                Moods!                            ");

			p.sendMessage(ChatColor.GREEN + " Angry, Bored, Busy, Butthurt, Depressed, Enraged, excited  ");

			p.sendMessage(ChatColor.GREEN + " Happy, Hopeful, Jealous, Lonely, Love, Overwhelmed, Paranoid ");

			p.sendMessage(ChatColor.GREEN + "    Paranoid, Sad, Scared, Shy, Thrilled, Tired, Stressed     ");

			// A gold rule separates the mood list from the action list below it.
			p.sendMessage(ChatColor.GOLD + "-----------------------------------------------------");

			p.sendMessage(ChatColor.RED + "                               Actions!                            ");

			p.sendMessage(ChatColor.GREEN + "      Annoy, Comfort, Congratulate, Highfive, Hug, Kiss       ");

			p.sendMessage(ChatColor.GREEN + "             Poke, Punch, Rocket, Scare, Slap, Yell           ");

		}

		return true;

	}

}
