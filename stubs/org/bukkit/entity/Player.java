// Stand-in for the Bukkit 1.10 API, which no registry serves: an online player.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Player extends CommandSender {
	String getDisplayName();

	void playSound(Location location, Sound sound, float volume, float pitch);

	Location getLocation();

	void setVelocity(Vector velocity);

	void damage(double amount);

	void setPlayerWeather(WeatherType type);

	Spigot spigot();

	/** Spigot's part of the player: effects that only this player sees. */
	abstract class Spigot {
		public abstract void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius);
	}
}
