// Bukkit stand-in.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Extends nothing in this stub, unlike Bukkit, where every LivingEntity is also an Entity.
 */
public interface LivingEntity {
    boolean addPotionEffect(PotionEffect effect);
    void removePotionEffect(PotionEffectType type);
    Collection<PotionEffect> getActivePotionEffects();
}
