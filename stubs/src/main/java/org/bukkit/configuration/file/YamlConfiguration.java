/* Stand-in for the Bukkit API: loads a configuration from a YAML file. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			// Malformed YAML throws here, unlike Bukkit, which logs it and returns an empty
			// configuration.
			Map<String, Object> values = new Yaml().load(reader);
			if (values != null) config.values.putAll(values);
		} catch (IOException e) {
			// the configuration stays empty
		}
		return config;
	}
}
