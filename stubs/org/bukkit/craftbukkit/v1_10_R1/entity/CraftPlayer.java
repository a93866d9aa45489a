// Stand-in for the Minecraft 1.10 server (CraftBukkit v1_10_R1), which no registry serves: an online player.
// All that the player receives is printed as one line: "[Name] what", colour codes removed.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CraftPlayer implements Player {
	private final EntityPlayer entity;
	private final Location location;

	public CraftPlayer(EntityPlayer entity, Location location) {
		this.entity = entity;
		this.location = location;
	}

	public EntityPlayer getHandle() {
		return entity;
	}

	private void receive(String what) {
		System.out.println("[" + getName() + "] " + ChatColor.stripColor(what));
	}

	@Override
	public String getName() {
		return entity.getName();
	}

	@Override
	public String getDisplayName() {
		return getName();
	}

	@Override
	public void sendMessage(String message) {
		receive(message);
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	@Override
	public Location getLocation() {
		// Always the join spot, as one shared object; CraftBukkit returns a fresh copy of the
		// current position.
		return location;
	}

	@Override
	public void setVelocity(Vector velocity) {
		receive("velocity " + velocity);
	}

	@Override
	public void damage(double amount) {
		// Health is left unchanged here, unlike CraftBukkit, where it falls.
		receive("damage " + amount);
	}

	@Override
	public void setPlayerWeather(WeatherType type) {
		receive("weather " + type);
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
				receive("effect " + effect);
			}
		};
	}
}
