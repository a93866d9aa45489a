/*
 * Handles the annoy command. A player names one online target, and the configured messages go out
 * only when all checks pass: the global and annoy switches, the target's enabled? flag, a
 * not-yourself check and the sender's cooldown. The messages go to the sender, the target and,
 * optionally, every online player. The target's mood may then be stored as Annoyed, and a sound
 * with smoke particles loops for the target for about ten seconds. Each failed check answers the
 * sender with a dark red reason.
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
import org.bukkit.plugin.java.JavaPlugin;

public class Annoy implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

		
		// Non-player senders get false, which makes Bukkit print the command's usage.
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;

		// Whole seconds since the sender's last use minus Cooldown, and the long division
		// truncates first. With Cooldown 10 and a use 3.5 s ago this is 3 - 10 = -7, shown as 7
		// below.
		double c = Math.ceil(((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000)
				- main.plugin.getConfig().getInt("Cooldown"));
		// Any other label skips everything and still returns true.
		if (commandLabel.equalsIgnoreCase("annoy")) {
			if (args.length == 1) {
				// This how we define the receiver
				final Player t;
				// Looks the name up among online players; null leads to the not-online reply.
				t = main.plugin.getServer().getPlayer(args[0]);
				if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?") == true){
				if (main.plugin.getConfig().getBoolean("Annoy,-Enabled?") == true) {
					if (sender instanceof Player) {
						if (t != null) {
							// Per-target opt-in keyed by the lowercased name, so entries in
							// Players must use lowercase names.
							if (main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?") == true) {
								if (t != p) {
									// useCommand both checks and starts the cooldown, so it comes
									// after the other checks and a rejected request costs no
									// cooldown.
									if (main.plugin.cooldownManager.useCommand(p)) {
										// &p and &t in the configured text become the sender and
										// target display names, then & colour codes are
										// translated.
										p.sendMessage(
												ChatColor.translateAlternateColorCodes('&',
														main.plugin
																.getConfig().getString("Annoy,-sender-message")
														.replace("&p", p.getDisplayName()).
														replace("&t", t.getDisplayName())));
										t.sendMessage(
												ChatColor.translateAlternateColorCodes('&',
														main.plugin
																.getConfig().getString("Annoy,-receiver-message")
														.replace("&p", p.getDisplayName()).
														replace("&t", t.getDisplayName())));
										if (main.plugin.getConfig()
												.getBoolean("Annoy,-all-people-see-messages?") == true) {
											for (Player a : Bukkit.getOnlinePlayers()) {
												a.sendMessage(
														ChatColor.translateAlternateColorCodes('&',
																main.plugin
																		.getConfig()
																		.getString("Annoy,-Message-to-all")
																		.replace("&p", p.getDisplayName()).
																		replace("&t", t.getDisplayName())));
											}
										}
										if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
											main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood",
													"Annoyed");
											main.Players.saveConfig();
										}

										if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")
												&& main.plugin.getConfig()
														.getBoolean("Annoy,-Effects?") == true
												&& main.Players.getBoolean(
														"Players." + t.getName().toLowerCase() + "." + "effects") == true) {

											// Runs every 10 ticks after a 2-tick delay; the sound
											// and the smoke, placed at the sender's location, go
											// to the target's client.
											int id = main.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(
													JavaPlugin.getPlugin(main.class), new Runnable() {
														@Override
														public void run() {
															t.playSound(t.getLocation(), Sound.ENTITY_VILLAGER_AMBIENT,
																	1, 1);
															t.spigot().playEffect(
																	p.getLocation(),
																	Effect.PARTICLE_SMOKE, 1, 1, 0F, 1F, 0F, 1F, 50,
																	2);
														}
													}, 2L, 10L);
											// Cancels the loop by its id 200 ticks later; runs
											// fall at ticks 2, 12, ... 192, so twenty in all.
											main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(
													JavaPlugin.getPlugin(main.class), new Runnable() {

														@Override
														public void run() {
															Bukkit.getScheduler().cancelTask(id);

														}
													}, 200L);
										}
									}

									else {
										// Math.abs turns the negative c into the seconds left.
										p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD + Math.abs(c)
												+ ChatColor.DARK_RED + " Seconds");
									}

								} else {
									p.sendMessage(ChatColor.DARK_RED + "Why are you trying to annoy yourself?");
								}
							} else
								p.sendMessage(ChatColor.DARK_RED + "You cannot annoy this person.");
						} else
							p.sendMessage(ChatColor.DARK_RED + "They're not online.");
					}

				} else
					p.sendMessage(ChatColor.DARK_RED + "This command is not enabled.");
				}else p.sendMessage(ChatColor.DARK_RED + "Actions are not not enabled.");
			} else
				p.sendMessage(ChatColor.DARK_RED + "You must specify a player");

		}

		return true;
	}
}
