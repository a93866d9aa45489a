/*
 * Handles the highfive command with the same gatekeeping as the other actions: the target must be
 * online, have enabled? set and not be the sender, and the sender's cooldown must have expired.
 * The configured texts go to the sender, the target and optionally everyone online, and the
 * target's mood may become Excited. A lightning impact sound with potion swirl particles plays at
 * the target's own location.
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

public class Highfive implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		{ // highfive command

			// Non-players are turned away before the cast, and Bukkit then shows the usage.
			if(!(sender instanceof Player)){
				return false;
			}
			Player p = (Player) sender;

			// Truncation example: with Cooldown 5 and a last use 999 ms ago, 999 / 1000 = 0 and 0
			// - 5 = -5, so the wait reads 5.0.
			double c = Math.ceil(((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000)
					- main.plugin.getConfig().getInt("Cooldown"));
			if (commandLabel.equalsIgnoreCase("highfive")) {
				if (args.length == 1) {
					// This how we define the receiver
					final Player t;
					// Resolved against online players only; no match gives null.
					t = main.plugin.getServer().getPlayer(args[0]);
					if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?") == true){
					// This switch is read only after the global one, so with all actions off its
					// message is never shown.
					if (main.plugin.getConfig().getBoolean("Highfive,-Enabled?") == true) {
						if (sender instanceof Player) {
							if (t != null) {
								if (main.Players
										.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?") == true) {
									if (t != p) {
										// Only a true result records the use, and everything in
										// this branch runs after that stamp is set.
										if (main.plugin.cooldownManager.useCommand(p)) {
											p.sendMessage(
													ChatColor.translateAlternateColorCodes('&',
															main.plugin
																	.getConfig().getString("Highfive,-sender-message")
															.replace("&p", p.getDisplayName()).
															replace("&t", t.getDisplayName())));
											t.sendMessage(
													ChatColor.translateAlternateColorCodes('&',
															main.plugin
																	.getConfig().getString("Highfive,-receiver-message")
															.replace("&p", p.getDisplayName()).
															replace("&t", t.getDisplayName())));
											if (main.plugin.getConfig()
													.getBoolean("Highfive,-all-people-see-messages?") == true) {
												for (Player a : Bukkit.getOnlinePlayers()) {
													a.sendMessage(
															ChatColor.translateAlternateColorCodes('&',
																	main.plugin
																			.getConfig()
																			.getString("Highfive,-Message-to-all")
																			.replace("&p", p.getDisplayName()).
																			replace("&t", t.getDisplayName())));
												}
											}
											// Stores Excited, then saves the Players store.
											if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
												main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood",
														"Excited");
												main.Players.saveConfig();
											}

											// The target's own switch lives under the lowercase
											// key effects, next to its enabled? flag.
											if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")
													&& main.plugin.getConfig()
															.getBoolean("Highfive,-Effects?") == true
													&& main.Players.getBoolean(
															"Players." + t.getName().toLowerCase() + "." + "effects") == true) {

												t.playSound(t.getLocation(), Sound.ENTITY_LIGHTNING_IMPACT, 1, 1);
												// Unlike comfort and congratulate, these particles
												// are placed at the target's location.
												t.spigot().playEffect(
														t.getLocation(),
														Effect.POTION_SWIRL, 34, 0, 1, 1, 1, 1, 30, 2);
											}
										}

										else {
											// Reached only while the cooldown runs, so c here
											// comes from a real stamp.
											p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD
													+ Math.abs(c) + ChatColor.DARK_RED + " Seconds");
										}

									} else {
										p.sendMessage(ChatColor.DARK_RED + "Why are you trying to highfive yourself?");
									}
								} else
									p.sendMessage(ChatColor.DARK_RED + "You cannot highfive this person.");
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
		// True on every player path, so Bukkit never adds its usage line.
		return true;
	}
}
