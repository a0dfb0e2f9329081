/* Stand-in for the Bukkit API: a wandering trader, spawned with a few plain trades. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;

public class WanderingTrader extends Entity {
	private List<MerchantRecipe> recipes = new ArrayList<>();

	public WanderingTrader() {
		super(EntityType.WANDERING_TRADER);
		for (Material material : new Material[] {Material.DIAMOND, Material.BOOK}) {
			MerchantRecipe recipe = new MerchantRecipe(new ItemStack(material, 1), 0, 4, true);
			recipe.addIngredient(new ItemStack(Material.EMERALD, 5));
			recipes.add(recipe);
		}
	}

	/**
	 * Gives its live, changeable list, where Bukkit's getRecipes gives an immutable one.
	 */
	public List<MerchantRecipe> getRecipes() {
		return recipes;
	}

	public void setRecipes(List<MerchantRecipe> recipes) {
		this.recipes = new ArrayList<>(recipes);
	}
}
