/*
 * Drives the plug-in through the Server class: each test empties plugins/System, captures standard
 * output and starts a server. It then feeds console lines (join, cmd, set, close) and checks the
 * printed replies and the YAML files written. start and run reset the capture first, so each
 * returns only its own step's output, and a restart is server.stop() followed by start().
 */
package me.BelreVel.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.BelreVel.System.Config.ConfigManager;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

/** Loads the plug-in as the stand-in server does and drives it with its console lines. */
public class SystemTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void startWithoutData() throws Exception {
		// listFiles gives null when the folder does not exist yet, hence the empty array.
		File[] files = new File("plugins/System").listFiles();
		for (File file : files == null ? new File[0] : files) {
			file.delete();
		}
		// UTF-8 here and in toString keeps the § colour codes intact for the comparisons.
		java.lang.System.setOut(new PrintStream(out, true, "UTF-8"));
		start();
	}

	private String start() throws Exception {
		out.reset();
		server = new Server();
		server.load(getClass().getClassLoader());
		return out.toString("UTF-8");
	}

	/**
	 * Lines share one server in order; set or close for a name that never joined hits a null
	 * player and prints an Error line.
	 */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	private static FileConfiguration load(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/System/" + name));
	}

	@Test
	public void startLogsAndSetsEveryCommand() throws Exception {
		assertEquals("[System] Aktiviert", load("debug.yml").get("Info.3"));
		// A command with no executor would return false and print just "/name", so this output
		// shows both full names reach the plug-in.
		String opened = run("join Alex privatechest.use PrivateChest.Admin", "cmd Alex privatechest",
				"cmd Alex privatechestadmin Alex");
		// startsWith and endsWith skip the access notice the admin command prints before opening.
		assertTrue(opened.startsWith("Alex opens §eAlex\n"));
		assertTrue(opened.endsWith("Alex opens §ePRIVATECHEST:Alex\n"));
	}

	@Test
	public void firstJoinStoresOnlyUnknownPlayers() throws Exception {
		run("join Alex privatechest.use");
		assertEquals(1, load("priavatechest.yml").getInt("Alex.opened"));
		// Opening the chest and joining again gives 2, so the repeat join did not reset the entry
		// to 1.
		run("cmd Alex pc", "join Alex privatechest.use");
		assertEquals(2, load("priavatechest.yml").getInt("Alex.opened"));
	}

	@Test
	public void ownChestOpensEmptyForNewPlayer() throws Exception {
		assertEquals("Alex opens §eAlex\n", run("join Alex privatechest.use", "cmd Alex pc"));
	}

	@Test
	public void ownChestRefusesConsoleUnpermittedAndUnknown() throws Exception {
		// A false return makes the server print the bare usage; the console prints without a name
		// prefix.
		assertEquals("/pc\n", run("cmd console pc"));
		assertEquals("", run("join Bob", "cmd Bob pc"));
		run("join Alex privatechest.use");
		// Clearing Alex.opened in the static config makes the command return false for Alex.
		ConfigManager.privatechest.set("Alex.opened", null);
		assertEquals("[Alex] /pc\n", run("cmd Alex pc"));
	}

	@Test
	public void closingOwnChestSavesAcrossRestartWithoutEmptiedSlots() throws Exception {
		run("join Alex privatechest.use", "cmd Alex pc", "set Alex 0 DIAMOND 5", "set Alex 1 STONE 2");
		assertEquals("[Alex] §7PrivateChest gespeichert!\n", run("close Alex"));
		// Slot 1 is emptied before this close and only slot 0 is listed after restart, so emptied
		// slots are not kept.
		run("cmd Alex pc", "set Alex 1", "close Alex");
		server.stop();
		start();
		assertEquals("Alex opens §eAlex\n  0: DIAMOND x 5\n", run("join Alex privatechest.use", "cmd Alex pc"));
	}

	@Test
	public void adminOpensStoredChestOfAnother() throws Exception {
		run("join Alex privatechest.use", "cmd Alex pc", "set Alex 0 DIAMOND 5", "close Alex", "join Steve PrivateChest.Admin");
		assertEquals("Steve hat auf die Private Chest von Alex zugegriffen!\nSteve opens §ePRIVATECHEST:Alex\n  0: DIAMOND x 5\n",
				run("cmd Steve pcadmin Alex"));
	}

	@Test
	public void adminRefusesWrongArgumentsUnknownNamesAndOthers() throws Exception {
		String usage = "[Steve] §7Verwendung: /pcadmin <name>\n[Steve] /pcadmin\n";
		assertEquals(usage, run("join Steve PrivateChest.Admin", "cmd Steve pcadmin"));
		assertEquals(usage, run("cmd Steve pcadmin Alex Bob"));
		assertTrue(run("cmd Steve pcadmin Bob").endsWith("\n[Steve] §7Dieser Spieler existiert nicht!\n"));
		assertEquals("[Bob] /pcadmin\n", run("join Bob privatechest.use", "cmd Bob pcadmin Steve"));
		assertEquals("/pcadmin\n", run("cmd console pcadmin Steve"));
	}

	@Test
	public void closingAdminChestSavesUnderOwner() throws Exception {
		run("join Alex privatechest.use", "join Steve PrivateChest.Admin", "cmd Steve pcadmin Alex", "set Steve 0 GOLD 3");
		run("close Steve");
		assertTrue(run("cmd Alex pc").endsWith("  0: GOLD x 3\n"));
	}

	@Test
	public void failedSaveIsLoggedAndNumberingGoesOnAfterRestart() throws Exception {
		new File("plugins/System/priavatechest.yml").delete();
		// A directory with the chest file's name makes writing that file fail with an IOException.
		new File("plugins/System/priavatechest.yml").mkdir();
		run("join Alex");
		server.stop();
		start();
		FileConfiguration debug = load("debug.yml");
		assertTrue(debug.get("Error.1").toString().contains("priavatechest.yml"));
		assertEquals(2, debug.getInt("Amount.Error"));
		// Info.11 holding the second start's enable line shows the numbering continued from the
		// first run's entries.
		assertEquals("[System] Aktiviert", debug.get("Info.11"));
	}

	@Test
	public void fullDebugFileIsAnnouncedAtStart() throws Exception {
		String full = "[System] Die Debug Datei wird nach einem Neustart neu erstellt!\n";
		// An Info count of 98 or an Error count of 100 makes start print only the recreate notice.
		assertEquals(full, startWith("Info: 98"));
		assertEquals(full, startWith("Error: 100"));
	}

	private String startWith(String amount) throws Exception {
		// Stopping first lets onDisable finish its logging before debug.yml is replaced, e.g. by
		// "Amount: {Info: 98}".
		server.stop();
		Files.write(new File("plugins/System/debug.yml").toPath(), ("Amount: {" + amount + "}").getBytes());
		return start();
	}

	@Test
	public void stopLogsCancelAndDisable() throws Exception {
		server.stop();
		assertEquals("[System] Alle Aufgaben abgebrochen", load("debug.yml").get("Info.4"));
		assertEquals("[System] Deaktiviert", load("debug.yml").get("Info.5"));
	}
}
