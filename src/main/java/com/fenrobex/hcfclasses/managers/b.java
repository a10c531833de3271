/*
 * a() loads the list and must run before either other method, which would otherwise meet a null
 * list. Adding a region writes the whole list to the config and saves the file at once. Each
 * lookup parses every stored string again.
 */
package com.fenrobex.hcfclasses.managers;

import com.fenrobex.hcfclasses.HCFClasses;

import java.util.List;

import org.bukkit.Location;

/** Restricted regions, kept in config.yml RESTRICTED_REGIONS as "x1,y1,z1,x2,y2,z2". */
public class b {

    public void a() {
        this.regions = HCFClasses.getInstance().getConfig().getStringList("RESTRICTED_REGIONS");
    }

    public void a(final Location first, final Location second) {
        // Block coordinates only, with no world, so a region matches those numbers in any world.
        this.regions.add(first.getBlockX() + "," + first.getBlockY() + "," + first.getBlockZ() + "," + second.getBlockX() + "," + second.getBlockY() + "," + second.getBlockZ());
        HCFClasses.getInstance().getConfig().set("RESTRICTED_REGIONS", this.regions);
        HCFClasses.getInstance().saveConfig();
    }

    // Inside a region, edges included
    public boolean a(final Location location) {
        final int[] point = { location.getBlockX(), location.getBlockY(), location.getBlockZ() };
        for (final String region : this.regions) {
            final String[] corners = region.split(",");
            boolean inside = true;
            for (int axis = 0; axis < 3; axis++) {
                final int one = Integer.parseInt(corners[axis]);
                final int two = Integer.parseInt(corners[axis + 3]);
                // min and max let the corners come in either order: x corners 10 and 4 give the
                // range 4 to 10, with both ends inside.
                inside &= point[axis] >= Math.min(one, two) && point[axis] <= Math.max(one, two);
            }
            if (inside) {
                return true;
            }
        }
        return false;
    }

    private List<String> regions;
}
