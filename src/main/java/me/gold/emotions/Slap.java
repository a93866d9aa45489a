/*
 * Runs the slap command. A player names one online target, then a chain of checks must pass:
 * config switches, the target's per-player flag, a self check and the shared cooldown. On success
 * the sender, the target and optionally every online player get colored messages. The target's
 * mood may be set to Sad in the Players file, and they may be knocked back with smoke.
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

public class Slap implements CommandExecutor { 
	 	@SuppressWarnings({ "deprecation", "unused" })
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	 		// Only players can slap. Returning false lets the server show the command's usage text
	 		// to the console and other senders.
	 		if (!(sender instanceof Player)) {
	 			return false;
	 		}
	 		Player p = (Player) sender;

	 		// Seconds left on the sender's cooldown, computed before any check: elapsed
	 		// milliseconds since the recorded time, divided by 1000, minus the configured
	 		// Cooldown. With Cooldown 10 and 4000 ms elapsed this is 4 - 10 = -6, shown through
	 		// Math.abs as 6.
	 		double cooldown = (Math.ceil( ((System.currentTimeMillis() - main.plugin.cooldownManager.getTime(p)) / 1000) - main.plugin.getConfig().getInt("Cooldown") )) ;
	        if (label.equalsIgnoreCase("slap")) {
		 		if (args.length == 1) {
					Player sendTo = main.plugin.getServer().getPlayer(args[0]);
	  	if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-actions?")) {
		 		if (main.plugin.getConfig().getBoolean("Slap,-Enabled?")) {
	      if (sender instanceof Player) {
		    
			if (sendTo != null) {
				// The opt-out flag is read under the lowercased name, so a target called Steve is
				// looked up at Players.steve.enabled?.
				if(main.Players.getBoolean("Players."+sendTo.getName().toLowerCase()+"."+"enabled?")) {
			if (sendTo != p) {
			// Messages, mood and effects happen only when the cooldown manager accepts this use;
			// otherwise the wait computed above is shown.
			if (main.plugin.cooldownManager.useCommand(p)) {
			// Placeholders are replaced before color translation, so any & codes inside either
			// display name are colored too.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Slap,-sender-message").replace("&p",p.getDisplayName()).replace("&t", sendTo.getDisplayName())));
		    sendTo.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Slap,-receiver-message").replace("&p",p.getDisplayName()).replace("&t", sendTo.getDisplayName())));
		    if(main.plugin.getConfig().getBoolean("Slap,-all-people-see-messages?")) {
		   // Every online player, sender and target included, gets this broadcast on top of their
		   // own message.
		   for(Player pl : Bukkit.getOnlinePlayers()) {
		    	pl.sendMessage(ChatColor.translateAlternateColorCodes('&', main.plugin.getConfig().getString("Slap,-Message-to-all").replace("&p",p.getDisplayName()).replace("&t", sendTo.getDisplayName())));
		   }	
		    }
		    if(main.plugin.getConfig().getBoolean("Moods-Enabled?")) {
		    	main.Players.set("Players."+sendTo.getName().toLowerCase()+"."+"Mood", "Sad");
		    	// The Players file is written on each slap, so the new mood persists at once.
		    	main.Players.saveConfig();
		    }
		    if (main.plugin.getConfig().getBoolean("Enable-or-disable-all-effects?")) {
		    	if (main.plugin.getConfig().getBoolean("Slap,-Effects?")) {
		    		if (main.Players.getBoolean("Players."+sendTo.getName().toLowerCase()+"."+"effects")) {
		    			// getDirection is a unit vector, so negating it pushes the target straight
		    			// back from where they face.
		    			sendTo.setVelocity(sendTo.getLocation().getDirection().multiply(-1));
		    			sendTo.spigot().playEffect(sendTo.getLocation(), Effect.PARTICLE_SMOKE, 34, 0, 1F, 1F, 1F, 1F, 30, 2);
		    		}
		    	}
		    }
		    
				       		 } else {
				   			 p.sendMessage(ChatColor.DARK_RED + "You must wait " + ChatColor.GOLD + Math.abs(cooldown) + ChatColor.DARK_RED + " Seconds");
				   		 }
		        }  else {
		   			 p.sendMessage(ChatColor.DARK_RED + "Why are you trying to slap yourself?");
		   		 }
				} else {
					p.sendMessage(ChatColor.DARK_RED + "You cannot slap this person.");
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
	      // Every outcome above has its own reply, so the server adds no usage text.
	      return true;
	 	}
}
