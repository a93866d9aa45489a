/*
 * Carries out the scare command: a player names one online target, and both get configured chat
 * messages. The checks run in a fixed order: the command label, the argument count, the global and
 * per-action config switches, whether the target is online and opted in, that the target is not
 * the sender, and the shared cooldown. When every check passes, the code may broadcast a message
 * and store the target's mood as "Scared" in the player data file. It then sends the target a raw
 * mob-appearance particle packet and two sounds, using server-internal v1_10_R1 classes.
 */
package me.gold.emotions;

import me.gold.main.main;

import net.minecraft.server.v1_10_R1.EnumParticle;
import net.minecraft.server.v1_10_R1.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Scare implements CommandExecutor {
	

	/**
	 * Returns false only for non-player senders, which makes Bukkit show usage. Every other path
	 * returns true.
	 */
	public boolean onCommand(CommandSender sender, Command command,String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		Player t;
		// Worked out before useCommand, as elapsed seconds minus the configured Cooldown. Example:
		// 5 seconds elapsed with Cooldown 10 gives -5, shown as 5 in the wait message.
		double c = Math.ceil((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000L - main.plugin.getConfig().getInt("Cooldown"));

		if(commandLabel.equalsIgnoreCase("scare")){
			if(args.length == 1){
				// Null when nobody online matches, which triggers the "not online" reply.
				t = main.plugin.getServer().getPlayer(args[0]);
				if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?")){
					if(main.plugin.getConfig().getBoolean("Scare,-Enabled?")){
						if((sender instanceof Player)){				
							if(t != null ){
								// A missing "enabled?" key counts as false, so the target must
								// have opted in explicitly.
								if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?")){
									if(t != p){
										// The scare goes ahead only if the shared cooldown manager
										// accepts this use.
										if(main.plugin.cooldownManager.useCommand(p)){
											// Display names are inserted before colour codes are
											// translated.
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Scare,-sender-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											t.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Scare,-receiver-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											if(main.plugin.getConfig().getBoolean("Scare,-all-people-see-messages?")){
												// Goes to all online players, including the sender
												// and the target.
												for(Player a : Bukkit.getOnlinePlayers()){
													a.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Scare,-Message-to-all").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
												}
											}
											if(main.plugin.getConfig().getBoolean("Moods-Enabled?")){
												main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood", "Scared");
												main.Players.saveConfig();
											}
											if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")){
												if(main.plugin.getConfig().getBoolean("Scare,-Effects?")){
													if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "effects")){
														// The packet is built with server-internal classes
														// for one server build and sent straight to the
														// target's connection. The cast to CraftPlayer ties
														// this to that implementation, and only the target
														// sees the particle.
														PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.MOB_APPEARANCE, false, 0, 0, 0, 0, 0, 0, 0, 1);
														((CraftPlayer) t).getHandle().playerConnection.sendPacket(packet);
														
														// Both sounds play only for the target, one after
														// the other at full volume and normal pitch.
														t.playSound(t.getLocation(), Sound.ENTITY_GHAST_SCREAM, 1, 1);
														t.playSound(t.getLocation(), Sound.ENTITY_HORSE_DEATH, 1, 1);
													}
												}
											}
										}
										else{
											p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD + Math.abs(c) + ChatColor.DARK_RED + " Seconds");
										}
									}
									else{
										p.sendMessage(ChatColor.DARK_RED + "Why are you trying to scare yourself?");
									}
								}
								else{
									p.sendMessage(ChatColor.DARK_RED + "You cannot scare this person.");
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
