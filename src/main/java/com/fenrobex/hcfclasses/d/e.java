/*
 * A listener without handler methods; registering it reacts to no event.
 */
package com.fenrobex.hcfclasses.d;

public class e implements org.bukkit.event.Listener {
}
