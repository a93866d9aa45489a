/*
 * Runs the yell command along the same chain of checks as slap: one online target, global and
 * per-command switches, the target's opt-out flag, a self check and the shared cooldown. On
 * success it sends the configured messages and may set the target's mood to Sad. It may also start
 * a repeating task of villager sounds and smoke, which a second scheduled task cancels by its id.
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

public class Yell implements CommandExecutor { 
	 	@SuppressWarnings({ "deprecation", "unused" })
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	 		if (!(sender instanceof Player)) {
	 			return false;
	 		}
	 		Player p = (Player) sender;
	 		// Seconds left, worked out as in slap: elapsed milliseconds over 1000 minus Cooldown,
	 		// printed through Math.abs.
	 		double cooldown = (Math.ceil( ((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000) - main.plugin.getConfig().getInt("Cooldown") )) ;  
	        if (label.equalsIgnoreCase("yell")) {
		 		if (args.length == 1) {
					Player sendTo = main.plugin.getServer().getPlayer(args[0]);
	  	if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?")) {
		 		if (main.plugin.getConfig().getBoolean("Yell,-Enabled?")) {
	      if (sender instanceof Player) {
		    
			if (sendTo != null) {
				// A target whose enabled? flag under their lowercased name is false is refused
				// before the self check or cooldown is reached.
				if(main.Players.getBoolean("Players."+sendTo.getName().toLowerCase()+"."+"enabled?")) {
			if (sendTo != p) {
			if (main.plugin.cooldownManager.useCommand(p)) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Yell,-sender-message").replace("&p",p.getDisplayName()).replace("&t", sendTo.getDisplayName())));
		    sendTo.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Yell,-receiver-message").replace("&p",p.getDisplayName()).replace("&t", sendTo.getDisplayName())));
		    if(main.plugin.getConfig().getBoolean("Yell,-all-people-see-messages?")) {
		   for(Player pl : Bukkit.getOnlinePlayers()) {
		    	// Sent to every online player, including the sender and the target.
		    	pl.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Yell,-Message-to-all").replace("&p",p.getDisplayName()).replace("&t", sendTo.getDisplayName())));
		   }	
		    }
		    if(main.plugin.getConfig().getBoolean("Moods-Enabled?")) {
		    	main.Players.set("Players."+sendTo.getName().toLowerCase()+"."+"Mood", "Sad");
		    	main.Players.saveConfig();
		    }
		    if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")) {
		    	// Effects here hinge on the Sad,-Effects? key, together with the global effects
		    	// switch and the target's own effects flag.
		    	if (main.plugin.getConfig().getBoolean("Sad,-Effects?")) {
		    		if (main.Players.getBoolean("Players."+sendTo.getName().toLowerCase()+"."+"effects")) {
		    			// repeat the sound and smoke every 10 ticks, then stop after 200 ticks
		    			int id = main.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(JavaPlugin.getPlugin(main.class), new Runnable(){
		                    // With a 2-tick delay and a 10-tick period this fires at ticks 2, 12
		                    // and so on up to 192. That is 20 runs before the cancel at tick 200,
		                    // about ten seconds at the normal 20 ticks per second.
		                    public void run(){
		                        // Locations are read on each run, so the sound follows the target
		                        // and the smoke follows the sender as they move.
		                        sendTo.playSound(sendTo.getLocation(), Sound.ENTITY_VILLAGER_AMBIENT, 1, 1);
		                        sendTo.spigot().playEffect(p.getLocation(), Effect.PARTICLE_SMOKE, 1, 1, 0F, 1F, 0F, 1F, 50, 2);
		                    }
		                },2L, 10L);
		
		                // This one-shot task is the only thing that stops the repeating loop. The
		                // anonymous class can capture id because id is never reassigned.
		                main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(JavaPlugin.getPlugin(main.class), new Runnable(){
		                    public void run(){
		                        Bukkit.getScheduler().cancelTask(id);

		                    }
		                }, 200L);
		    		}
		    	}
		    }
				       		 } else {
				   			 p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD + Math.abs(cooldown) + ChatColor.DARK_RED + " Seconds");
				   		 }
		        }  else {
		   			 p.sendMessage(ChatColor.DARK_RED + "Why are you trying to yell at yourself?");
		   		 }
				} else {
					p.sendMessage(ChatColor.DARK_RED + "You cannot yell at this person.");
				}
		 		} else {
					p.sendMessage(ChatColor.DARK_RED + "They're not online.");}
		      
	}
	  	} else {
	  		p.sendMessage(ChatColor.DARK_RED + "This command is not enabled.");}  
	  	}else {
	  		p.sendMessage(ChatColor.DARK_RED + "Actions are not not enabled.");}
			} else {
				p.sendMessage(ChatColor.DARK_RED + "You must specify a player");
			}
		}
	      // As in Slap, every outcome has its own reply, so the server adds no usage text.
	      return true;
	 	}
}
