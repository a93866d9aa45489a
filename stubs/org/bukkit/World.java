// Stand-in for the Bukkit 1.10 API, which no registry serves: a world, whose effects every player in it sees.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			System.out.println("[" + name + "] effect " + effect);
		}
	}
}
