/* Stand-in for a Minecraft server: loads plugins/*.jar, then runs console lines until stop. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.WanderingTrader;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(File folder) {
		this.folder = folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Enables the plug-in whose plugin.yml the class loader holds. */
	public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, new File(folder, "plugins/" + name), description);
		System.out.println("[" + name + "] Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		plugins.add(plugin);
		return plugin;
	}

	public Entity spawn(EntityType type) throws ReflectiveOperationException {
		Entity entity = type == EntityType.WANDERING_TRADER ? new WanderingTrader() : new Entity(type);
		// The event has no spawn reason and cannot be cancelled, unlike Bukkit's
		// CreatureSpawnEvent, so every entity comes back spawned.
		pluginManager.callEvent(new CreatureSpawnEvent(entity));
		return entity;
	}

	/** Runs "summon <type>" or a plug-in's command. */
	public void dispatch(CommandSender sender, String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (words[0].equals("summon") && args.length == 1) {
			Entity entity = spawn(EntityType.valueOf(args[0].toUpperCase()));
			sender.sendMessage("Summoned " + entity.getType());
			if (entity instanceof WanderingTrader) ((WanderingTrader) entity).getRecipes().forEach(r -> sender.sendMessage(r.toString()));
			return;
		}
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				// execute here checks no permission before it calls the executor, whereas Bukkit's
				// PluginCommand tests the sender's permission first.
				command.execute(sender, words[0], args);
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
		CommandSender console = new CommandSender() {
			public boolean isOp() {
				return true;
			}

			public void sendMessage(String message) {
				System.out.println(message);
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.dispatch(console, line);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}
}
