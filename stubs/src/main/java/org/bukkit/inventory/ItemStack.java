// Bukkit stand-in: an item's type and display name.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private String displayName;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    public ItemMeta getItemMeta() {
        final String[] name = { displayName };
        return new ItemMeta() {
            public String getDisplayName() { return name[0]; }
            public void setDisplayName(String displayName) { name[0] = displayName; }
        };
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        return true;
    }

    /**
     * Compares only type and display name; Bukkit's equals also weighs amount and the rest of the
     * meta.
     */
    public boolean equals(Object obj) {
        return obj instanceof ItemStack && ((ItemStack) obj).type == type && Objects.equals(((ItemStack) obj).displayName, displayName);
    }

    public int hashCode() { return Objects.hash(type, displayName); }
}
