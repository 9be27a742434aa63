// Stand-in for org.bukkit.Bukkit.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public class Bukkit {
	public static Server server;

	public static Collection<? extends Player> getOnlinePlayers() { return server.players; }

	/**
	 * Only prints to standard output; Bukkit sends it to online players and the console.
	 */
	public static void broadcastMessage(String message) { System.out.println(message); }
}
