// Stand-in for the Bukkit 1.10 API, which no registry serves: a velocity or direction.
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	@Override
	public String toString() {
		// Bukkit joins with "," and no spaces.
		return x + ", " + y + ", " + z;
	}
}
