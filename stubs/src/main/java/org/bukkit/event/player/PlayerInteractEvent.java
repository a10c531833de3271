// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final Action action;
    private final Block blockClicked;
    private boolean cancelled;

    public PlayerInteractEvent(Player who, Action action, Block clickedBlock) {
        super(who);
        this.action = action;
        this.blockClicked = clickedBlock;
    }

    public Action getAction() { return action; }
    public Block getClickedBlock() { return blockClicked; }
    /**
     * Plain flag here; Bukkit derives cancellation from denied use of the clicked block.
     */
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }
    public HandlerList getHandlers() { return handlers; }
}
