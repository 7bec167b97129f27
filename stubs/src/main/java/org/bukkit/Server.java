// Stand-in for a Bukkit server: the API's part, and a host that loads the plug-in and reads console lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in from plugin.yml, registers its commands, then runs console lines until stop.
 */
public class Server {

	private final CommandSender console = new CommandSender("CONSOLE", null);
	final Map<String, Player> players = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();

	public boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " issued server command: /" + line);
		String[] args = line.split(" ");
		Command command = commands.get(args[0]);
		// An unset executor throws here, whereas Bukkit's PluginCommand falls back to the plugin
		// itself.
		return command != null && command.executor.onCommand(sender, command,
				args[0], Arrays.copyOfRange(args, 1, args.length));
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public static JavaPlugin start() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class
				.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"))
				.newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			Bukkit.getServer().commands.put((String) name, new Command());
		plugin.onEnable();
		return plugin;
	}

	public static void console(String line) {
		Server server = Bukkit.getServer();
		String[] words = line.split(" ");
		if (words[0].equals("join"))
			server.players.put(words[1], new Player(words[1], new HashSet<>(
					Arrays.asList(words).subList(2, words.length))));
		else if (words[0].equals("as"))
			server.dispatchCommand(server.players.get(words[1]),
					line.split(" ", 3)[2]);
		else
			server.dispatchCommand(server.console, line);
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
			try {
				console(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		plugin.onDisable();
	}
}
