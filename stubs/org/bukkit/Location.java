// Stand-in for the Bukkit 1.10 API, which no registry serves: a place in a world, with its facing.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	/**
	 * Fixed, with no getters or setters, unlike Bukkit's Location, which can be read and changed.
	 */
	private final World world;
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	/** The unit vector the yaw and pitch point along. */
	public Vector getDirection() {
		double xz = Math.cos(Math.toRadians(pitch));
		return new Vector(-xz * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), xz * Math.cos(Math.toRadians(yaw)));
	}
}
