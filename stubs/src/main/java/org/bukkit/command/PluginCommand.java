// Stand-in for the Bukkit API's org.bukkit.command.PluginCommand: a plugin.yml command, run by its executor
// once the sender holds its permission.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, String permission, String usage, JavaPlugin plugin) {
		super(name, permission, usage);
		this.plugin = plugin;
		this.executor = plugin;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (getPermission() != null && !sender.hasPermission(getPermission())) {
			// This fixed text is always sent, while Bukkit sends the command's permission-message
			// when plugin.yml sets one.
			sender.sendMessage("\u00A7cI'm sorry, but you do not have permission to perform this command.");
			return true;
		}
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done && getUsage() != null) {
			sender.sendMessage(getUsage().replace("<command>", label));
		}
		return done;
	}
}
