// Stand-in for the Minecraft 1.10 server (CraftBukkit v1_10_R1), which no registry serves. It does the host's
// part and no more: loads the plug-in that plugin.yml names, lets players join and type commands, and ticks.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private final JavaPlugin plugin;
	/** The server's console, no Player: what it receives is printed as "[CONSOLE] what". */
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + ChatColor.stripColor(message));
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** Creates the class that plugin.yml's main: names, gives it target/server/plugins/NAME/ and enables it. */
	public CraftServer() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File("target/server/plugins", description.getName()));
		plugin.onEnable();
	}

	/**
	 * Takes one console line: "join NAME", "NAME /command args...", "/command args..." (typed at the
	 * console itself) or "stop". Returns false on stop, after disabling the plug-in.
	 */
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (words.length == 2 && words[0].equals("join")) {
			CraftPlayer player = new CraftPlayer(new EntityPlayer(words[1]), new Location(world, 0, 64, 0));
			players.add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].startsWith("/")) {
			dispatch(console, words, 0);
		} else if (words.length >= 2 && words[1].startsWith("/")) {
			Player player = getPlayer(words[0]);
			if (player == null) {
				System.out.println("Nobody named " + words[0] + " is online.");
			} else {
				dispatch(player, words, 1);
			}
		} else if (!line.trim().isEmpty()) {
			System.out.println("Type: join NAME, NAME /command args..., /command args..., or stop");
		}
		return true;
	}

	/** Runs words[at], "/label", with the words after it as arguments. */
	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		// Unlike Bukkit, aliases from plugin.yml are not looked up.
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	/** One tick of the server: the scheduler runs what is due. */
	public void tick() {
		scheduler.mainThreadHeartbeat();
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Player getPlayer(String name) {
		// Only whole names match, ignoring case, while Bukkit's getPlayer also takes the closest
		// name starting with the text.
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
