/* Stand-in for the Bukkit API: what runs a command; false makes the server send its usage. */
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
