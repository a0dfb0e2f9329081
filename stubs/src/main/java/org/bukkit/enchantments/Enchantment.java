/* Stand-in for the Bukkit API: a few enchantments, found by their minecraft key. */
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public enum Enchantment {
	/**
	 * Only four enchantments here, so any other key gives null.
	 */
	KNOCKBACK, EFFICIENCY, SHARPNESS, UNBREAKING;

	public static Enchantment getByKey(NamespacedKey key) {
		for (Enchantment enchantment : values())
			if (("minecraft:" + enchantment.name().toLowerCase()).equals(key.toString())) return enchantment;
		return null;
	}
}
