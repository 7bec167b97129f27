/*
 * Runs the plug-in end to end on the stub server and checks what it prints to standard output.
 * Each test feeds console lines that either join a player with permissions, act as a player, or
 * run a console command. Before every test the config file is deleted, so each test starts from a
 * freshly written default config.
 */
package de.valleria.pexrank;

import static org.junit.Assert.*;

import de.valleria.pexrank.data.Data;
import de.valleria.pexrank.main.Main;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;

public class PexRankTest {

	File config = new File("plugins/PEXRankAlias/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void enable() throws Exception {
		config.delete();
		// UTF-8 with autoflush keeps the § colour codes intact and puts every println in the
		// buffer at once.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.start();
		// Drains the enable output so each test sees only its own lines.
		run();
	}

	String run(String... lines) throws Exception {
		for (String line : lines)
			Server.console(line);
		// Cutting out Data.pr keeps expected strings independent of its value, and the reset makes
		// the next call return only new output.
		String log = out.toString("UTF-8").replace(Data.pr, "");
		out.reset();
		return log;
	}

	@Test
	public void enablesWritesConfigAndStops() throws Exception {
		System.setIn(new ByteArrayInputStream("stop\n".getBytes()));
		// main enables a second instance, reads stop at once and disables it, giving one enable
		// line and one disable line.
		Server.main(null);
		assertEquals("[CONSOLE] PEXRankAlias §aAktiviert!\n"
				+ "[CONSOLE] PEXRankAlias §cDeaktiviert!\n", run());
		assertNotNull(Main.getPlugin());
		assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8")
				.contains("Monate bekommen!"));
	}

	@Test
	public void playerRanksPlayer() throws Exception {
		assertTrue(run("join alice pexrank.use", "join bob", "as alice rank bob vip")
				.endsWith("[bob] §7Du hast den Rank §6vip §7bekommen!\n"
						+ "[alice] §7Du hast §6bob §7den Rank §6vip §7gegeben!\n"
						+ "CONSOLE issued server command: /pex user bob group set vip\n"));
	}

	@Test
	public void playerRanksPlayerForWeeksOrMonths() throws Exception {
		// 2 weeks are 2 × 7 × 86400 = 1209600 seconds.
		assertTrue(run("join alice pexrank.use", "join bob", "as alice rank bob 2 w vip")
				.endsWith("/pex user bob group add vip * 1209600\n"
						+ "[alice] §7Du hast §6bob §7den Rank §6vip §7für §62 §7Wochen gegeben!\n"
						+ "[bob] §7Du hast den Rank §6vip §7für §62 §7Wochen bekommen!\n"));
		// A month counts as 28 days: 3 × 28 × 86400 = 7257600 seconds.
		assertTrue(run("as alice rank bob 3 monat vip").endsWith("vip * 7257600\n"
				+ "[alice] §7Du hast §6bob §7den Rank §6vip §7für §63 §7Monate gegeben!\n"
				+ "[bob] §7Du hast den Rank §6vip §7für §63 §7Monate bekommen!\n"));
	}

	@Test
	public void refusesMistakes() throws Exception {
		assertEquals("bob issued server command: /rank alice vip\n[bob] " + Data.noperm
				+ "\n", run("join bob", "as bob rank alice vip"));
		assertTrue(run("join alice pexrank.use", "as alice rank bob")
				.endsWith("§e/rank <Spieler> <Rang>\n"));
		// tage is not an accepted unit, so the four-argument usage is shown.
		assertTrue(run("as alice rank bob 2 tage vip")
				.endsWith("§e/rank <Spieler> <Zeit> <Zeitform> <Rang>\n"));
	}

	@Test
	public void consoleRanksPlayer() throws Exception {
		assertTrue(run("join bob", "rank bob vip").endsWith("/pex user bob group set vip\n"
				+ "[CONSOLE] §7Du hast dem Spieler §6bob §7den Rank §6vip §7gegeben!\n"
				+ "[bob] §7Dir wurde der Rank §6vip §7gegeben!\n"));
		// carl never joined, yet the pex command is still issued.
		assertTrue(run("rank carl vip").contains("/pex user carl group set vip\n"));
	}

	@Test
	public void reloadsEditedConfig() throws Exception {
		// Only rank.messages.sender is set; getString falls back to the bundled defaults for every
		// other path.
		Files.write(config.toPath(), "rank: {messages: {sender: Neu}}".getBytes());
		assertTrue(run("join alice pexrank.use rank.reload", "as alice pexrankreload",
				"as alice rank carl vip").contains("§aDie Config.yml wurde neu geladen!\n"
				+ "alice issued server command: /rank carl vip\n[alice] Neu\n"));
		assertTrue(run("join bob", "as bob pexrankreload").endsWith(Data.noperm + "\n"));
		assertTrue(run("pexrankreload").endsWith("neu geladen!\n"));
	}
}
