/* Stand-in for the Bukkit API: the name, enchants, lore and unbreakable of an item. */
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String displayName;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private List<String> lore;
	private boolean unbreakable;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// ignoreLevelRestriction is ignored; Bukkit refuses levels above the enchantment's maximum
		// when it is false.
		return !Integer.valueOf(level).equals(enchants.put(ench, level));
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " '" + displayName + "'") + (enchants.isEmpty() ? "" : " " + enchants)
				+ (lore == null ? "" : " " + lore) + (unbreakable ? " unbreakable" : "");
	}
}
