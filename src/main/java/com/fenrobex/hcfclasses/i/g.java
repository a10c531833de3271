/*
 * Builds a fresh blaze rod on each call, named with the WAND_NAME message after colour codes are
 * translated.
 */
package com.fenrobex.hcfclasses.i;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class g {

    public ItemStack a() {
        final ItemStack wand = new ItemStack(XMaterial.BLAZE_ROD.parseMaterial());
        final ItemMeta meta = wand.getItemMeta();
        meta.setDisplayName(h.WAND_NAME.toString());
        wand.setItemMeta(meta);
        return wand;
    }
}
