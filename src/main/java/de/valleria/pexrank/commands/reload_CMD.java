/*
 * Reloads the plugin's config for senders with the rank.reload permission, so edited message
 * templates apply to later rank commands; others get the no-permission message.
 */
package de.valleria.pexrank.commands;

import de.valleria.pexrank.data.Data;
import de.valleria.pexrank.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class reload_CMD implements CommandExecutor {

	public reload_CMD(Main plugin) {
		this.plugin = plugin;
	}

	private Main plugin;

	public boolean onCommand(CommandSender sender, Command cmd, String lable,
			String[] args) {

		if (sender.hasPermission("rank.reload")) {
			plugin.reloadConfig();
			sender.sendMessage(Data.pr + "§aDie Config.yml wurde neu geladen!");
		} else {
			sender.sendMessage(Data.noperm);
		}
		return true;
	}
}
