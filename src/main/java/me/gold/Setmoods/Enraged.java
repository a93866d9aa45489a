/*
 * Sets the sender's mood to Enraged when moods are enabled and saves it in main.Players under the
 * lowercased name. If the player's effects entry (true when absent) and Mood-Effects? are both on,
 * every online player gets a repeating flame effect and wolf growl at the sender's current
 * location. A matching delayed task cancels each one after 200 ticks.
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

public class Enraged  implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		if(commandLabel.equalsIgnoreCase("enraged")) {
			if(args.length == 0) {
		if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
			main.Players.set("Players." + p.getName().toLowerCase() + "." + "Mood", "Enraged");
			main.Players.saveConfig();
			p.sendMessage(ChatColor.GOLD + "Your mood has been set to " + ChatColor.RED + "Enraged" + ChatColor.GOLD + ".");
			// Runs an effect
			if (main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "effects", true)&&main.plugin.getConfig().getBoolean("Mood-Effects?")==true) {
				for (final Player e : main.plugin.getServer().getOnlinePlayers()) {
					// First run at tick 1, then every 20 ticks: ticks 1, 21, ..., 181, ten runs
					// before the cancel at tick 200.
					int id = main.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(JavaPlugin.getPlugin(main.class), new Runnable() {
						@Override
						public void run() {
							e.spigot().playEffect(p.getLocation(), Effect.FLAME, 1, 1, 1, 1, 1, 1, 20, 1);
							e.playSound(p.getLocation(), Sound.ENTITY_WOLF_GROWL, 1, 1);
						}
						}, 1L, 20L);

					// This task closes over id, so the repeating task has to be scheduled first to
					// give it a value.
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
