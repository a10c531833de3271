/*
 * The constructor makes one HCFClass per key under CLASSES, so the config must have that section
 * at that point, and keys added later are not seen. a gives the first class whose four armor names
 * match what the player wears, or null. checkHeldItem marks the player in the shared store and
 * hands h.b the held item's effect, or null to clear it.
 */
package com.fenrobex.hcfclasses.managers;

import com.cryptomorin.xseries.XMaterial;
import com.fenrobex.hcfclasses.HCFClasses;
import com.fenrobex.hcfclasses.api.objects.HCFClass;
import com.fenrobex.hcfclasses.b.a;
import com.fenrobex.hcfclasses.h.b;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClassesManager {

    public ClassesManager() {
        for (final String name : HCFClasses.getInstance().getConfig().getConfigurationSection("CLASSES").getKeys(false)) {
            this.classes.add(new HCFClass(name));
        }
    }

    public boolean isDefaultClass(final String name) {
        return Lists.newArrayList("ARCHER", "BARD", "MINER", "ROGUE").contains(name.toUpperCase());
    }

    public HCFClass a(final Player player) {
        final ItemStack[] armor = player.getInventory().getArmorContents();
        for (final HCFClass hcfClass : this.classes) {
            final List<String> pieces = hcfClass.getArmor();
            boolean wears = true;
            // ARMOR lists the helmet first, so slot 0 checks armor[3]. An empty slot fails the
            // class, and an ARMOR list shorter than four throws.
            for (int slot = 0; slot < 4; slot++) {
                // getArmorContents runs from boots to helmet
                wears &= armor[3 - slot] != null && XMaterial.matchXMaterial(armor[3 - slot]).name().equals(pieces.get(slot));
            }
            if (wears) {
                return hcfClass;
            }
        }
        return null;
    }

    public void checkHeldItem(final Player player, final ItemStack item) {
        a.a().d(player.getUniqueId());
        final HCFClass hcfClass = a.a().a(player).getHCFClass();
        // A null item gives a null name, which no key matches, so the player's held effect is
        // cleared.
        final String itemName = item == null ? null : XMaterial.matchXMaterial(item).name();
        b.a(player.getUniqueId(), hcfClass.getHeldItems().contains(itemName) ? Lists.newArrayList(HCFClasses.getInstance().getItemManager().a(hcfClass.getPath("HELD_ITEMS." + itemName))) : null);
    }

    private final List<HCFClass> classes = Lists.newArrayList();
}
