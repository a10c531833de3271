/*
 * A cancellable player event for a change of armor, carrying only the player and a cancelled flag
 * that starts false. The one static HandlerList is given by both getHandlers and getHandlerList,
 * which Bukkit needs from every event type it calls.
 */
package com.fenrobex.hcfclasses.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class PlayerArmorChangeEvent extends PlayerEvent implements Cancellable {

    public PlayerArmorChangeEvent(final Player player) {
        super(player);
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }

    public HandlerList getHandlers() {
        return PlayerArmorChangeEvent.handlers;
    }

    public static HandlerList getHandlerList() {
        return PlayerArmorChangeEvent.handlers;
    }

    private static final HandlerList handlers = new HandlerList();
    private boolean cancelled;
}
