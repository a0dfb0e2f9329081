/*
 * Drives the plug-in end to end through the Server class, with a fresh temporary folder for each
 * test: text is written under plugins/WanderingTrades, the plug-in is enabled from the test class
 * path, and files, recipes, spawned traders' trades or command replies are checked. enable sets
 * the server and plugin fields, so it comes before any call to spawn or run.
 */
package me.welrolia.wandering_trades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.WanderingTrader;
import org.bukkit.inventory.MerchantRecipe;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in, loaded from the test class path into a temporary server folder.
 */
public class WanderingTradesTest {
	/**
	 * Two trades in flow-style YAML: a sword that uses every item option and has two costs, and a
	 * diamond with one cost. One test compares the file to this text byte for byte.
	 */
	private static final String TWO_TRADES = "sword: {material: {type: DIAMOND_SWORD, amount: 1, display_name: '&bSharp &lSword', "
			+ "unbreakable: true, max_uses: 5, enchants: {sharpness: 3}, lore: ['&7Cuts deep']},\n"
			+ "  material_cost: {type: EMERALD, amount: 10}, second_material_cost: {type: BOOK, amount: 1}}\n"
			+ "diamond: {material: {type: DIAMOND, amount: 2, max_uses: 1}, material_cost: {type: EMERALD, amount: 3}}\n";
	@TempDir
	File folder;
	private Server server;
	private WanderingTradesMain plugin;
	
	private WanderingTradesMain enable() throws ReflectiveOperationException {
		server = new Server(folder);
		return plugin = (WanderingTradesMain) server.load(getClass().getClassLoader());
	}
	
	private File file(String name) {
		return new File(folder, "plugins/WanderingTrades/" + name);
	}
	
	private void write(String name, String text) throws IOException {
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
	
	@Test
	public void enableWritesDefaultsAndLeavesAnEditedTradesFileAlone() throws Exception {
		enable();
		FileConfiguration trades = YamlConfiguration.loadConfiguration(file("trades.yml"));
		assertEquals("STICK", trades.getString("knockback_stick.material.type"));
		FileConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
		assertEquals(Arrays.asList(8, false, false), Arrays.asList(config.get("max-trades"), config.get("replace"), config.get("display-all")));
		
		// A second enable over an edited file must leave its bytes alone. Any re-save would fail
		// here, since FileConfiguration.save writes block style while TWO_TRADES is in flow style.
		write("trades.yml", TWO_TRADES);
		enable();
		assertEquals(TWO_TRADES, new String(Files.readAllBytes(file("trades.yml").toPath()), StandardCharsets.UTF_8));
	}
	
	@Test
	public void everyTradeInTradesYmlBecomesARecipe() throws Exception {
		write("trades.yml", TWO_TRADES);
		// For the sword the text is built as the ingredients '10 EMERALD + 1 BOOK', then ' -> ',
		// then the result's amount, type and meta with '&b' turned into '§b', then '(max uses 5)'.
		// The trades keep their file order.
		assertEquals("[10 EMERALD + 1 BOOK -> 1 DIAMOND_SWORD '\u00A7bSharp \u00A7lSword' {SHARPNESS=3} [\u00A77Cuts deep] unbreakable (max uses 5), "
				+ "3 EMERALD -> 2 DIAMOND (max uses 1)]", enable().getTrades().getAllTrades().toString());
	}
	
	/**
	 * The settings are set in memory only; config.yml on disk is left unchanged.
	 */
	private List<MerchantRecipe> spawn(boolean displayAll, boolean replace, int maxTrades) throws Exception {
		plugin.getConfig().set("display-all", displayAll);
		plugin.getConfig().set("replace", replace);
		plugin.getConfig().set("max-trades", maxTrades);
		return ((WanderingTrader) server.spawn(EntityType.WANDERING_TRADER)).getRecipes();
	}
	
	@Test
	public void aSpawnedTraderGetsTheTradesTheSettingsCallFor() throws Exception {
		write("trades.yml", TWO_TRADES);
		List<MerchantRecipe> all = enable().getTrades().getAllTrades();
		// Built-in trades are compared by toString because MerchantRecipe has no equals; plug-in
		// trades compare equal only when they are the same objects.
		List<MerchantRecipe> own = new WanderingTrader().getRecipes();
		
		List<MerchantRecipe> recipes = spawn(true, false, 8);
		assertEquals(own.toString(), recipes.subList(0, own.size()).toString());
		assertEquals(all, recipes.subList(own.size(), recipes.size()));
		assertEquals(all, spawn(true, true, 8));
		
		// Five recipes are drawn from only two plug-in trades, so trades repeat, and containsAll
		// still passes on repeats.
		recipes = spawn(false, true, 5);
		assertEquals(5, recipes.size());
		assertTrue(all.containsAll(recipes));
		
		recipes = spawn(false, false, 5);
		assertEquals(own.toString(), recipes.subList(0, own.size()).toString());
		assertEquals(5, recipes.size());
		assertTrue(all.containsAll(recipes.subList(own.size(), 5)));
		// With max-trades equal to the two built-in trades, the trader keeps just those.
		assertEquals(own.toString(), spawn(false, false, own.size()).toString());
		
		// This must not throw: callEvent passes handler exceptions up, so a listener that fails on
		// a zombie fails the test.
		server.spawn(EntityType.ZOMBIE);
	}
	
	private List<String> run(boolean op, String line) throws Exception {
		List<String> messages = new ArrayList<String>();
		server.dispatch(new CommandSender() {
			public boolean isOp() {
				return op;
			}
			
			public void sendMessage(String message) {
				messages.add(message);
			}
		}, line);
		return messages;
	}
	
	@Test
	public void tradesreloadReadsBothFilesAgainForAnOpWithoutArguments() throws Exception {
		enable();
		write("trades.yml", TWO_TRADES);
		write("config.yml", "max-trades: 3\nreplace: true\n");
		
		assertEquals(Arrays.asList("\u00A7cYou cannot perform that command.", "\u00A7cContact administrators if you think this is an error."), run(false, "tradesreload"));
		// An argument gives back the plugin.yml usage, with its <command> replaced by the label,
		// and reloads nothing: the one default trade and max-trades 8 remain.
		assertEquals(Arrays.asList("/tradesreload"), run(true, "tradesreload now"));
		assertEquals(1, plugin.getTrades().getAmountOfTrades());
		assertEquals(8, plugin.getMaxTrades());
		
		assertEquals(Arrays.asList("WanderingTrades reloaded"), run(true, "tradesreload"));
		assertEquals(2, plugin.getTrades().getAmountOfTrades());
		assertEquals(3, plugin.getMaxTrades());
		assertTrue(plugin.replaceTrades());
	}
	
	@Test
	public void chanceIsNeverOutsideOneToAHundredAndAlwaysAtAHundred() {
		// Repeated because chance is random: 0 and 101 must never pass, and 100 must always pass.
		for(int i = 0; i < 1000; i++) {
			assertFalse(Random.chance(0) || Random.chance(101));
			assertTrue(Random.chance(100));
		}
	}
}
