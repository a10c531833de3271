/*
 * Handles player interactions in two modes. When the held item equals the wand built by i.g().a(),
 * clicking a block records a numbered corner through b.d().a and messages the block's coordinates.
 * Any other item goes on only for right clicks: right-clicking a sign fires a
 * PlayerArmorChangeEvent and cancels the interaction if a listener cancels it. Then, for a player
 * whose class is activated and has clickable items, or is Bard, Rogue or Archer, a
 * ClassItemClickTask is started off the main thread.
 */
package com.fenrobex.hcfclasses.d;

import com.fenrobex.hcfclasses.HCFClasses;
import com.fenrobex.hcfclasses.api.objects.PlayerClass;
import com.fenrobex.hcfclasses.b.b;
import com.cryptomorin.xseries.XMaterial;
import com.fenrobex.hcfclasses.events.PlayerArmorChangeEvent;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class i implements Listener {
    
    @EventHandler
    public void onPlayerInteract(final PlayerInteractEvent event) {
        // A fresh wand is built on every event and compared with ItemStack.equals, so the held
        // stack must match its type, amount and meta.
        final ItemStack itemStack = new com.fenrobex.hcfclasses.i.g().a();
        // Clicking a block with the selection wand sets a region corner
        if (event.getPlayer().getItemInHand().equals(itemStack)) {
            // Clicks in air carry no block, so a wand swung at air does nothing and sends no
            // message.
            if (event.getClickedBlock() == null) {
                return;
            }
            // Right click stores corner 1 with "1st"; left click stores corner 2 and switches the
            // label to "2nd".
            String word = "1st";
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                event.setCancelled(true);
                b.d().a(event.getPlayer(), 1, event.getClickedBlock().getLocation());
            }
            else if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
                event.setCancelled(true);
                b.d().a(event.getPlayer(), 2, event.getClickedBlock().getLocation());
                word = "2nd";
            }
            // Each placeholder is replaced with the clicked block's integer coordinate; for
            // example, a block at 10, 64, -3 fills %x% with 10, %y% with 64 and %z% with -3.
            com.fenrobex.hcfclasses.i.h.a(event.getPlayer(), com.fenrobex.hcfclasses.i.h.REGION_SELECTED.toString().replaceAll("%z%", String.valueOf(event.getClickedBlock().getLocation().getBlockZ())).replaceAll("%y%", String.valueOf(event.getClickedBlock().getLocation().getBlockY())).replaceAll("%x%", String.valueOf(event.getClickedBlock().getLocation().getBlockX())).replaceAll("%pos%", word));
        }
        else {
            // Left clicks and physical actions with a non-wand item end here.
            if (event.getAction() != Action.RIGHT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_AIR) {
                return;
            }
            // Right clicking a sign may change armor, so let listeners cancel it
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                final Material material = event.getClickedBlock().getType();
                // Both standing and wall signs count, since the list holds both forms for each
                // wood.
                if (this.signMaterials.contains(material)) {
                    final PlayerArmorChangeEvent playerArmorChangeEvent = new PlayerArmorChangeEvent(event.getPlayer());
                    Bukkit.getServer().getPluginManager().callEvent(playerArmorChangeEvent);
                    // Cancelling here does not return, so the class-item checks below still run
                    // for the same click.
                    if (playerArmorChangeEvent.isCancelled()) {
                        event.setCancelled(true);
                    }
                }
            }
            // Players for whom b.a.a().c returns false stop here, before their PlayerClass is
            // looked up.
            if (!com.fenrobex.hcfclasses.b.a.a().c(event.getPlayer())) {
                return;
            }
            final PlayerClass playerClass = com.fenrobex.hcfclasses.b.a.a().a(event.getPlayer());
            // A class still in its warm-up ignores item clicks.
            if (!playerClass.isActivated()) {
                return;
            }
            // Bard, Rogue and Archer continue even with an empty clickable-item list; the name
            // test ignores case.
            if (playerClass.getHCFClass().getClickableItems().isEmpty() && !playerClass.getClassName().equalsIgnoreCase("BARD") && !playerClass.getClassName().equalsIgnoreCase("ROGUE") && !playerClass.getClassName().equalsIgnoreCase("ARCHER")) {
                return;
            }
            // Receives this listener and the event, and runs off the main thread.
            new ClassItemClickTask(this, event).runTaskAsynchronously(HCFClasses.getInstance());
        }
    }
    
    public String getUserId() {
        return "USER_ID";
    }
    
    /**
     * Built once per listener instance; covers the standing and wall sign of eight wood types, 16
     * entries in all.
     */
    private final List<Material> signMaterials = Lists.newArrayList(XMaterial.ACACIA_SIGN.parseMaterial(), XMaterial.ACACIA_WALL_SIGN.parseMaterial(), XMaterial.BIRCH_SIGN.parseMaterial(), XMaterial.BIRCH_WALL_SIGN.parseMaterial(), XMaterial.CRIMSON_SIGN.parseMaterial(), XMaterial.CRIMSON_WALL_SIGN.parseMaterial(), XMaterial.DARK_OAK_SIGN.parseMaterial(), XMaterial.DARK_OAK_WALL_SIGN.parseMaterial(), XMaterial.JUNGLE_SIGN.parseMaterial(), XMaterial.JUNGLE_WALL_SIGN.parseMaterial(), XMaterial.OAK_SIGN.parseMaterial(), XMaterial.OAK_WALL_SIGN.parseMaterial(), XMaterial.SPRUCE_SIGN.parseMaterial(), XMaterial.SPRUCE_WALL_SIGN.parseMaterial(), XMaterial.WARPED_SIGN.parseMaterial(), XMaterial.WARPED_WALL_SIGN.parseMaterial());
}
