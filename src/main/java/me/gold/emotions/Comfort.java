/*
 * Handles the comfort command with the same order of checks as annoy: one online target, the
 * global and comfort switches, the target's enabled? flag, not yourself, then the cooldown read
 * through main.plugin. On success the configured sender, receiver and optional broadcast texts are
 * sent. The target's mood may be stored as Happy, and one villager sound and heart particles play
 * for the target at once.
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

public class Comfort implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		{ // comfort command

			// Console senders return false before the cast below could fail.
			if(!(sender instanceof Player)){
				return false;
			}
			Player p = (Player) sender;

			// Only feeds the wait message. For example, Cooldown 30 and a use 12.9 s ago give 12 -
			// 30 = -18, printed as 18.0.
			double c = Math.ceil(((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000)
					- main.plugin.getConfig().getInt("Cooldown"));
			if (commandLabel.equalsIgnoreCase("comfort")) {
				if (args.length == 1) {
					// This how we define the receiver
					final Player t;
					// Null when nobody online matches, which the t != null branch reports.
					t = main.plugin.getServer().getPlayer(args[0]);
					if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?") == true){
					if (main.plugin.getConfig().getBoolean("Comfort,-Enabled?") == true) {
						if (sender instanceof Player) {
							if (t != null) {
								if (main.Players
										.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?") == true) {
									if (t != p) {
										// A true result has already stamped now as the sender's
										// last use, so everything below counts as a use.
										if (main.plugin.cooldownManager.useCommand(p)) {
											p.sendMessage(
													ChatColor.translateAlternateColorCodes('&',
															main.plugin
																	.getConfig().getString("Comfort,-sender-message")
															.replace("&p", p.getDisplayName()).
															replace("&t", t.getDisplayName())));
											t.sendMessage(
													ChatColor.translateAlternateColorCodes('&',
															main.plugin
																	.getConfig().getString("Comfort,-receiver-message")
															.replace("&p", p.getDisplayName()).
															replace("&t", t.getDisplayName())));
											// The loop covers every online player, sender and
											// target included, so with this on they also get the
											// broadcast beside their own message.
											if (main.plugin.getConfig()
													.getBoolean("Comfort,-all-people-see-messages?") == true) {
												for (Player a : Bukkit.getOnlinePlayers()) {
													a.sendMessage(
															ChatColor.translateAlternateColorCodes('&',
																	main.plugin
																			.getConfig()
																			.getString("Comfort,-Message-to-all")
																			.replace("&p", p.getDisplayName()).
																			replace("&t", t.getDisplayName())));
												}
											}
											// Writes Happy under Players.<lowercased name>.Mood,
											// then saves the Players store.
											if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
												main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood",
														"Happy");
												main.Players.saveConfig();
											}

											// All three must be true: the global effects switch,
											// Comfort,-Effects? and the target's own effects flag.
											if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")
													&& main.plugin.getConfig()
															.getBoolean("Comfort,-Effects?") == true
													&& main.Players.getBoolean(
															"Players." + t.getName().toLowerCase() + "." + "effects") == true) {

												t.playSound(t.getLocation(), Sound.ENTITY_VILLAGER_YES, 1, 1);
												// The hearts are spawned at the sender's location
												// but sent to the target's client.
												t.spigot().playEffect(p.getLocation(), Effect.HEART, 1, 1, 0F, 1F, 0F,
														1F, 50, 2);
											}
										}

										else {
											p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD
													+ Math.abs(c) + ChatColor.DARK_RED + " Seconds");
										}

									} else {
										p.sendMessage(ChatColor.DARK_RED + "Why are you trying to comfort yourself?");
									}
								} else
									p.sendMessage(ChatColor.DARK_RED + "You cannot comfort this person.");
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
		// Returning true suppresses Bukkit's usage message even when nothing was sent.
		return true;
	}
}
