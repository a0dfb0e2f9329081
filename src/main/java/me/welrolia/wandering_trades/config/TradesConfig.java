package me.welrolia.wandering_trades.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.welrolia.util.chat.Color;
import me.welrolia.util.config.ConfigFile;
import me.welrolia.util.item.Stack;
import me.welrolia.wandering_trades.WanderingTradesMain;
import me.welrolia.wandering_trades.items.TradeItem;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TradesConfig {
	private WanderingTradesMain plugin;
	private ConfigFile config;
	
	public TradesConfig(WanderingTradesMain pl) {
		plugin = pl;
        config = new ConfigFile(plugin);
        config.setup(plugin.getName(), "trades.yml");
	}
	
	public FileConfiguration getConfig() {
		return config.getConfig();
	}
	
	/**
	 * Retrieve a string from the config using the specified path.
	 * @param path
	 * 		  Where in the config to find the string.
	 * @return
	 * 		  The string at the specified path.
	 */
	public String getConfigString(String path) {
		return getConfig().getString(path);
	}
	
	/**
	 * Retrieve a double from the config using the specified path.
	 * @param path
	 * 		  Where in the config to find the double.
	 * @return
	 * 		  The double at the specified path.
	 */
	public double getConfigDouble(String path) {
		return getConfig().getDouble(path);
	}
	
	/**
	 * Set a new value for the specified path.
	 * Object is used as parameter to allow versatility.
	 * @param path
	 * 		  The location you want to set to a value.
	 * @param value
	 * 		  Can be a String, int, double, boolean, etc.
	 */
	public void setConfig(String path, Object value) {
		getConfig().set(path, value);
	}
	
	/**
	 * Save the current config <code>trades.yml.</code>
	 */
	public void saveConfig() {
		config.save(plugin);
	}
	
	/**
	 * Reload the current config <code>trades.yml.</code>
	 */
	public void reloadConfig() {
		config.reload(plugin);
	}
	
	public void createDefaults() {
		// Defaults are only written into an empty trades.yml; a file with any top-level key is
		// left as it is.
		if(getConfig().getKeys(false).size() > 0) return;
		List<String> itemLore = new ArrayList<String>();
		itemLore.add("&7Push back your enemies");
		List<String> costLore = new ArrayList<String>();
		costLore.add("&7Ka-ching!");
		List<String> secondCostLore = new ArrayList<String>();
		secondCostLore.add("&7Ka-ching!");
		String material = "knockback_stick.material";
		String materialCost = "knockback_stick.material_cost";
		String secondMaterialCost = "knockback_stick.second_material_cost";
		getConfig().addDefault(material+".type", "STICK");
		getConfig().addDefault(material+".display_name", "&6Stick of Knockback");
		getConfig().addDefault(material+".amount", 1);
		getConfig().addDefault(material+".unbreakable", false);
		getConfig().addDefault(material+".max_uses", 3);
		getConfig().addDefault(material+".enchants.knockback", 2);
		getConfig().addDefault(material+".lore", itemLore);
		getConfig().addDefault(materialCost+".type", "EMERALD");
		getConfig().addDefault(materialCost+".display_name", "&aEmerald");
		getConfig().addDefault(materialCost+".amount", 1);
		getConfig().addDefault(materialCost+".unbreakable", false);
		getConfig().addDefault(materialCost+".enchants.efficiency", 1);
		getConfig().addDefault(materialCost+".lore", costLore);
		getConfig().addDefault(secondMaterialCost+".type", "EMERALD");
		getConfig().addDefault(secondMaterialCost+".display_name", "&aEmerald");
		getConfig().addDefault(secondMaterialCost+".amount", 1);
		getConfig().addDefault(secondMaterialCost+".unbreakable", false);
		getConfig().addDefault(secondMaterialCost+".enchants.efficiency", 1);
		getConfig().addDefault(secondMaterialCost+".lore", secondCostLore);
		// Without copying defaults, the addDefault values stay in memory and are not saved to the
		// file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Create a list of all trades contained in the <code>trades.yml</code> file.
	 * Additional trades that are added manually to the file will also be added to the list.
	 * @return List<TradeItem>
	 * 		   The items with their costs.
	 */
	public List<TradeItem> getTradeItems(){
		// Each top-level key is one trade, whose child sections are "material", "material_cost"
		// and "second_material_cost".
		List<TradeItem> trades = new ArrayList<TradeItem>();
		TradeItem tradeItem = null;
		String id, material, keyType, keyAmount, keyDisplayName, keyUnbreakable, keyMaxUses, keyEnchants, keyLore;
		Set<String> ids, materials, enchants;
		ids = getConfig().getKeys(false);
		for(Iterator<String> iter = ids.iterator(); iter.hasNext();) {
			id = iter.next();
			// Every top-level key must be a section.
			materials = getConfig().getConfigurationSection(id).getKeys(false);
			for(Iterator<String> iterItem = materials.iterator(); iterItem.hasNext();) {
				material = iterItem.next(); 
				keyType = id+"."+material+".type";
				keyAmount = id+"."+material+".amount";
				keyDisplayName = id+"."+material+".display_name";
				keyUnbreakable = id+"."+material+".unbreakable";
				keyMaxUses = id+"."+material+".max_uses";
				keyEnchants = id+"."+material+".enchants";
				keyLore = id+"."+material+".lore";
				// The type must match a Material enum name; unknown names give null.
				Material type = Material.getMaterial(getConfig().getString(keyType));
				// A missing amount reads as 0.
				int amount = getConfig().getInt(keyAmount);
				ItemStack item = Stack.createDefaultItem(type, amount);
				ItemMeta meta = item.getItemMeta();
				if(getConfig().contains(keyDisplayName)) {
					String displayName = getConfig().getString(keyDisplayName);
					meta.setDisplayName(Color.chat(displayName));
				}
				if(getConfig().contains(keyUnbreakable)) {
					boolean ubreak = getConfig().getBoolean(keyUnbreakable);
					meta.setUnbreakable(ubreak);
				}
				if(getConfig().contains(keyEnchants)) {
					// Each key is an enchantment name under the minecraft namespace, e.g.
					// "knockback" becomes minecraft:knockback, and its value is the level.
					enchants = getConfig().getConfigurationSection(keyEnchants).getKeys(true);
					for(Iterator<String> iterEnchant = enchants.iterator(); iterEnchant.hasNext();) {
						String enchant = iterEnchant.next(); 
						NamespacedKey key = NamespacedKey.minecraft(enchant);
						Enchantment ench = Enchantment.getByKey(key);
						int level = getConfig().getInt(keyEnchants+"."+enchant); 
						// True allows levels above the normal maximum, such as efficiency 10.
						meta.addEnchant(ench, level, true);
					}
				}
				if(getConfig().contains(keyLore)) {
					List<String> lore = getConfig().getStringList(keyLore);
					// Colour codes are translated in place in the list that is then set as lore.
					for(int i=0; i<lore.size(); i++) {
						String s = Color.chat(lore.get(i));
						lore.set(i, s);
					}
					meta.setLore(lore);
				}
				item.setItemMeta(meta);
				// Section names are matched ignoring case; any other name builds an item that is
				// then not used.
				if(material.equalsIgnoreCase("material")) {
					int maxUses = getConfig().getInt(keyMaxUses);
					tradeItem = new TradeItem(item, 100, maxUses);
				} else if(material.equalsIgnoreCase("material_cost")) {
					// Relies on the "material" section being read before the cost sections of the
					// same trade, since it creates the trade item they are set on.
					tradeItem.setCost(item);
				} else if(material.equalsIgnoreCase("second_material_cost")) {
					tradeItem.setSecondaryCost(item);
				}
			}
			// One trade is added per top-level key, after all its sections are read.
			trades.add(tradeItem);
		}
		return trades;
	}
	
}
