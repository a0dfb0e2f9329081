package me.welrolia.util.chat;

import org.bukkit.ChatColor;

public class Color {
	
	/**
	 * Turn the <code>&</code> colour codes of a text into the server's.
	 * @param text
	 * 		  The text with <code>&</code> colour codes.
	 * @return The text in colour.
	 */
	public static String chat(String text) {
		// Only an & followed by a code the server knows is replaced.
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
