/*
 * A listener without handler methods; registering it reacts to no event.
 */
package com.fenrobex.hcfclasses.d;

public class a implements org.bukkit.event.Listener {
}
