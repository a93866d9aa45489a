/*
 * Sets the sender's mood to Jealous when moods are enabled, storing it under the lowercased player
 * name in main.Players and saving at once. With the player's effects entry (true when absent) and
 * the global Mood-Effects? flag both on, each online player is shown an explosion effect and hears
 * a wolf growl once at the sender's position.
 */
package me.gold.Setmoods;

import me.gold.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Jealous  implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		if(commandLabel.equalsIgnoreCase("jealous")) {
			if(args.length == 0) {
		if (main.plugin.getConfig().getBoolean("Moods-Enabled?") == true) {
			main.Players.set("Players." + p.getName().toLowerCase() + "." + "Mood", "Jealous");
			main.Players.saveConfig();
			p.sendMessage(ChatColor.GOLD + "Your mood has been set to " + ChatColor.RED + "Jealous" + ChatColor.GOLD + ".");
			// Runs an effect
			if (main.Players.getBoolean("Players." + p.getName().toLowerCase() + "." + "effects", true)&&main.plugin.getConfig().getBoolean("Mood-Effects?")==true) {
				// Runs once per online player, and the sender is one of them, so with three
				// players online the sender's position gets three effect and sound sends.
				for (final Player e : main.plugin.getServer().getOnlinePlayers()) {

					e.spigot().playEffect(p.getLocation(), Effect.EXPLOSION, 1, 1, 1, 1, 1, 1, 40, 1);
					e.playSound(p.getLocation(), Sound.ENTITY_WOLF_GROWL, 1, 1);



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
