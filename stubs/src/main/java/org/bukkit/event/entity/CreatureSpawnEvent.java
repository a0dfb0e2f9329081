/* Stand-in for the Bukkit API: a creature has spawned. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * There is no spawn reason or cancelling here, unlike Bukkit's event, which has both.
 */
public class CreatureSpawnEvent {
	private final Entity entity;

	public CreatureSpawnEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
