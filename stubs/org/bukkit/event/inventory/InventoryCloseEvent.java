// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class InventoryCloseEvent {
	Player player;

	public InventoryCloseEvent(Player player){
		this.player = player;
	}
	public Player getPlayer(){
		return player;
	}
	/**
	 * Null when nothing is open, unlike Bukkit.
	 */
	public Inventory getInventory(){
		return player.open;
	}
}
