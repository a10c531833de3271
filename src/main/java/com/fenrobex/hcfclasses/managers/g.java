/*
 * Its only method has an empty body.
 */
package com.fenrobex.hcfclasses.managers;

public class g {

    public void b() {
    }
}
