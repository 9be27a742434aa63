// Stand-in for a Minecraft server: it loads the plug-in, ticks and reads the console.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	final List<Player> players = new ArrayList<>();
	final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	final JavaPlugin plugin;
	long ticks;

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		while (true) {
			server.tick();
			while (console.ready()) server.command(console.readLine());
			Thread.sleep(50);
		}
	}

	public Server(String... names) throws Exception {
		Bukkit.server = this;
		for (String name : names) players.add(() -> name);
		plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public boolean command(String line) {
		// Any whole line reaches the plug-in unsplit; Bukkit dispatches only registered commands,
		// with arguments.
		return plugin.onCommand(System.out::println, () -> line, line, new String[0]);
	}

	public Server getScheduler() { return this; }

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {delay, period});
		// Ids here are the task count; Bukkit issues a unique id per scheduling.
		return tasks.size();
	}

	public void tick() {
		tasks.forEach((task, next) -> {
			if (next[0] == ticks) {
				next[0] += next[1];
				task.run();
			}
		});
		ticks++;
	}
}
