/*
 * Reads a class's settings from the plug-in's loaded config on each call and keeps nothing but the
 * name, so a change to that config shows at once. Every getter builds its path through getPath,
 * and the section getters go through getKeys.
 */
package com.fenrobex.hcfclasses.api.objects;

import com.fenrobex.hcfclasses.HCFClasses;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

/** One class as set in config.yml under CLASSES.<name>. */
public class HCFClass {

    public HCFClass(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getTimeUntilActivation() {
        return HCFClasses.getInstance().getConfig().getInt(this.getPath("ACTIVATION_TIME"));
    }

    // Helmet, chestplate, leggings and boots
    public List<String> getArmor() {
        return HCFClasses.getInstance().getConfig().getStringList(this.getPath("ARMOR"));
    }

    public Map<String, Integer> getEffects() {
        final Map<String, Integer> effects = Maps.newHashMap();
        // One getInt per key under EFFECTS, so EFFECTS with SPEED: 1 maps "SPEED" to 1.
        for (final String effect : this.getKeys("EFFECTS")) {
            effects.put(effect, HCFClasses.getInstance().getConfig().getInt(this.getPath("EFFECTS." + effect)));
        }
        return effects;
    }

    public Set<String> getHeldItems() {
        return this.getKeys("HELD_ITEMS");
    }

    public Set<String> getClickableItems() {
        return this.getKeys("CLICKABLE_ITEMS");
    }

    public String getPath(final String key) {
        // Example: name BARD and key ARMOR give CLASSES.BARD.ARMOR.
        return "CLASSES." + this.name + "." + key;
    }

    private Set<String> getKeys(final String key) {
        final ConfigurationSection section = HCFClasses.getInstance().getConfig().getConfigurationSection(this.getPath(key));
        // An absent section gives an empty set instead of null, so callers may use contains at
        // once; only top-level keys are listed.
        return section == null ? Collections.emptySet() : section.getKeys(false);
    }

    private final String name;
}
