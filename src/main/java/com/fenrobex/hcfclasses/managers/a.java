/*
 * Three checks on whether a player may use a class. The first refuses inside a restricted region
 * and says so, naming the class; the second needs a class set; the third needs the player online.
 */
package com.fenrobex.hcfclasses.managers;

import com.fenrobex.hcfclasses.HCFClasses;
import com.fenrobex.hcfclasses.api.objects.HCFClass;
import com.fenrobex.hcfclasses.api.objects.PlayerClass;
import com.fenrobex.hcfclasses.i.h;

import org.bukkit.entity.Player;

public class a {

    public boolean a(final Player player, final HCFClass hcfClass) {
        if (HCFClasses.getInstance().getSelectionManager().a(player.getLocation())) {
            h.a(player, h.CLASS_RESTRICTED.toString().replaceAll("%class%", hcfClass.getName()));
            return false;
        }
        return true;
    }

    public boolean a(final Player player, final PlayerClass playerClass) {
        return playerClass.getHCFClass() != null;
    }

    public boolean a(final Player player) {
        return player.isOnline();
    }
}
