/*
 * Sets up the plugin when the server enables it: it creates the trades.yml wrapper and fills in
 * defaults, builds the Trades object, copies the config.yml defaults, then registers the reload
 * command and the trader spawn listener. The fields are assigned before the command and listener
 * are registered, so they can reach them through the getters. The other getters read max-trades,
 * replace and display-all from config.yml on each call, so a reload takes effect on the next
 * spawn.
 */
package me.welrolia.wandering_trades;

import me.welrolia.util.chat.Color;
import me.welrolia.wandering_trades.commands.ReloadConfig;
import me.welrolia.wandering_trades.config.TradesConfig;
import me.welrolia.wandering_trades.events.TraderSpawn;
import me.welrolia.wandering_trades.items.Trades;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class WanderingTradesMain extends JavaPlugin {
	private TradesConfig tradesConfig;
	private Trades trades;
	
	public void onEnable() {
		tradesConfig = new TradesConfig(this);
		// Defaults are written only when trades.yml has no top-level keys, so user edits survive.
		tradesConfig.createDefaults();
		trades = new Trades(this);
		registerConfig();
		registerCommands();
		registerEvents();
	}
	
	public void onDisable() {}
	
	public void registerConfig() {
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
	}
	
	public void registerCommands() {
		new ReloadConfig(this);
	}
	
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new TraderSpawn(this), this);
	}
	
	public Trades getTrades() {return trades;}
	
	public TradesConfig getTradesConfig() {return tradesConfig;}
	
	public int getMaxTrades() { return getConfig().getInt("max-trades"); }
	
	public boolean replaceTrades() {
		return getConfig().getBoolean("replace");
	}
	
	public boolean displayAllTrades() {
		return getConfig().getBoolean("display-all");
	}
	
	/**
	 * Non-operators get two red messages and false, and callers stop there.
	 */
	public boolean isCommandSenderOp(CommandSender sender) {
		if(!sender.isOp()) {
			sender.sendMessage(Color.chat("&cYou cannot perform that command."));
			sender.sendMessage(Color.chat("&cContact administrators if you think this is an error."));
			return false;
		}
		return true;
	}

}
