/*
 * A listener without handler methods; the constructor ignores its list.
 */
package com.fenrobex.hcfclasses.d;

import java.util.List;

import org.bukkit.event.Listener;

public class c implements Listener {

    public c(final List<Object> list) {
    }
}
