/*
 * A scheduled task type whose run does nothing.
 */
package com.fenrobex.hcfclasses.h;

import org.bukkit.scheduler.BukkitRunnable;

public class d extends BukkitRunnable {

    public void run() {
    }
}
