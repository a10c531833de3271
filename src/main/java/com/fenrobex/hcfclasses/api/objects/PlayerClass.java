/*
 * Declares a player's class state: the class in use, activation timing, bard energy, item
 * cooldowns, miner invisibility, the next rogue attack time and a sidebar object. The store in b.a
 * keeps one per player UUID.
 */
package com.fenrobex.hcfclasses.api.objects;

import com.fenrobex.hcfclasses.g.a_2;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface PlayerClass {
    void checkPlayer();
    void addClassEffects();
    void setHCFClass(HCFClass hcfClass);
    HCFClass getHCFClass();
    String getClassName();
    int getTimeUsed();
    int getBardEnergy();
    void removeBardEnergy(int amount);
    Map<String, Long> getCooldowns();
    /**
     * The clicked flag keeps click cooldowns apart from others. ClassItemClickTask reads the
     * result as seconds left and blocks while it is above 0.
     */
    int getCooldown(ItemStack item, boolean clicked);
    int getCooldown(String itemName, boolean clicked);
    void addCooldown(ItemStack item, int cooldown, boolean clicked);
    void addCooldown(String itemName, int cooldown, boolean clicked);
    Player getPlayer();
    int getActivationLength();
    boolean isActivated();
    int getTimeLeftUntilActivation();
    void setMinerInvisibility(boolean flag);
    boolean hasMinerInvisibility();
    void setNextRogueAttack(long nextRogueAttack);
    long getNextRogueAttack();
    void remove();
    boolean hasClass();
    a_2 getScoreboard();
    void setScoreboard(a_2 board);
}
