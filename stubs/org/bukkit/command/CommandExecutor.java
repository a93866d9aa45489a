// Stand-in for the Bukkit 1.10 API, which no registry serves: the handler a plug-in sets on its command.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
