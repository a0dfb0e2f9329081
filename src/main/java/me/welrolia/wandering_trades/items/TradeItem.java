package me.welrolia.wandering_trades.items;

import me.welrolia.wandering_trades.Random;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;

/**
 * This class handles how a {@link MerchantRecipe} is handled
 * @see TradesConfig
 * @see Trades
 */
public class TradeItem {

    private MerchantRecipe recipe;
    private ItemStack cost;
    private ItemStack secondCost;
    private int chance;

    /**
     * Setup a new TradeItem which will handle a {@link MerchantRecipe} how we want
     * @param result the output item of this trade
     * @param chance 0 - 100 chance this trade will show up
     * @param maxUses amount of uses before this trade can't be used anymore
     */
    public TradeItem(ItemStack result, int chance, int maxUses){
        this.chance = chance;
        // The recipe starts at 0 uses, with maxUses as its limit and the experience reward turned
        // on.
        this.recipe = new MerchantRecipe(result, 0, maxUses, true);
    }

    /**
     * Set the cost of this trade
     * @param cost made of 1 item
     */
    public void setCost(ItemStack cost){
        this.cost = cost;
        // addIngredient appends, so set the main cost before any secondary cost, and only once.
        this.recipe.addIngredient(this.cost);
    }

    /**
     * Optional: a second input for the cost
     * @param cost made of 1 item
     */
    public void setSecondaryCost(ItemStack cost){
        this.secondCost = cost;
        this.recipe.addIngredient(this.secondCost);
    }

    /**
     * Generate the trade
     * @return the trade that was random generated
     */
    public MerchantRecipe getRecipe(){
        // A failed roll returns null, so callers must check for it. Every successful roll returns
        // this same recipe object.
        if(!Random.chance(this.chance))return null;
        return this.recipe;
    }

}
