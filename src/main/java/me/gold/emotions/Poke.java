/*
 * Carries out the poke command: a player names one online target, and both get configured chat
 * messages. The checks run in a fixed order: the command label, the argument count, the global and
 * per-action config switches, whether the target is online and opted in, that the target is not
 * the sender, and the shared cooldown. When every check passes, the code may broadcast a message,
 * store the target's mood as "Annoyed" in the player data file, and show smoke and a sound to the
 * target alone.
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

public class Poke implements CommandExecutor {
	

	/**
	 * Returns false only for non-player senders, which makes Bukkit print the usage text. Every
	 * refusal below returns true after a message to the sender.
	 */
	public boolean onCommand(CommandSender sender, Command command,String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		Player t;
		// Evaluated before the cooldown is consulted, so it describes the state before this use.
		// Example: 4 seconds elapsed with Cooldown 10 gives -6, and the message later shows 6.
		double c = Math.ceil((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000L - main.plugin.getConfig().getInt("Cooldown"));

		// Any other label falls through silently to return true.
		if(commandLabel.equalsIgnoreCase("poke")){
			if(args.length == 1){
				// Null when nobody online matches the argument.
				t = main.plugin.getServer().getPlayer(args[0]);
				if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?")){
					if(main.plugin.getConfig().getBoolean("Poke,-Enabled?")){
						if((sender instanceof Player)){				
							if(t != null ){
								// A missing per-player "enabled?" key reads as false, so targets
								// without a data entry are refused.
								if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?")){
									if(t != p){
										// Only a true result from the shared cooldown manager lets
										// the poke go ahead; otherwise the wait message uses c.
										if(main.plugin.cooldownManager.useCommand(p)){
											// Name substitution comes before colour translation,
											// so colour codes in display names also take effect.
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Poke,-sender-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											t.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Poke,-receiver-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											if(main.plugin.getConfig().getBoolean("Poke,-all-people-see-messages?")){
												// This goes to every online player, including the
												// sender and the target.
												for(Player a : Bukkit.getOnlinePlayers()){
													a.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Poke,-Message-to-all").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
												}
											}
											if(main.plugin.getConfig().getBoolean("Moods-Enabled?")){
												// Written into the shared player data and saved to
												// disk on each successful poke.
												main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood", "Annoyed");
												main.Players.saveConfig();
											}
											if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")){
												if(main.plugin.getConfig().getBoolean("Poke,-Effects?")){
													if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "effects")){
														// Only the target sees these 30 smoke particles and
														// hears the sound; the sender gets no effect.
														t.spigot().playEffect(t.getLocation(), Effect.PARTICLE_SMOKE, 34, 0, 1, 1, 1, 1, 30, 2);
														t.playSound(t.getLocation(), Sound.ENTITY_SLIME_SQUISH, 1, 1);	
													}
												}
											}
										}
										else{
											p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD + Math.abs(c) + ChatColor.DARK_RED + " Seconds");
										}
									}
									else{
										p.sendMessage(ChatColor.DARK_RED + "Why are you trying to poke yourself?");
									}
								}
								else{
									p.sendMessage(ChatColor.DARK_RED + "You cannot poke this person.");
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
