/*
 * Carries out the punch command: a player names one online target, and both get configured chat
 * messages. The checks run in a fixed order: the command label, the argument count, the global and
 * per-action config switches, whether the target is online and opted in, that the target is not
 * the sender, and the shared cooldown. When every check passes, the code may broadcast a message,
 * store the target's mood as "Hurt" in the player data file, and knock the target back with smoke
 * and a zero-damage hit.
 */
package me.gold.emotions;

import me.gold.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Punch implements CommandExecutor {
	

	/**
	 * Returns false only for non-player senders, which makes Bukkit show usage. Every other
	 * outcome returns true.
	 */
	public boolean onCommand(CommandSender sender, Command command,String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		Player t;
		// Computed before useCommand, from the elapsed seconds minus the configured Cooldown.
		// Example: 1 second elapsed with Cooldown 5 gives -4, shown as 4 in the wait message.
		double c = Math.ceil((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000L - main.plugin.getConfig().getInt("Cooldown"));

		if(commandLabel.equalsIgnoreCase("punch")){
			if(args.length == 1){
				// A null result leads to the "not online" reply.
				t = main.plugin.getServer().getPlayer(args[0]);
				if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?")){
					if(main.plugin.getConfig().getBoolean("Punch,-Enabled?")){
						if((sender instanceof Player)){				
							if(t != null ){
								// getBoolean defaults to false, so a target with no "enabled?"
								// entry cannot be punched.
								if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?")){
									if(t != p){
										// The effects below run only if the cooldown manager
										// accepts this use.
										if(main.plugin.cooldownManager.useCommand(p)){
											// Display names are substituted first, so any '&'
											// colour codes they contain are translated too.
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Punch,-sender-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											t.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Punch,-receiver-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											if(main.plugin.getConfig().getBoolean("Punch,-all-people-see-messages?")){
												// Sent to all online players, sender and target
												// included.
												for(Player a : Bukkit.getOnlinePlayers()){
													a.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Punch,-Message-to-all").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
												}
											}
											if(main.plugin.getConfig().getBoolean("Moods-Enabled?")){
												main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood", "Hurt");
												main.Players.saveConfig();
											}
											if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")){
												if(main.plugin.getConfig().getBoolean("Punch,-Effects?")){
													if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "effects")){
														// Multiplying by -2 reverses the target's own facing
														// direction and doubles it, so the push is backwards
														// from where the target looks, not away from the
														// sender.
														t.setVelocity(t.getLocation().getDirection().multiply(-2));
														t.spigot().playEffect(t.getLocation(), Effect.PARTICLE_SMOKE, 34, 0, 1, 1, 1, 1, 30, 2);
														// A damage amount of 0 takes no health.
														t.damage(0);
													}
												}
											}
										}
										else{
											p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD + Math.abs(c) + ChatColor.DARK_RED + " Seconds");
										}
									}
									else{
										p.sendMessage(ChatColor.DARK_RED + "Why are you trying to punch yourself?");
									}
								}
								else{
									p.sendMessage(ChatColor.DARK_RED + "You cannot punch this person.");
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
