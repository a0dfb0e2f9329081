/* Stand-in for the Bukkit API: who runs a command. */
package org.bukkit.command;

public interface CommandSender {
	boolean isOp();

	void sendMessage(String message);
}
