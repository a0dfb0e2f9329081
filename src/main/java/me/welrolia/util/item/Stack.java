package me.welrolia.util.item;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Stack {
	
	/**
	 * Create an item without meta.
	 * @param material
	 * 		  The type of the item.
	 * @param amount
	 * 		  How many of it.
	 * @return The item.
	 */
	public static ItemStack createDefaultItem(Material material, int amount) {
		// Amount is passed on as given; nothing here refuses zero or a negative.
		return new ItemStack(material, amount);
	}
}
