// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	Inventory inventory = new Inventory(this, 36, "Inventory");
	public Inventory open;

	public Player(String name, String... permissions){
		super(name, permissions);
	}
	public Inventory getInventory(){
		return inventory;
	}
	/**
	 * Slot 0 serves as the hand, not Bukkit's selected hotbar slot.
	 */
	public ItemStack getItemInHand(){
		ItemStack item = inventory.getContents()[0];
		return item == null ? new ItemStack(Material.AIR) : item;
	}
	public void openInventory(Inventory inventory){
		open = inventory;
		System.out.println(getName() + " sees " + inventory);
	}
	public Bukkit getWorld(){
		return Bukkit.getServer();
	}
	public Player getLocation(){
		return this;
	}
	public boolean isOnline(){
		return true;
	}
}
