/*
 * Runs the plug-in's command: a missing or unknown first argument gets the usage text with %label%
 * filled in, and a non-player is refused. "wand" puts the wand item in hand, and "restrict" saves
 * the sender's two stored corners as a restricted region. Every path returns true.
 */
package com.fenrobex.hcfclasses.a.a;

import com.fenrobex.hcfclasses.HCFClasses;
import com.fenrobex.hcfclasses.b.b;
import com.fenrobex.hcfclasses.i.g;
import com.fenrobex.hcfclasses.i.h;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class a implements CommandExecutor {

    public a(final HCFClasses plugin) {
        this.plugin = plugin;
    }

    public int a() {
        return this.subCommands.size();
    }

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        // args[0] is lower-cased before the lookup, so "WAND" passes here and also meets the
        // equalsIgnoreCase below.
        if (args.length == 0 || !this.subCommands.contains(args[0].toLowerCase())) {
            h.a(sender, h.USAGE.toString().replaceAll("%label%", label));
        }
        else if (!(sender instanceof Player)) {
            h.a(sender, h.PLAYERS_ONLY.toString());
        }
        else if (args[0].equalsIgnoreCase("wand")) {
            ((Player)sender).setItemInHand(new g().a());
        }
        else {
            // Only "restrict" reaches here. The corner array is made empty on first use, so a
            // player who never set a corner fails the check below.
            final Location[] corners = b.d().a((Player)sender);
            if (corners[0] == null || corners[1] == null) {
                h.a(sender, h.SELECT_BOTH_CORNERS.toString());
                return true;
            }
            this.plugin.getSelectionManager().a(corners[0], corners[1]);
            h.a(sender, h.REGION_SAVED.toString());
        }
        return true;
    }

    private final HCFClasses plugin;
    private final List<String> subCommands = Lists.newArrayList("wand", "restrict");
}
