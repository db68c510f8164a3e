// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;
import org.bukkit.enchantments.*;
import org.bukkit.inventory.meta.*;

//Kept as config.yml saves it.
public class ItemStack extends LinkedHashMap<String, Object> {
	public ItemStack(Material type){
		this(type, 1);
	}
	public ItemStack(Material type, int amount){
		put("type", type.name());
		put("amount", amount);
	}
	public ItemStack(Map<String, Object> saved){
		super(saved);
	}
	public Material getType(){
		return Material.valueOf((String) get("type"));
	}
	/**
	 * Always blank, even once named; Bukkit returns a copy of the item's meta.
	 */
	public ItemMeta getItemMeta(){
		return new ItemMeta();
	}
	public void setItemMeta(ItemMeta meta){
		put("name", meta.displayName);
	}
	public void addUnsafeEnchantment(Enchantment enchantment, int level){
		put(enchantment.name(), level);
	}
	public int getEnchantmentLevel(Enchantment enchantment){
		return (int) getOrDefault(enchantment.name(), 0);
	}
}
