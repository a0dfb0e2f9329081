/* Stand-in for the Bukkit API: a few kinds of item. */
package org.bukkit;

public enum Material {
	/**
	 * Only five kinds here, so other names give null, unlike Bukkit, which knows every item.
	 */
	STICK, EMERALD, DIAMOND, DIAMOND_SWORD, BOOK;

	public static Material getMaterial(String name) {
		for (Material material : values())
			if (material.name().equals(name)) return material;
		return null;
	}
}
