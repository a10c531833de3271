/*
 * Message keys: each text starts as the constant's name until i.d.a loads it from config, and
 * toString turns &-codes such as &c into colour codes. a sends text exactly as given.
 */
package com.fenrobex.hcfclasses.i;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public enum h {
    REGION_SELECTED, REGION_SAVED, SELECT_BOTH_CORNERS, WAND_NAME, PLAYERS_ONLY, USAGE, CLASS_DISABLED, CLASS_RESTRICTED,
    BARD_ENERGY_AMOUNT, ITEM_COOLDOWN, NOT_ENOUGH_ENERGY;

    public String toString() {
        return ChatColor.translateAlternateColorCodes('&', this.text);
    }

    public static void a(final CommandSender sender, final String text) {
        sender.sendMessage(text);
    }

    String text = this.name();
}
