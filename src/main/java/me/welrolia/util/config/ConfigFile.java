package me.welrolia.util.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigFile {
	private JavaPlugin plugin;
	private File file;
	private FileConfiguration config;
	
	public ConfigFile(JavaPlugin pl) {
		plugin = pl;
	}
	
	/**
	 * Create the file when it is missing, then load it.
	 * @param folder
	 * 		  The folder in the server's plugins folder.
	 * @param fileName
	 * 		  The name of the file, such as <code>trades.yml</code>.
	 */
	public void setup(String folder, String fileName) {
		// The parent of the data folder is the plugins folder, so this folder sits beside the
		// plug-in's own.
		File dir = new File(plugin.getDataFolder().getParentFile(), folder);
		dir.mkdirs();
		file = new File(dir, fileName);
		try {
			// Does nothing when the file exists, so edits survive; a failure is only logged.
			file.createNewFile();
		} catch(IOException e) {
			plugin.getLogger().severe("Could not create " + file);
		}
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	/**
	 * Write the config to its file.
	 */
	public void save(JavaPlugin pl) {
		try {
			config.save(file);
		} catch(IOException e) {
			pl.getLogger().severe("Could not save " + file);
		}
	}
	
	/**
	 * Read the config again from its file.
	 */
	public void reload(JavaPlugin pl) {
		config = YamlConfiguration.loadConfiguration(file);
	}
}
