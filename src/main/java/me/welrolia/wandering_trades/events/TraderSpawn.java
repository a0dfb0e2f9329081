/*
 * Changes the recipes of every wandering trader that spawns, based on the display-all and replace
 * settings. The trader's current recipes are copied into a new list, which gets extended and set
 * back when trades are added rather than replaced.
 */
package me.welrolia.wandering_trades.events;

import java.util.ArrayList;
import java.util.List;

import me.welrolia.wandering_trades.WanderingTradesMain;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.WanderingTrader;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.MerchantRecipe;

public class TraderSpawn implements Listener {
	private WanderingTradesMain plugin;
	
	public TraderSpawn(WanderingTradesMain pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onSpawn(CreatureSpawnEvent event) {
		if(event.getEntity().getType() != EntityType.WANDERING_TRADER) return;
		WanderingTrader trader = (WanderingTrader) event.getEntity();
		List<MerchantRecipe> newTrades;
		List<MerchantRecipe> oldTrades = new ArrayList<MerchantRecipe>();
		oldTrades.addAll(trader.getRecipes());
		
		// When display-all is on, every configured trade is used and max-trades is ignored.
		if(plugin.displayAllTrades()) {
			newTrades = plugin.getTrades().getAllTrades();
			if(plugin.replaceTrades()) {
				trader.setRecipes(newTrades);
			} else {
				for(MerchantRecipe r : newTrades)
					oldTrades.add(r);
				trader.setRecipes(oldTrades);
			}
			return;
		} else if(plugin.replaceTrades()) {
			int maxTrades = plugin.getMaxTrades();
			newTrades = plugin.getTrades().getRandomTrades(maxTrades);
			trader.setRecipes(newTrades);
			return;
		} else {
			// Only free slots are filled: with max-trades 6 and 4 existing recipes, 2 random
			// trades are appended, and with 6 or more existing recipes nothing changes.
			int maxTrades = plugin.getMaxTrades() - oldTrades.size();
			if(maxTrades < 1) return;
			newTrades = plugin.getTrades().getRandomTrades(maxTrades);
			for(MerchantRecipe r : newTrades)
				oldTrades.add(r);
			trader.setRecipes(oldTrades);
			return;
		}
	}
	
}
