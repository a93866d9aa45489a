// Stand-in for the Bukkit 1.10 API, which no registry serves: a command, with the usage shown when it fails.
package org.bukkit.command;

public abstract class Command {
	protected String usageMessage;

	protected Command(String name) {
		this.usageMessage = "/" + name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
