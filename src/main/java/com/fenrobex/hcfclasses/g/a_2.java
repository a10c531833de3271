package com.fenrobex.hcfclasses.g;

// A player's sidebar: not written yet
public class a_2 {

    public void b() {
    }
}
