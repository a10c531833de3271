/*
 * Fetches the latest version of a Spigot resource by its id on an asynchronous task, then passes
 * the first whitespace-free token of the reply to the consumer. An empty reply calls nothing, and
 * an I/O failure only logs a warning. The consumer runs on that asynchronous thread, not the main
 * one.
 */
package com.fenrobex.hcfclasses.i;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class m {

    public m(final Plugin plugin, final int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void a(final Consumer<String> consumer) {
        new BukkitRunnable() {
            public void run() {
                try (final Scanner scanner = new Scanner(new URL("https://api.spigotmc.org/legacy/update.php?resource=" + m.this.resourceId).openStream())) {
                    if (scanner.hasNext()) {
                        consumer.accept(scanner.next());
                    }
                }
                catch (IOException ex) {
                    i.c("[HCFClasses] Cannot look for updates: " + ex);
                }
            }
        }.runTaskAsynchronously(this.plugin);
    }

    private final Plugin plugin;
    private final int resourceId;
}
