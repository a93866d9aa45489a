/*
 * Carries out the kiss command: a player names one online target, and both get configured chat
 * messages. The checks run in a fixed order: the command label, the argument count, the global and
 * per-action config switches, whether the target is online and opted in, that the target is not
 * the sender, and the shared cooldown. When every check passes, the code may broadcast a message,
 * store the target's mood as "Happy" in the player data file, and play hearts and a sound for both
 * players.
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

public class Kiss implements CommandExecutor {
	

	/**
	 * Returns false only for non-player senders, which makes Bukkit show the command's usage text.
	 * Every other path, including each refusal, returns true after messaging the sender.
	 */
	public boolean onCommand(CommandSender sender, Command command,String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		Player t;
		// Computed before useCommand runs, so it reflects the cooldown state from before this
		// call. Example: 3 seconds since the stored time with Cooldown 10 gives 3 - 10 = -7, and
		// the wait message later shows Math.abs, i.e. 7.
		double c = Math.ceil((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000L - main.plugin.getConfig().getInt("Cooldown"));

		// If the command arrives under any other label, nothing is sent and the method still
		// returns true.
		if(commandLabel.equalsIgnoreCase("kiss")){
			if(args.length == 1){
				// Null when no online player matches, which is handled by the "not online" branch
				// below.
				t = main.plugin.getServer().getPlayer(args[0]);
				if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?")){
					if(main.plugin.getConfig().getBoolean("Kiss,-Enabled?")){
						if((sender instanceof Player)){				
							if(t != null ){
								// Reads the target's own opt-in from the player data file;
								// getBoolean yields false for a missing key, so a target with no
								// entry cannot be kissed.
								if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "enabled?")){
									if(t != p){
										// Messages, mood and effects happen only when useCommand
										// returns true; otherwise the sender gets the wait worked
										// out above.
										if(main.plugin.cooldownManager.useCommand(p)){
											// Placeholders are replaced before colour codes are
											// translated, so '&' codes inside display names are
											// also turned into colours.
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Kiss,-sender-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											t.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Kiss,-receiver-message").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
											if(main.plugin.getConfig().getBoolean("Kiss,-all-people-see-messages?")){
												// The loop covers every online player, so sender and
												// target get this line as well as their own
												// messages.
												for(Player a : Bukkit.getOnlinePlayers()){
													a.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Kiss,-Message-to-all").replace("&p", p.getDisplayName()).replace("&t", t.getDisplayName())));
												}
											}
											if(main.plugin.getConfig().getBoolean("Moods-Enabled?")){
												main.Players.set("Players." + t.getName().toLowerCase() + "." + "Mood", "Happy");
												main.Players.saveConfig();
											}
											if(main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")){
												if(main.plugin.getConfig().getBoolean("Kiss,-Effects?")){
													// The target's "effects" flag decides the effects
													// for both players, the sender included.
													if(main.Players.getBoolean("Players." + t.getName().toLowerCase() + "." + "effects")){
														// Shown only to this player: 30 heart particles,
														// spread 1 on each axis, within radius 2.
														p.spigot().playEffect(p.getLocation(), Effect.HEART, 34, 0, 1, 1, 1, 1, 30, 2);
														p.playSound(p.getLocation(), Sound.ENTITY_SLIME_SQUISH, 1, 1);
														t.spigot().playEffect(t.getLocation(), Effect.HEART, 34, 0, 1, 1, 1, 1, 30, 2);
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
										p.sendMessage(ChatColor.DARK_RED + "Why are you trying to kiss yourself?");
									}
								}
								else{
									p.sendMessage(ChatColor.DARK_RED + "You cannot kiss this person.");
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
