package com.fenrobex.hcfclasses.d;

public class r implements org.bukkit.event.Listener {
}
