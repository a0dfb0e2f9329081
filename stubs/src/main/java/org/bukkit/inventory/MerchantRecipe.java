/* Stand-in for the Bukkit API: a trade, its ingredients for its result. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MerchantRecipe {
	private final ItemStack result;
	private final int maxUses;
	private final List<ItemStack> ingredients = new ArrayList<>();

	/**
	 * Uses and experienceReward are dropped here; Bukkit's recipe keeps both.
	 */
	public MerchantRecipe(ItemStack result, int uses, int maxUses, boolean experienceReward) {
		this.result = result;
		this.maxUses = maxUses;
	}

	public void addIngredient(ItemStack item) {
		ingredients.add(item);
	}

	@Override
	public String toString() {
		return ingredients.stream().map(ItemStack::toString).collect(Collectors.joining(" + ")) + " -> " + result + " (max uses " + maxUses + ")";
	}
}
