/*
 * Returns the item in the player's main hand from the inventory.
 */
package com.fenrobex.hcfclasses.j;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class a {

    public static ItemStack a(final Player player) {
        return player.getInventory().getItemInMainHand();
    }
}
