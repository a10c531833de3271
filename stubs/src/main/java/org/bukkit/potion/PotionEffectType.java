// Bukkit stand-in: every name asked for is a type (XPotion asks only for those of a 1.16 server).
package org.bukkit.potion;

public abstract class PotionEffectType {
    public abstract String getName();

    public static PotionEffectType getByName(String name) {
        return new PotionEffectType() {
            public String getName() { return name; }
        };
    }
}
