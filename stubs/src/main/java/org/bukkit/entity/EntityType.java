/* Stand-in for the Bukkit API: the kinds of creature that the server spawns. */
package org.bukkit.entity;

public enum EntityType {
	WANDERING_TRADER, ZOMBIE
}
