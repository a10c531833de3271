/*
 * One shared instance keeps each player's two chosen corners in a two-slot array made on first
 * request.
 */
package com.fenrobex.hcfclasses.b;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class b {

    public static b d() {
        return b.instance;
    }

    public void a(final Player player, final int corner, final Location location) {
        // corner is 1 or 2, stored at slot corner - 1; any other value throws
        // ArrayIndexOutOfBoundsException.
        this.a(player)[corner - 1] = location;
    }

    public Location[] a(final Player player) {
        return this.corners.computeIfAbsent(player.getUniqueId(), uuid -> new Location[2]);
    }

    private static final b instance = new b();
    private final Map<UUID, Location[]> corners = Maps.newConcurrentMap();
}
