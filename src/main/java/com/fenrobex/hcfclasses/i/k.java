/*
 * Compares minor versions: a server string with "MC: 1.16.5" gives 16 and v1_9_R1 gives 9, so 16
 * >= 9 holds; no match gives false.
 */
package com.fenrobex.hcfclasses.i;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;

public enum k {
    v1_8_R1, v1_9_R1;

    public static boolean a(final k version) {
        final Matcher matcher = Pattern.compile("MC: 1\\.(\\d+)").matcher(Bukkit.getVersion());
        return matcher.find() && Integer.parseInt(matcher.group(1)) >= Integer.parseInt(version.name().split("_")[1]);
    }
}
