/*
 * Keeps per-player cooldowns in memory: useCommand allows a use, and stamps the current time, only
 * once the previous stamp is older than the configured Cooldown seconds; getTime returns that
 * stamp, or -1 when none exists.
 */
package me.gold.cooldown;

import java.util.HashMap;
import java.util.Map;

import me.gold.main.main;

import org.bukkit.entity.Player;

public class Cooldown {
	private Map<Player, Long> commandTime = new HashMap<Player, Long>();
	private long cooldownTime;
	public Cooldown(main main) {
		cooldownTime = main.plugin.getConfig().getInt("Cooldown") * 1000L;
	}
	public boolean useCommand(Player player){
		System.out.println(cooldownTime);
		if(commandTime.containsKey(player)) {
			if(commandTime.get(player) >= System.currentTimeMillis() - cooldownTime) return false;
		}
				
		commandTime.put(player, System.currentTimeMillis());
		return true;
	}
	public long getTime(Player player) {
		try{
		return commandTime.get(player);
		}catch(NullPointerException e){
			return -1;
		}
	}
}
