package me.welrolia.wandering_trades.items;

import java.util.ArrayList;
import java.util.List;

import me.welrolia.wandering_trades.Random;
import me.welrolia.wandering_trades.WanderingTradesMain;

import org.bukkit.inventory.MerchantRecipe;

/**
 * This handles the trades which are stored in a config
 * @see TradeItem
 * @see TradesConfig
 */
public class Trades {

    private WanderingTradesMain plugin;

    private List<TradeItem> tradeItems;

    /**
     * Loads and handles everything about trading
     * <br>Based on the {@link MerchantRecipe} class
     * @param pl the main plugin instance
     */
    public Trades(WanderingTradesMain pl){
        this.plugin = pl;
        // The list comes from the config at construction and stays until reloadTrades swaps it.
        this.tradeItems = this.plugin.getTradesConfig().getTradeItems();
    }

    public void reloadTrades(){
        this.tradeItems = this.plugin.getTradesConfig().getTradeItems();
    }

    public int getAmountOfTrades(){
        return this.tradeItems.size();
    }

    /**
     * Randomly generate trades
     * @param maxItems the max
     * @return a list from 0 to max trades, highly based on chances
     */
    public List<MerchantRecipe> getRandomTrades(int maxItems){
        List<TradeItem> items = new ArrayList<>();
        // Each pick is drawn on its own, so the same trade can be picked more than once. A
        // maxItems of 0 or less returns an empty list.
        for(int i = 0; i < maxItems; i++){
            int index = Random.getIntZero(getAmountOfTrades());
            items.add(this.tradeItems.get(index));
        }

        List<MerchantRecipe> list = new ArrayList<>();

        // Each pick then rolls its own chance, so maxItems 3 can give anywhere from 0 to 3 trades.
        for(TradeItem item : items){
            MerchantRecipe recipe = item.getRecipe();
            if(recipe != null)
                list.add(recipe);
        }
        return list;
    }

    /**
     * Get all trades
     * @return get all trades but will be based on the chance given, so not guaranteed
     */
    public List<MerchantRecipe> getAllTrades(){
        List<MerchantRecipe> list = new ArrayList<>();
        // Every configured trade rolls once, so there are no duplicates, but it can still come
        // back empty.
        for(TradeItem item : this.tradeItems){
            MerchantRecipe recipe = item.getRecipe();
            if(recipe != null)
                list.add(recipe);
        }
        return list;
    }

}
