// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;

public class Inventory {
	ItemStack[] slots;
	Player holder;
	String name;

	public Inventory(Player holder, int size, String name){
		slots = new ItemStack[size];
		this.holder = holder;
		this.name = name;
	}
	public ItemStack[] getContents(){
		return slots.clone();
	}
	public List<ItemStack> addItem(ItemStack item){
		// First empty slot only, never merging into a matching stack as Bukkit does.
		int i = Arrays.asList(slots).indexOf(null);
		if (i < 0){
			return Arrays.asList(item);
		}
		slots[i] = item;
		return Arrays.asList();
	}
	public boolean removeItem(ItemStack item){
		int i = Arrays.asList(slots).indexOf(item);
		if (i >= 0){
			slots[i] = null;
		}
		return i >= 0;
	}
	public void remove(ItemStack item){
		while (removeItem(item)){
		}
	}
	public Player getHolder(){
		return holder;
	}
	public String getName(){
		return name;
	}
	public InventoryType getType(){
		return InventoryType.CHEST;
	}
	public String toString(){
		return name + " " + Arrays.toString(slots);
	}
}
