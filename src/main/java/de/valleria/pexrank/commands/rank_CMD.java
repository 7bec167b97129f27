/*
 * Handles the rank command: a player with the use permission either sets a target's group
 * permanently with two arguments or adds a timed group with four, while the console may only set a
 * group. Each player branch builds messages from config templates, turning & into § and filling
 * %p2%, %rank% and %time%, then runs the matching pex command as the console.
 */
package de.valleria.pexrank.commands;

import de.valleria.pexrank.data.Data;
import de.valleria.pexrank.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class rank_CMD implements CommandExecutor {
	/**
	 * Plugin instance whose config supplies the message templates; the config is read on every
	 * call, so a reload takes effect at once.
	 */
	private Main plugin;

	public rank_CMD(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String alable,
			String[] args) {
		// Non-player senders skip the permission check and go to the console branch below.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("pexrank.use")) {
				if (args.length == 2) {
					// If the target is offline, getPlayer returns null and the resulting exception
					// is swallowed, so only the sender is told and the group is still set.
					try {
						Player p2 = Bukkit.getPlayer(args[0]);
						String msg2 = plugin.getConfig().getString(
								"rank.messages.rankedplayer");

						msg2 = msg2.replaceAll("&", "§");
						msg2 = msg2.replaceAll("%p2%", p2.getName());
						msg2 = msg2.replaceAll("%rank%", args[1]);
						p2.sendMessage(Data.pr + msg2);

					} catch (Exception e) {
					}
					String msg1 = plugin.getConfig().getString(
							"rank.messages.sender");

					msg1 = msg1.replaceAll("&", "§");
					msg1 = msg1.replaceAll("%p2%", args[0]);
					msg1 = msg1.replaceAll("%rank%", args[1]);

					p.sendMessage(Data.pr + msg1);
					Bukkit.getServer().dispatchCommand(
							Bukkit.getServer().getConsoleSender(),
							("pex user " + args[0] + " group set " + args[1]));
				} else {
					if (args.length == 4) {
						// Four arguments mean player, amount, unit, group; the amount must be
						// digits only, so "2" passes while "-2" or "2w" falls through to the usage
						// message.
						if (args[1].matches("\\d+") && (args[2].equalsIgnoreCase("w")
								|| args[2].equalsIgnoreCase("wochen"))) {

							int woche = 604800;
							int anzahl = Integer.parseInt(args[1]);
							// Example: "/rank Name 2 w VIP" gives 2 * 604800 = 1209600, passed as
							// the last argument of the group add command.
							int ausgabe = (anzahl * woche);

							Bukkit.getServer()
									.dispatchCommand(
											Bukkit.getServer()
													.getConsoleSender(),
											("pex user " + args[0]
													+ " group add " + args[3]
													+ " * " + ausgabe));
							String msg3 = plugin.getConfig().getString(
									"timerank.messages.wochen.sender");

							msg3 = msg3.replaceAll("&", "§");
							msg3 = msg3.replaceAll("%p2%", args[0]);
							msg3 = msg3.replaceAll("%rank%", args[3]);
							msg3 = msg3.replaceAll("%time%", args[1]);

							p.sendMessage(Data.pr + msg3);
							try {
								Player p2 = Bukkit.getPlayer(args[0]);
								String msg6 = plugin
										.getConfig()
										.getString(
												"timerank.messages.wochen.rankedplayer");

								msg6 = msg6.replaceAll("&", "§");
								msg6 = msg6.replaceAll("%p2%", args[0]);
								msg6 = msg6.replaceAll("%rank%", args[3]);
								msg6 = msg6.replaceAll("%time%", args[1]);
								p2.sendMessage(Data.pr + msg6);

							} catch (Exception e) {
							}

						} else {
							if (args[1].matches("\\d+") && (args[2].equalsIgnoreCase("m")
									|| args[2].equalsIgnoreCase("monat"))) {
								// Four times the week value, so "/rank Name 1 m VIP" adds the
								// group with 2419200.
								int monat = 2419200;
								int anzahl = Integer.parseInt(args[1]);
								int ausgabe = (anzahl * monat);

								Bukkit.getServer()
										.dispatchCommand(
												Bukkit.getServer()
														.getConsoleSender(),
												("pex user " + args[0]
														+ " group add "
														+ args[3] + " * "
														+ ausgabe));

								String msg4 = plugin.getConfig().getString(
										"timerank.messages.monate.sender");

								msg4 = msg4.replaceAll("&", "§");
								msg4 = msg4.replaceAll("%p2%", args[0]);
								msg4 = msg4.replaceAll("%rank%", args[3]);
								msg4 = msg4.replaceAll("%time%", args[1]);
								p.sendMessage(Data.pr + msg4);
								try {

									Player p2 = Bukkit.getPlayer(args[0]);
									String msg5 = plugin
											.getConfig()
											.getString(
													"timerank.messages.monate.rankedplayer");

									msg5 = msg5.replaceAll("&", "§");
									msg5 = msg5.replaceAll("%p2%", args[0]);
									msg5 = msg5.replaceAll("%rank%", args[3]);
									msg5 = msg5.replaceAll("%time%", args[1]);
									p2.sendMessage(Data.pr + msg5);

								} catch (Exception e) {
								}

							} else {
								// Reached when the amount is not numeric or the unit is none of w,
								// wochen, m, monat.
								p.sendMessage(Data.pr
										+ "§4Bitte benutze: §e/rank <Spieler> <Zeit> <Zeitform> <Rang>");
							}
						}
					} else {
						p.sendMessage(Data.pr
								+ "§4Bitte benutze: §e/rank <Spieler> <Rang>");
					}
				}
			} else {
				p.sendMessage(Data.noperm);
			}
		} else {
			if (args.length == 2) {
				Player p2 = Bukkit.getPlayer(args[0]);
				// Falls back to the typed name when the player is not online, so the command is
				// still dispatched.
				String name = p2 == null ? args[0] : p2.getName();

				Bukkit.getServer().dispatchCommand(
						Bukkit.getServer().getConsoleSender(),
						("pex user " + name + " group set " + args[1]));

				// Unlike the player branch, these messages are fixed and not read from the config.
				sender.sendMessage(Data.pr + "§7Du hast dem Spieler §6"
						+ name + " §7den Rank §6" + args[1]
						+ " §7gegeben!");

				if (p2 != null) {
					p2.sendMessage(Data.pr + "§7Dir wurde der Rank §6" + args[1]
							+ " §7gegeben!");
				}

			} else {
				sender.sendMessage(Data.pr
						+ "§4Bitte benutze: §e/rank <Spieler> <Rang>");
			}
		}
		// Always returns true, so Bukkit never shows the command's usage text.
		return true;
	}
}
