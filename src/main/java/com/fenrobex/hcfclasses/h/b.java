/*
 * Keeps a list of potion effects per player UUID in a static map and adds each list to its online
 * player on every run. ClassesManager.checkHeldItem fills the map, and a null list removes the
 * player's entry.
 */
package com.fenrobex.hcfclasses.h;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

/** Gives each player its held item effects again. */
public class b extends BukkitRunnable {

    public static void a(final UUID uuid, final List<PotionEffect> effects) {
        if (effects == null) {
            b.effects.remove(uuid);
        }
        else {
            b.effects.put(uuid, effects);
        }
    }

    public void run() {
        for (final Player player : Bukkit.getServer().getOnlinePlayers()) {
            // A player without an entry gets an empty list, so nothing is added.
            b.effects.getOrDefault(player.getUniqueId(), Collections.emptyList()).forEach(player::addPotionEffect);
        }
    }

    private static final Map<UUID, List<PotionEffect>> effects = Maps.newConcurrentMap();
}
