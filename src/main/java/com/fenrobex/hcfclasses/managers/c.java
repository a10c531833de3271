/*
 * Builds a potion effect from the entry at path. EFFECT names an XSeries potion, DURATION in
 * seconds times 20 gives ticks (5 gives 100), and AMPLIFIER is used as is.
 */
package com.fenrobex.hcfclasses.managers;

import com.cryptomorin.xseries.XPotion;
import com.fenrobex.hcfclasses.HCFClasses;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.potion.PotionEffect;

public class c {

    public PotionEffect a(final String path) {
        final FileConfiguration config = HCFClasses.getInstance().getConfig();
        return new PotionEffect(XPotion.valueOf(config.getString(path + ".EFFECT")).parsePotionEffectType(), config.getInt(path + ".DURATION") * 20, config.getInt(path + ".AMPLIFIER"));
    }
}
