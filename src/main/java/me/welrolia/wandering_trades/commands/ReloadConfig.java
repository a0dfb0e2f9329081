/*
 * Runs the tradesreload command, which the constructor registers this class to handle. It rejects
 * non-operators, then reloads config.yml, trades.yml and the trade list, in that order, so the
 * trades are rebuilt after their files are re-read.
 */
package me.welrolia.wandering_trades.commands;

import me.welrolia.wandering_trades.WanderingTradesMain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadConfig implements CommandExecutor {
	private WanderingTradesMain plugin;
	
	public ReloadConfig(WanderingTradesMain pl) {
		plugin = pl;
		plugin.getCommand("tradesreload").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning true here avoids Bukkit also printing the usage text.
		if(!plugin.isCommandSenderOp(sender)) return true;
		// Any argument returns false, which shows the command's usage.
		if(args.length != 0) return false;
		plugin.reloadConfig();
		plugin.getTradesConfig().reloadConfig();
		plugin.getTrades().reloadTrades();
		sender.sendMessage("WanderingTrades reloaded");
		return true;
	}

}
