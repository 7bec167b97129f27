/*
 * Plugin entry point: on enable it stores itself in the static field, writes default config values
 * to disk and binds the rank and reload executors, each given this instance for config access.
 */
package de.valleria.pexrank.main;

import de.valleria.pexrank.commands.rank_CMD;
import de.valleria.pexrank.commands.reload_CMD;
import de.valleria.pexrank.data.Data;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main plugin;

	public static Main getPlugin() {
		return plugin;
	}

	public static File config = new File("plugins/LobbySystem", "config.yml");

	public static YamlConfiguration cfg = YamlConfiguration
			.loadConfiguration(config);

	@Override
	public void onEnable() {
		plugin = this;
		Bukkit.getConsoleSender().sendMessage(
				Data.pr + "PEXRankAlias §aAktiviert!");
		registerConfig();

		try {
			// getCommand returns null for a command missing from plugin.yml; the resulting
			// exception is caught and only a console line is printed.
			getCommand("rank").setExecutor(new rank_CMD(this));
			getCommand("pexrankreload").setExecutor(new reload_CMD(this));
		} catch (Exception e) {
			System.out.println(Data.pr + "Fehler beim Laden der Listener");
		}
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(
				Data.pr + "PEXRankAlias §cDeaktiviert!");

	}

	public void registerConfig() {
		FileConfiguration cfg = getConfig();
		// Copies bundled defaults into the loaded config before saving, so missing keys appear in
		// the file.
		cfg.options().copyDefaults(true);
		saveConfig();
	}

}
