/*
 * A listener without handler methods; registering it reacts to no event.
 */
package com.fenrobex.hcfclasses.d;

public class n implements org.bukkit.event.Listener {
}
