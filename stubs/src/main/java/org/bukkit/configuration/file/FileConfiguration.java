/* Stand-in for the Bukkit API: a configuration kept in a YAML file. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration extends ConfigurationSection {
	private final Options options = new Options();

	protected FileConfiguration(Map<String, Object> values) {
		super(values);
	}

	public Options options() {
		return options;
	}

	/** Writes the values, and the defaults that they lack when copyDefaults is on. */
	public void save(File file) throws IOException {
		if (options.copyDefaults && defaults != null)
			for (String path : defaults.getKeys(true))
				if (!(defaults.get(path) instanceof Map) && find(path) == null) set(path, defaults.get(path));
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// A missing parent folder makes this throw, unlike Bukkit, which creates it first.
		Files.write(file.toPath(), new Yaml(dumper).dump(values).getBytes(StandardCharsets.UTF_8));
	}

	public static class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
