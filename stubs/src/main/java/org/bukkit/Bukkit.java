// Stand-in for the Bukkit API: static access to the one stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {

	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
