/*
 * Sets each message from config key MESSAGES.<NAME>, keeping the current text where that key is
 * absent.
 */
package com.fenrobex.hcfclasses.i;

import com.fenrobex.hcfclasses.HCFClasses;

public class d {

    public static void a() {
        for (final h message : h.values()) {
            message.text = HCFClasses.getInstance().getConfig().getString("MESSAGES." + message.name(), message.text);
        }
    }
}
