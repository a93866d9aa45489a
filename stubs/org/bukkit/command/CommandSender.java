// Stand-in for the Bukkit 1.10 API, which no registry serves: whoever types a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
