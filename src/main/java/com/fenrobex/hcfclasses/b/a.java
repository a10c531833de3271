/*
 * One shared instance holds a PlayerClass per player UUID and a set of UUIDs marked for held-item
 * checks. a(player) makes the entry on first request, so it never gives null. Both collections are
 * concurrent, so they may be used from more than one thread.
 */
package com.fenrobex.hcfclasses.b;

import com.fenrobex.hcfclasses.api.objects.PlayerClass;
import com.fenrobex.hcfclasses.e.PlayerClassImpl;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

/** Each player's PlayerClass, and the players whose held item is re-checked. */
public class a {

    public static a a() {
        return a.instance;
    }

    public PlayerClass a(final Player player) {
        return this.classes.computeIfAbsent(player.getUniqueId(), uuid -> new PlayerClassImpl(player));
    }

    public boolean c(final Player player) {
        // containsKey comes first so that this test does not make an entry for a player never
        // looked up.
        return this.classes.containsKey(player.getUniqueId()) && this.a(player).hasClass();
    }

    public Map<UUID, PlayerClass> e() {
        return this.classes;
    }

    public void d(final UUID uuid) {
        this.heldChecks.add(uuid);
    }

    public void e(final UUID uuid) {
        this.heldChecks.remove(uuid);
    }

    public boolean f(final UUID uuid) {
        return this.heldChecks.contains(uuid);
    }

    private static final a instance = new a();
    private final Map<UUID, PlayerClass> classes = Maps.newConcurrentMap();
    private final Set<UUID> heldChecks = Sets.newConcurrentHashSet();
}
