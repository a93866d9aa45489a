/*
 * Carries out the rocket command: a player names one online target, and both get configured chat
 * messages. The checks run in a fixed order: the command label, the argument count, the global and
 * per-action config switches, whether the target is online and opted in, that the target is not
 * the sender, and the shared cooldown. When every check passes, the code may broadcast a message
 * and store the target's mood as "Scared" in the player data file. It can then launch the target
 * upward, with a world-visible particle effect and a sound that only the target hears.
 */
package me.gold.emotions;

import me.gold.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Rocket implements CommandExecutor {
	

	/**
	 * Returns false only for non-player senders, which makes Bukkit print usage. All other
	 * outcomes return true.
	 */
	public boolean onCommand(CommandSender sender, Command command,String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		Player t;
		// Taken before useCommand, so it shows the time left before this attempt. Example: 2
		// seconds elapsed with Cooldown 10 gives -8, displayed as 8.
		double c = Math.ceil((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000L - main.plugin.getConfig().getInt("Cooldown"));

		if(commandLabel.equalsIgnoreCase("rocket")){
			if(args.length == 1){
				// Null when no matching player is online.
				t = main.plugin.getServer().getPlayer(args[0]);
				if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?")){
					if(main.plugin.getConfig().getBoolean("Rocket,-Enabled?")){
						if((sender instanceof Player)){				
							if(t != null ){
								// A target with no "enabled?" entry reads as false and is refused.
								if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?")){
									if(t != p){
										// The message, mood and launch run only when the cooldown
										// manager accepts the use.
										if(main.plugin.cooldownManager.useCommand(p)){
											// Substitution happens before colour translation, so
											// colour codes in display names work.
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Rocket,-sender-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											t.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Rocket,-receiver-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											if(main.plugin.getConfig().getBoolean("Rocket,-all-people-see-messages?")){
												// Every online player receives this, including the
												// sender and the target.
												for(Player a : Bukkit.getOnlinePlayers()){
													a.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Rocket,-Message-to-all").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
												}
											}
											if(main.plugin.getConfig().getBoolean("Moods-Enabled?")){
												// Saved to disk immediately after each successful
												// rocket.
												main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood", "Scared");
												main.Players.saveConfig();
											}
											if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")){
												if(main.plugin.getConfig().getBoolean("Rocket,-Effects?")){
													if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "effects")){
														Location location = t.getLocation();
														// The y component is overwritten with 1.4 while x
														// and z keep the facing direction. Example: facing
														// level along -z, (0,0,-1) becomes (0,1.4,-1), so
														// the target flies up and forward.
														Vector velocity = location.getDirection();
														velocity.setY(1.4);
														t.setVelocity(velocity);
														
														// Uses the world's spigot() rather than the
														// player's, so nearby players also see the 30
														// particles, within radius 30.
														t.getLocation().getWorld().spigot().playEffect(t.getLocation(), Effect.WITHER_SHOOT, 0, 0, (float) 0.5, (float) 0.5, (float) 0.5, 0, 30, 30);
														t.playSound(t.getLocation(), Sound.ENTITY_ENDERDRAGON_FLAP, (float) 0.5, (float) 0.5);

													}
												}
											}
										}
										else{
											p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD + Math.abs(c) + ChatColor.DARK_RED + " Seconds");
										}
									}
									else{
										p.sendMessage(ChatColor.DARK_RED + "Why are you trying to rocket yourself?");
									}
								}
								else{
									p.sendMessage(ChatColor.DARK_RED + "You cannot rocket this person.");
								}
							}
							else{
								p.sendMessage(ChatColor.DARK_RED + "They're not online.");
							}
						}
					}
					else{
						p.sendMessage(ChatColor.DARK_RED + "This command is not enabled.");
					}
				}
				else{
					p.sendMessage(ChatColor.DARK_RED + "Actions are not not enabled.");
				}
			}
			else{
				p.sendMessage(ChatColor.DARK_RED + "You must specify a player");
			}
		}
		return true;
	}
}
