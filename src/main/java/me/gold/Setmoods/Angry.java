/*
 * Sets the sender's mood to Angry when moods are enabled, storing it under Players.<lowercased
 * name>.Mood in main.Players and saving straight after. If the player's own effects entry (read as
 * true when absent) and the global Mood-Effects? flag are both on, each online player sees flames
 * and hears a wolf growl at the sender's position. One repeating task per viewer drives the
 * effect, and a delayed task stops it after 200 ticks.
 */
package me.gold.Setmoods;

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

public class Angry  implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		if(commandLabel.equalsIgnoreCase("angry")) {
			if(args.length == 0) {
		if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
			main.Players.set("Players." + p.getName().toLowerCase() + "." + "Mood", "Angry");
			main.Players.saveConfig();
			p.sendMessage(ChatColor.GOLD + "Your mood has been set to " + ChatColor.RED + "angry" + ChatColor.GOLD + ".");
			// Runs an effect
			if (main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "effects", true)&&main.plugin.getConfig().getBoolean("Mood-Effects?")==true) {
				for (final Player e : main.plugin.getServer().getOnlinePlayers()) {
					// Starts at tick 5 and repeats every 20 ticks, so before the cancel at tick
					// 200 it runs at ticks 5, 25, ..., 185, ten times; p's location is read on
					// each run, so the effect follows the player as they move.
					int id = main.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(JavaPlugin.getPlugin(main.class), new Runnable() {
						@Override
						public void run() {
							e.spigot().playEffect(p.getLocation(), Effect.FLAME, 1, 1, 1, 1, 1, 1, 20, 1);
							e.playSound(p.getLocation(), Sound.ENTITY_WOLF_GROWL, 1, 1);
						}
						}, 5L, 20L);

					main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(JavaPlugin.getPlugin(main.class), new Runnable() {
						@Override
						public void run() {
							Bukkit.getScheduler().cancelTask(id);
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
