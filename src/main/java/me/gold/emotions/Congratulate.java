/*
 * Handles the Congratulate command. It applies the same checks for an online, opted-in target
 * other than the sender and an expired cooldown, then sends the configured messages with &p and &t
 * filled in. It may set the target's mood to Happy, and it plays an experience-orb sound with an
 * explosion particle for the target.
 */
package me.gold.emotions;

import me.gold.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Congratulate implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;

		// Computed before any check. With no earlier use, getTime's -1 makes it large, but it is
		// printed only after useCommand refuses, when a time exists.
		double c = Math.ceil(((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000)
				- main.plugin.getConfig().getInt("Cooldown"));
		// The match ignores case, so congratulate and CONGRATULATE both pass.
		if (commandLabel.equalsIgnoreCase("Congratulate")) {
			if (args.length == 1) {
				// This how we define the receiver
				final Player t;
				t = main.plugin.getServer().getPlayer(args[0]);
				// Checks run outside in: global switch, action switch, online target, target
				// opt-in, self, cooldown; each else below answers for one failed level.
				if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?") == true){
				if (main.plugin.getConfig().getBoolean("Congratulate,-Enabled?") == true) {
					if (sender instanceof Player) {
						if (t != null) {
							if (main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?") == true) {
								if (t != p) {
									// A refusal leaves the recorded time untouched, so repeated
									// attempts do not extend the wait.
									if (main.plugin.cooldownManager.useCommand(p)) {
										p.sendMessage(
												ChatColor.translateAlternateColorCodes('&',
														main.plugin
																.getConfig()
																.getString("Congratulate,-sender-message")
														.replace("&p", p.getDisplayName()).
														replace("&t", t.getDisplayName())));
										t.sendMessage(
												ChatColor.translateAlternateColorCodes('&',
														main.plugin
																.getConfig().getString("Congratulate,-receiver-message")
														.replace("&p", p.getDisplayName()).
														replace("&t", t.getDisplayName())));
										if (main.plugin.getConfig()
												.getBoolean("Congratulate,-all-people-see-messages?") == true) {
											for (Player a : Bukkit.getOnlinePlayers()) {
												a.sendMessage(
														ChatColor.translateAlternateColorCodes('&',
																main.plugin
																		.getConfig()
																		.getString("Congratulate,-Message-to-all")
																		.replace("&p", p.getDisplayName()).
																		replace("&t", t.getDisplayName())));
											}
										}
										// Stores the same Happy mood as comfort and hug.
										if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
											main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood",
													"Happy");
											main.Players.saveConfig();
										}

										if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")
												&& main.plugin.getConfig()
														.getBoolean("Congratulate,-Effects?") == true
												&& main.Players.getBoolean(
														"Players." + t.getName().toLowerCase() + "." + "effects") == true) {

											// The sound plays at the target's own location, while
											// the explosion particle is placed where the sender
											// stands.
											t.playSound(t.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
											t.spigot().playEffect(
													p.getLocation(),
													Effect.EXPLOSION, 1, 1, 0F, 1F, 0F, 1F, 50, 2);
										}
									}

									else {
										// The wait is the absolute value of c, a double, so it
										// prints with a decimal point.
										p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD + Math.abs(c)
												+ ChatColor.DARK_RED + " Seconds");
									}

								} else {
									p.sendMessage(ChatColor.DARK_RED + "Why are you trying to congratulate yourself?");
								}
							} else
								p.sendMessage(ChatColor.DARK_RED + "You cannot congratulate this person.");
						} else
							p.sendMessage(ChatColor.DARK_RED + "They're not online.");
					}

				} else
					p.sendMessage(ChatColor.DARK_RED + "This command is not enabled.");
			}else p.sendMessage(ChatColor.DARK_RED + "Actions are not not enabled.");
			} else
				p.sendMessage(ChatColor.DARK_RED + "You must specify a player");

		}
		// Non-player senders returned false earlier; every player path ends here with true.
		return true;
	}
}
