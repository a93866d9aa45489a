// Stand-in for the Bukkit 1.10 API, which no registry serves: tasks that the server runs tick by tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int nextId = 1;
	private long currentTick;

	private static class Task {
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(Runnable runnable, long nextRun, long period) {
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}
	}

	/** Runs the task after delay ticks, then every period ticks until it is cancelled. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A period below 1 repeats every tick here, while in Bukkit a negative period runs once.
		tasks.put(nextId, new Task(task, currentTick + Math.max(delay, 1), Math.max(period, 1)));
		return nextId++;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(nextId, new Task(task, currentTick + Math.max(delay, 1), -1));
		return nextId++;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/** Called by the server each tick: runs the tasks that are due, in the order they were scheduled. */
	public void mainThreadHeartbeat() {
		currentTick++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (tasks.containsKey(entry.getKey()) && task.nextRun <= currentTick) {
				if (task.period > 0) {
					task.nextRun += task.period;
				} else {
					tasks.remove(entry.getKey());
				}
				task.runnable.run();
			}
		}
	}
}
