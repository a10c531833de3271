/*
 * Handles a click with a class item. It stops if the held item is not listed under the class's
 * CLICKABLE_ITEMS, if the item's click cooldown is still running, or, for the BARD class, if
 * energy falls short. Otherwise it hands the effect, the energy cost and the new cooldown to a
 * main-thread task through runTask, so those changes happen on the server thread wherever this
 * task ran.
 */
package com.fenrobex.hcfclasses.d;

import com.cryptomorin.xseries.XMaterial;
import com.fenrobex.hcfclasses.HCFClasses;
import com.fenrobex.hcfclasses.api.objects.PlayerClass;
import com.fenrobex.hcfclasses.i.h;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/** Uses the clicked class item: its effect, bard energy and cooldown. */
public class ClassItemClickTask extends BukkitRunnable {

    public ClassItemClickTask(final i listener, final PlayerInteractEvent event) {
        this.event = event;
    }

    public void run() {
        final Player player = this.event.getPlayer();
        final PlayerClass playerClass = com.fenrobex.hcfclasses.b.a.a().a(player);
        final ItemStack item = player.getItemInHand();
        // The XMaterial name, such as SUGAR, is the key looked up under CLICKABLE_ITEMS.
        final String itemName = XMaterial.matchXMaterial(item).name();
        if (!playerClass.getHCFClass().getClickableItems().contains(itemName)) {
            return;
        }
        final String entry = playerClass.getHCFClass().getPath("CLICKABLE_ITEMS." + itemName);
        final FileConfiguration config = HCFClasses.getInstance().getConfig();
        final int secondsLeft = playerClass.getCooldown(item, true);
        if (secondsLeft > 0) {
            h.a(player, h.ITEM_COOLDOWN.toString().replaceAll("%seconds%", String.valueOf(secondsLeft)));
            return;
        }
        final boolean bard = playerClass.getClassName().equalsIgnoreCase("BARD");
        final int energy = config.getInt(entry + ".ENERGY");
        // Only BARD pays: with ENERGY 30 and 25 energy, the click is refused and the message names
        // 30.
        if (bard && playerClass.getBardEnergy() < energy) {
            h.a(player, h.NOT_ENOUGH_ENERGY.toString().replaceAll("%energy%", String.valueOf(energy)));
            return;
        }
        new BukkitRunnable() {
            public void run() {
                player.addPotionEffect(HCFClasses.getInstance().getItemManager().a(entry));
                if (bard) {
                    playerClass.removeBardEnergy(energy);
                }
                // The cooldown is read and set only after every check has passed, so a refused
                // click costs no cooldown.
                playerClass.addCooldown(item, config.getInt(entry + ".COOLDOWN"), true);
            }
        }.runTask(HCFClasses.getInstance());
    }

    private final PlayerInteractEvent event;
}
