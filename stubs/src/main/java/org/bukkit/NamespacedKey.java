/* Stand-in for the Bukkit API: a key such as minecraft:knockback. */
package org.bukkit;

public final class NamespacedKey {
	private final String key;

	private NamespacedKey(String key) {
		this.key = key;
	}

	public static NamespacedKey minecraft(String key) {
		// The key's characters go unchecked here, unlike Bukkit, which rejects an invalid key.
		return new NamespacedKey("minecraft:" + key);
	}

	@Override
	public String toString() {
		return key;
	}
}
