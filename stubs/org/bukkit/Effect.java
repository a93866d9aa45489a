// Stand-in for the Bukkit 1.10 API, which no registry serves: the effects this plug-in plays.
package org.bukkit;

public enum Effect {
	/**
	 * Only eight effects here, while Bukkit's enum has many more.
	 */
	EXPLOSION, FLAME, HEART, PARTICLE_SMOKE, POTION_SWIRL, SMOKE, WATERDRIP, WITHER_SHOOT
}
