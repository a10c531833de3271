/*
 * Does its work on the main server thread: run only hands an inner task to runTask. That pass
 * visits each online player. It drops a class whose armor is no longer worn, gives the worn class
 * to a player without one, and then calls checkPlayer for every player.
 */
package com.fenrobex.hcfclasses.h;

import com.fenrobex.hcfclasses.HCFClasses;
import com.fenrobex.hcfclasses.api.objects.HCFClass;
import com.fenrobex.hcfclasses.api.objects.PlayerClass;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/** Gives each player the class of the armor worn, removes a class whose armor is gone, then checks the player. */
public class a extends BukkitRunnable {

    public void run() {
        new BukkitRunnable() {
            public void run() {
                for (final Player player : Bukkit.getServer().getOnlinePlayers()) {
                    final PlayerClass playerClass = com.fenrobex.hcfclasses.b.a.a().a(player);
                    final HCFClass worn = HCFClasses.getInstance().getClassesManager().a(player);
                    // Reference comparison works because ClassesManager.a returns objects from its
                    // single list. Wearing no class gives null, which removes the class.
                    if (playerClass.hasClass() && playerClass.getHCFClass() != worn) {
                        playerClass.remove();
                    }
                    if (worn != null && !playerClass.hasClass()) {
                        playerClass.setHCFClass(worn);
                    }
                    playerClass.checkPlayer();
                }
            }
        }.runTask(HCFClasses.getInstance());
    }
}
