/*
 * Both methods have empty bodies.
 */
package com.fenrobex.hcfclasses.managers;

import org.bukkit.plugin.Plugin;

public class f {

    public void a(final Plugin plugin) {
    }

    public void b() {
    }
}
