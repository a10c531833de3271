// Bukkit stand-in; asynchronous tasks run in the tick loop and a period of -1 runs once.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTask(Plugin plugin) { return runTaskTimer(plugin, 0, -1); }
    public BukkitTask runTaskAsynchronously(Plugin plugin) { return runTaskTimer(plugin, 0, -1); }
    public BukkitTask runTaskLater(Plugin plugin, long delay) { return runTaskTimer(plugin, delay, -1); }
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) { return Bukkit.getServer().getScheduler().runTaskTimer(plugin, this, delay, period); }
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) { return runTaskTimer(plugin, delay, period); }
}
