/*
 * Handles the hug command using the same switches, online and opted-in target, not-yourself and
 * cooldown checks as the other actions. It then sends the configured messages with &p and &t
 * replaced and may store a Happy mood. The effects reach both sides: the sender and the target
 * each see hearts and hear a cat purr at their own location.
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

public class Hug implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		{ // hug command

			// Non-player senders return false before the cast.
			if(!(sender instanceof Player)){
				return false;
			}
			Player p = (Player) sender;

			// Only used in the wait message, e.g. Cooldown 20 and a use 4.2 s ago give 4 - 20 =
			// -16, shown as 16.0.
			double c = Math.ceil(((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000)
					- main.plugin.getConfig().getInt("Cooldown"));
			if (commandLabel.equalsIgnoreCase("hug")) {
				if (args.length == 1) {
					// This how we define the receiver
					final Player t;
					// Null unless an online player matches the given name.
					t = main.plugin.getServer().getPlayer(args[0]);
					if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?") == true){
					if (main.plugin.getConfig().getBoolean("Hug,-Enabled?") == true) {
						if (sender instanceof Player) {
							if (t != null) {
								if (main.Players
										.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?") == true) {
									if (t != p) {
										// Checking also stamps the use, so a hug that passes here
										// always restarts the sender's cooldown.
										if (main.plugin.cooldownManager.useCommand(p)) {
											p.sendMessage(
													ChatColor.translateAlternateColorCodes('&',
															main.plugin
																	.getConfig().getString("Hug,-sender-message")
															.replace("&p", p.getDisplayName()).
															replace("&t", t.getDisplayName())));
											t.sendMessage(
													ChatColor.translateAlternateColorCodes('&',
															main.plugin
																	.getConfig().getString("Hug,-receiver-message")
															.replace("&p", p.getDisplayName()).
															replace("&t", t.getDisplayName())));
											if (main.plugin.getConfig()
													.getBoolean("Hug,-all-people-see-messages?") == true) {
												// Every online player gets this text, including the
												// two players already messaged.
												for (Player a : Bukkit.getOnlinePlayers()) {
													a.sendMessage(
															ChatColor.translateAlternateColorCodes('&',
																	main.plugin
																			.getConfig()
																			.getString("Hug,-Message-to-all")
																			.replace("&p", p.getDisplayName()).
																			replace("&t", t.getDisplayName())));
												}
											}
											// Saves Happy as the target's mood right after setting
											// it.
											if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
												main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood",
														"Happy");
												main.Players.saveConfig();
											}

											// The per-action switch consulted here is
											// Happy,-Effects?, so that entry, and no Hug key,
											// turns hug effects on.
											if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")
													&& main.plugin.getConfig()
															.getBoolean("Happy,-Effects?") == true
													&& main.Players.getBoolean(
															"Players." + t.getName().toLowerCase() + "." + "effects") == true) {

												// The target's effects flag alone decides whether
												// the sender also gets the hearts and purr.
												p.spigot().playEffect(
														p.getLocation(),
														Effect.HEART, 34, 0, 1, 1, 1, 1, 30, 2);
												p.playSound(p.getLocation(), Sound.ENTITY_CAT_PURR, 1, 1);
												t.spigot().playEffect(
														t.getLocation(),
														Effect.HEART, 34, 0, 1, 1, 1, 1, 30, 2);
												t.playSound(t.getLocation(), Sound.ENTITY_CAT_PURR, 1, 1);
											}
										}

										else {
											// Math.abs turns the negative c into the remaining
											// seconds.
											p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD
													+ Math.abs(c) + ChatColor.DARK_RED + " Seconds");
										}

									} else {
										p.sendMessage(ChatColor.DARK_RED + "Why are you trying to hug yourself?");
									}
								} else
									p.sendMessage(ChatColor.DARK_RED + "You cannot hug this person.");
							} else
								p.sendMessage(ChatColor.DARK_RED + "They're not online.");
						}

					} else
						p.sendMessage(ChatColor.DARK_RED + "This command is not enabled.");
					}else p.sendMessage(ChatColor.DARK_RED + "Actions are not not enabled.");
				} else
					p.sendMessage(ChatColor.DARK_RED + "You must specify a player");

			}

		}
		// Every player path returns true, covering unmatched labels and wrong argument counts too.
		return true;
	}
}
