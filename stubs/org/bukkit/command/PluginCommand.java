// Stand-in for the Bukkit 1.10 API, which no registry serves: a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Hands the executor the label as typed; when it returns false the sender gets the usage. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// A null executor fails here, while Bukkit defaults it to the owning plug-in.
		boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
		if (!success) {
			sender.sendMessage(usageMessage);
		}
		return success;
	}
}
