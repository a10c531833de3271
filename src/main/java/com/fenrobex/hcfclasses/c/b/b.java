package com.fenrobex.hcfclasses.c.b;

import org.bukkit.entity.Player;

// Takes a player's FeatherBoard board away: not written yet
public class b {

    public void a(final Player player) {
    }
}
