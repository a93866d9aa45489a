// Stand-in for the Minecraft 1.10 server, which no registry serves: its console. It ticks 20 times a
// second and reads standard input a line at a time: "join NAME", "NAME /command args...", "/command args..."
// (run as the console, no Player) or "stop".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;

public class Main {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		CraftServer server = new CraftServer();
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				String line;
				while ((line = in.readLine()) != null) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		System.out.println("Done. Type: join NAME, NAME /command args..., /command args..., or stop");
		while (true) {
			long next = System.currentTimeMillis() + 50;
			server.tick();
			for (String line; (line = lines.poll()) != null;) {
				try {
					if (!server.console(line)) {
						return;
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}
}
