package com.fenrobex.hcfclasses.managers;

import com.fenrobex.hcfclasses.HCFClasses;

// Scoreboard manager: the sidebar and FeatherBoard boards are not written yet
public class d {

    public void a() {
    }

    public void a(final int length) {
    }

    public void b(final int length) {
    }

    public void b() {
    }

    public boolean f() {
        return HCFClasses.getInstance().getConfig().getBoolean("FEATHERBOARD_TRIGGER.BARD_SCOREBOARD.ENABLED") || HCFClasses.getInstance().getConfig().getBoolean("FEATHERBOARD_TRIGGER.CLASS_SCOREBOARD.ENABLED");
    }
}
