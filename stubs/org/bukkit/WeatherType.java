// Stand-in for the Bukkit 1.10 API, which no registry serves: a player's own weather.
package org.bukkit;

public enum WeatherType {
	DOWNFALL, CLEAR
}
