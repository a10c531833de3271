/*
 * Writes to the server logger: the start-up time in milliseconds since startTime with the command
 * count, and a newer version only when latestVersion is not null. Warnings go through c.
 */
package com.fenrobex.hcfclasses.i;

import org.bukkit.Bukkit;

public class i {

    public static void a(final long startTime, final int commands, final String latestVersion) {
        Bukkit.getServer().getLogger().info("[HCFClasses] Enabled in " + (System.currentTimeMillis() - startTime) + " ms with " + commands + " commands.");
        if (latestVersion != null) {
            Bukkit.getServer().getLogger().info("[HCFClasses] Version " + latestVersion + " is available.");
        }
    }

    public static void c(final String text) {
        Bukkit.getServer().getLogger().warning(text);
    }
}
