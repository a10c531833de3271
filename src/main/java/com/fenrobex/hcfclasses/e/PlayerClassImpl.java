/*
 * Holds one player's class state: the chosen HCFClass, warm-up timing, bard energy, item
 * cooldowns, the rogue attack time, a miner invisibility flag and an attached scoreboard.
 * setHCFClass starts a class, either activating it at once with its effects or setting an
 * activation deadline. Each checkPlayer call schedules one main-thread pass that completes the
 * warm-up, re-checks the held item and adds bard energy up to the configured cap. remove undoes
 * the class and ends with setHCFClass(null). Cooldowns are stored as absolute expiry times keyed
 * by "CLICKED," or "HELD," plus the material name.
 */
package com.fenrobex.hcfclasses.e;

import com.fenrobex.hcfclasses.HCFClasses;
import com.fenrobex.hcfclasses.api.objects.HCFClass;
import com.fenrobex.hcfclasses.api.objects.PlayerClass;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XPotion;
import com.fenrobex.hcfclasses.h.b;
import com.fenrobex.hcfclasses.i.h;
import com.fenrobex.hcfclasses.i.k;
import com.fenrobex.hcfclasses.j.a;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerClassImpl implements PlayerClass {
    
    public PlayerClassImpl(final Player player) {
        // All other state starts at its defaults: no class, zero energy, not activated and no
        // cooldown map.
        this.player = player;
    }
    
    @Override
    public void checkPlayer() {
        // runTask puts this pass on the main thread, so the effect and item changes happen there
        // even when checkPlayer is called from an asynchronous task.
        new BukkitRunnable() {
            public void run() {
                // hasClass true implies hcfClass is non-null, because setHCFClass derives the flag
                // from it and remove clears the flag before nulling the class.
                if (!PlayerClassImpl.this.hasClass) {
                    return;
                }
                // Waiting for the warm-up to finish before the class takes effect
                if (!PlayerClassImpl.this.activated) {
                    // For example, with a 10-second warm-up set at time T, the first pass at or
                    // after T+10000 ms activates the class, adds its effects and checks the held
                    // item; that pass then returns without granting energy.
                    if (System.currentTimeMillis() >= PlayerClassImpl.this.activationTime) {
                        PlayerClassImpl.this.activated = true;
                        PlayerClassImpl.this.addClassEffects();
                        // When k.a reports true for v1_9_R1, the held item comes from a.a(player);
                        // otherwise it comes from getItemInHand().
                        if (k.a(k.v1_9_R1)) {
                            HCFClasses.getInstance().getClassesManager().checkHeldItem(PlayerClassImpl.this.player, a.a(PlayerClassImpl.this.player));
                        }
                        else {
                            HCFClasses.getInstance().getClassesManager().checkHeldItem(PlayerClassImpl.this.player, PlayerClassImpl.this.player.getItemInHand());
                        }
                    }
                    return;
                }
                // After activation, the held item is re-checked only while b.a.a().f returns true
                // for this player.
                if (com.fenrobex.hcfclasses.b.a.a().f(PlayerClassImpl.this.player.getUniqueId())) {
                    if (k.a(k.v1_9_R1)) {
                        HCFClasses.getInstance().getClassesManager().checkHeldItem(PlayerClassImpl.this.player, a.a(PlayerClassImpl.this.player));
                    }
                    else {
                        HCFClasses.getInstance().getClassesManager().checkHeldItem(PlayerClassImpl.this.player, PlayerClassImpl.this.player.getItemInHand());
                    }
                }
                if (PlayerClassImpl.this.getHCFClass().getName().equalsIgnoreCase("BARD")) {
                    // At or above the cap the pass ends with no gain and no message.
                    if (PlayerClassImpl.this.getBardEnergy() >= HCFClasses.getInstance().getConfig().getInt("BARD.MAX_ENERGY")) {
                        return;
                    }
                    final int increaseAmount = HCFClasses.getInstance().getConfig().getInt("BARD.ENERGY_PER_TASK");
                    // For example, energy 95 with 10 per task gives 105; the message is sent if
                    // 105 is in the announce list, then energy is clamped to a cap of 100.
                    final int newAmount = PlayerClassImpl.this.bardEnergy + increaseAmount;
                    final List<Integer> announceList = HCFClasses.getInstance().getConfig().getIntegerList("BARD.ANNOUNCE_ENERGY");
                    if (!announceList.isEmpty() && announceList.contains(newAmount)) {
                        h.a(PlayerClassImpl.this.getPlayer(), h.BARD_ENERGY_AMOUNT.toString().replaceAll("%energy%", String.valueOf(newAmount)));
                    }
                    if (newAmount > HCFClasses.getInstance().getConfig().getInt("BARD.MAX_ENERGY")) {
                        PlayerClassImpl.this.bardEnergy = HCFClasses.getInstance().getConfig().getInt("BARD.MAX_ENERGY");
                    }
                    else {
                        PlayerClassImpl.this.bardEnergy = newAmount;
                    }
                }
            }
        }.runTask(HCFClasses.getInstance());
    }
    
    @Override
    public void addClassEffects() {
        // Effects already active are skipped, whatever their level or duration. The set holds
        // Bukkit type names, so a config key must match that exact case to be skipped.
        final Set<String> alreadyHas = Sets.newHashSet();
        for (final PotionEffect activeEffect : this.getPlayer().getActivePotionEffects()) {
            alreadyHas.add(activeEffect.getType().getName());
        }
        for (final String effectName : this.getHCFClass().getEffects().keySet()) {
            if (alreadyHas.contains(effectName)) {
                continue;
            }
            // XPotion.valueOf throws IllegalArgumentException for a name that is not one of its
            // constants; a null here means the effect does not exist on this server version.
            if (XPotion.valueOf(effectName.toUpperCase()).parsePotionEffectType() == null) {
                continue;
            }
            // Integer.MAX_VALUE ticks keeps the effect until it is removed; the map value is the
            // amplifier, where 0 is level I.
            this.getPlayer().addPotionEffect(new PotionEffect(XPotion.valueOf(effectName.toUpperCase()).parsePotionEffectType(), Integer.MAX_VALUE, this.getHCFClass().getEffects().get(effectName)));
        }
    }
    
    @Override
    public void setHCFClass(final HCFClass hcfClass) {
        // The class is stored even when the restriction check below rejects it; in that case only
        // hasClass is false.
        this.hcfClass = hcfClass;
        this.hasClass = (hcfClass != null);
        if (this.hasClass) {
            // A rejection leaves the start time and activation state untouched.
            if (!HCFClasses.getInstance().getRestrictionManager().a(this.getPlayer(), hcfClass)) {
                this.hasClass = false;
                return;
            }
            this.startTime = System.currentTimeMillis();
            if (hcfClass.getTimeUntilActivation() > 0) {
                // The warm-up is in seconds; for example, 10 gives a deadline of now plus 10000
                // ms.
                this.activationTime = hcfClass.getTimeUntilActivation() * 1000 + System.currentTimeMillis();
                this.activated = false;
            }
            else {
                this.activated = true;
                this.addClassEffects();
            }
        }
    }
    
    @Override
    public HCFClass getHCFClass() {
        return this.hcfClass;
    }
    
    @Override
    public String getClassName() {
        // Throws NullPointerException when no class has been set.
        return this.hcfClass.getName();
    }
    
    @Override
    public int getTimeUsed() {
        // Truncates to whole seconds; for example, 12500 ms elapsed gives 12.
        return (int)(System.currentTimeMillis() - this.startTime) / 1000;
    }
    
    @Override
    public int getBardEnergy() {
        return this.bardEnergy;
    }
    
    @Override
    public void removeBardEnergy(final int amount) {
        // There is no lower bound, so energy can go below zero.
        this.bardEnergy -= amount;
    }
    
    @Override
    public Map<String, Long> getCooldowns() {
        // The map is created on first access by whichever method reaches it first.
        if (this.cooldowns == null) {
            this.cooldowns = Maps.newHashMap();
        }
        return this.cooldowns;
    }
    
    @Override
    public int getCooldown(final ItemStack item, final boolean clicked) {
        if (this.cooldowns == null) {
            this.cooldowns = Maps.newHashMap();
        }
        final String itemName = XMaterial.matchXMaterial(item).name();
        final String usage = clicked ? ("CLICKED," + itemName) : ("HELD," + itemName);
        if (this.cooldowns.containsKey(usage)) {
            final long msLeft = this.cooldowns.get(usage) - System.currentTimeMillis();
            // Truncates toward zero, so 1999 ms left gives 1 and 999 ms gives 0, which counts as
            // ready. Expired entries stay in the map until they are overwritten.
            final int secLeft = (int)msLeft / 1000;
            if (secLeft > 0) {
                return secLeft;
            }
        }
        return 0;
    }
    
    @Override
    public int getCooldown(final String itemName, final boolean clicked) {
        if (this.cooldowns == null) {
            this.cooldowns = Maps.newHashMap();
        }
        // A null name or an unknown material reports no cooldown.
        if (itemName == null) {
            return 0;
        }
        if (!XMaterial.matchXMaterial(itemName).isPresent()) {
            return 0;
        }
        String name = XMaterial.matchXMaterial(itemName).get().name();
        if (name == null) {
            return 0;
        }
        final String usage = clicked ? ("CLICKED," + name) : ("HELD," + name);
        if (this.cooldowns.containsKey(usage)) {
            final long msLeft = this.cooldowns.get(usage) - System.currentTimeMillis();
            final int secLeft = (int)msLeft / 1000;
            if (secLeft > 0) {
                return secLeft;
            }
        }
        return 0;
    }
    
    @Override
    public void addCooldown(final ItemStack item, final int cooldown, final boolean clicked) {
        // A zero or negative cooldown records nothing and leaves any existing entry for that key
        // in place.
        if (cooldown <= 0) {
            return;
        }
        final String itemName = XMaterial.matchXMaterial(item).name();
        // For example, 30 seconds gives now plus 30000 ms, replacing any earlier expiry stored
        // under the same key.
        final long time = System.currentTimeMillis() + cooldown * 1000;
        final String usage = clicked ? ("CLICKED," + itemName) : ("HELD," + itemName);
        this.getCooldowns().put(usage, time);
    }
    
    @Override
    public void addCooldown(final String itemName, final int cooldown, final boolean clicked) {
        if (cooldown <= 0) {
            return;
        }
        String name = itemName;
        // A matched name is turned into the XMaterial constant name, so keys line up with those
        // built from an ItemStack; an unmatched name is stored as given.
        if (XMaterial.matchXMaterial(itemName).isPresent()) {
            name = XMaterial.matchXMaterial(itemName).get().name();
        }
        if (name == null) {
            return;
        }
        final String usage = clicked ? ("CLICKED," + name) : ("HELD," + name);
        final long time = System.currentTimeMillis() + cooldown * 1000;
        this.getCooldowns().put(usage, time);
    }
    
    @Override
    public Player getPlayer() {
        return this.player;
    }
    
    @Override
    public int getActivationLength() {
        return this.hcfClass.getTimeUntilActivation();
    }
    
    @Override
    public boolean isActivated() {
        return this.activated;
    }
    
    @Override
    public int getTimeLeftUntilActivation() {
        // Meaningful only after a warm-up set activationTime; once the deadline passes, the result
        // goes negative.
        return (int)(this.activationTime - System.currentTimeMillis()) / 1000;
    }
    
    @Override
    public void setMinerInvisibility(final boolean flag) {
        this.minerInvisibility = flag;
    }
    
    @Override
    public boolean hasMinerInvisibility() {
        return this.minerInvisibility;
    }
    
    @Override
    public void setNextRogueAttack(final long nextRogueAttack) {
        this.nextRogueAttack = nextRogueAttack;
    }
    
    @Override
    public long getNextRogueAttack() {
        return this.nextRogueAttack;
    }
    
    @Override
    public void remove() {
        // If the restriction manager refuses, nothing is removed and the class stays active.
        if (!HCFClasses.getInstance().getRestrictionManager().a(this.getPlayer(), this)) {
            return;
        }
        // Only strip effects that match the class's own effect and amplifier
        for (final PotionEffect effect : this.getPlayer().getActivePotionEffects()) {
            for (final String name : this.getHCFClass().getEffects().keySet()) {
                if (effect.getType().getName().equalsIgnoreCase(name)) {
                    if (effect.getAmplifier() == this.getHCFClass().getEffects().get(name)) {
                        this.getPlayer().removePotionEffect(XPotion.valueOf(name.toUpperCase()).parsePotionEffectType());
                    }
                }
            }
        }
        // Invisibility is removed whenever the flag is set, but the flag itself is not cleared
        // here.
        if (this.hasMinerInvisibility()) {
            this.getPlayer().removePotionEffect(XPotion.INVISIBILITY.parsePotionEffectType());
        }
        b.a(this.getPlayer().getUniqueId(), null);
        String className = this.getHCFClass().getName();
        // Default class names are shown capitalized, for example "BARD" becomes "Bard"; other
        // names appear as configured.
        if (HCFClasses.getInstance().getClassesManager().isDefaultClass(this.getHCFClass().getName())) {
            className = StringUtils.capitalize(className.toLowerCase());
        }
        h.a(this.getPlayer(), h.CLASS_DISABLED.toString().replaceAll("%class%", className));
        // If the scoreboard restriction check below fails, the method returns with hasClass false
        // and energy zero, but the board stays attached and setHCFClass(null) is never called.
        this.hasClass = false;
        this.bardEnergy = 0;
        if (com.fenrobex.hcfclasses.b.a.a().f(this.player.getUniqueId())) {
            com.fenrobex.hcfclasses.b.a.a().e(this.player.getUniqueId());
        }
        final com.fenrobex.hcfclasses.g.a_2 board = this.getScoreboard();
        if (board != null) {
            if (!HCFClasses.getInstance().getRestrictionManager().a(this.getPlayer())) {
                return;
            }
            board.b();
            this.setScoreboard(null);
        }
        else if (HCFClasses.getInstance().getScoreboardManager().f()) {
            new com.fenrobex.hcfclasses.c.b.b().a(this.getPlayer());
        }
        // Nulls the class and hasClass again. The activated flag keeps its value until the next
        // setHCFClass call sets it.
        this.setHCFClass(null);
    }
    
    @Override
    public boolean hasClass() {
        return this.hasClass;
    }
    
    @Override
    public com.fenrobex.hcfclasses.g.a_2 getScoreboard() {
        return this.scoreboard;
    }
    
    @Override
    public void setScoreboard(final com.fenrobex.hcfclasses.g.a_2 board) {
        this.scoreboard = board;
    }
    
    private final Player player;
    private HCFClass hcfClass;
    private int bardEnergy;
    private Map<String, Long> cooldowns;
    private long startTime;
    private long nextRogueAttack;
    private long activationTime;
    private boolean hasClass;
    private boolean activated;
    private boolean minerInvisibility;
    private com.fenrobex.hcfclasses.g.a_2 scoreboard;
}
