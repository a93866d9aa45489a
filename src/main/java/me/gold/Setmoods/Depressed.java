/*
 * Sets the sender's mood to Depressed when moods are enabled, saving it under the player's
 * lowercased name in main.Players. With effects allowed for the player and globally, the sender's
 * personal weather turns to rain, and for each online player a repeating task shows water drips at
 * the sender's position. A delayed task cancels that task after 200 ticks and sets the sender's
 * weather back to clear.
 */
package me.gold.Setmoods;

import me.gold.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Depressed  implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		if(commandLabel.equalsIgnoreCase("depressed")) {
			if(args.length == 0) {
		if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
			main.Players.set("Players." + p.getName().toLowerCase() + "." + "Mood", "Depressed");
			main.Players.saveConfig();
			p.sendMessage(ChatColor.GOLD + "Your mood has been set to " + ChatColor.RED + "Depressed" + ChatColor.GOLD + ". Aww :(");
			// Runs an effect
			if (main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "effects", true)&&main.plugin.getConfig().getBoolean("Mood-Effects?")==true) {
				for (final Player e : main.plugin.getServer().getOnlinePlayers()) {

					// Player weather changes only what p sees, not the world's weather; the
					// delayed task below is what restores it.
					p.setPlayerWeather(WeatherType.DOWNFALL);

					// Starts at tick 10 and repeats every 5 ticks, so about 38 drip bursts play
					// before the cancel at tick 200.
					int id = main.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(JavaPlugin.getPlugin(main.class), new Runnable(){  
						@Override  
						public void run() {  
							e.spigot().playEffect(p.getLocation(), Effect.WATERDRIP, 1, 1, 1, 6, 1, 1, 20, 2);		
						}  
					}, 10L, 5L);  
					main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(JavaPlugin.getPlugin(main.class), new Runnable(){  
						@Override  
						public void run() { 
							// Cancelling by id stops only the repeating task scheduled for this
							// viewer; each viewer has its own pair.
							Bukkit.getScheduler().cancelTask(id);
							p.setPlayerWeather(WeatherType.CLEAR);
						}  
					}, 200L);  
				}
			}
		}
		else {
			p.sendMessage(ChatColor.DARK_RED + "Moods are not enabled. :(");
		}
		return true;
		}
	}
		// Only reached when arguments were given, so Bukkit prints the command usage.
		return false;
	}
}
