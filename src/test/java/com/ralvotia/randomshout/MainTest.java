/*
 * Runs the shoutout plug-in on the stub server: an empty server, a shoutout to Alice, a reload
 * from a rewritten config, then an unknown command.
 */
package com.ralvotia.randomshout;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	@Test
	public void shoutsOutAndReloads() throws Exception {
		File config = new File("plugins/RandomPlayerShoutout/config.yml");
		// Without the file, the stub loads the bundled default config.
		config.delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		new Server().tick();
		assertTrue(out.toString("UTF-8").endsWith("Cannot find a Player to shoutout\n"));
		Server server = new Server("Alice");
		server.tick();
		assertTrue(out.toString("UTF-8").endsWith("\u00a76[RPS] \u00a7rShoutout to \u00a7bAlice\u00a7r!\n"));
		Files.writeString(config.toPath(), "Prefix: '&cNew'\nShoutoutMessage: Hi %player%\n");
		assertTrue(server.command("rpsreload"));
		// With the first tick these make 6000 ticks and print nothing after the reload message;
		// the next tick brings the new-format shoutout.
		for (int i = 1; i < 6000; i++) server.tick();
		assertTrue(out.toString("UTF-8").endsWith("\u00a7cNew \u00a7rPlugin Reloaded!\n"));
		server.tick();
		assertTrue(out.toString("UTF-8").endsWith("\u00a7cNew \u00a7rHi Alice\n"));
		assertFalse(server.command("help"));
	}
}
