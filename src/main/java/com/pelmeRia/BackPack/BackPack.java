/*
 * Turns an enchanted book into a portable chest. The /backpack command, or using the book in hand,
 * takes the book away and opens an inventory refilled from config entries keyed by player name and
 * slot index. Closing that inventory writes every slot back and hands out a fresh book. A book
 * counts as a backpack only by material BOOK with DIG_SPEED level 10; its display name is never
 * checked.
 */
package com.pelmeRia.BackPack;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BackPack implements Listener, CommandExecutor {
	/**
	 * Overwritten by every createBackpack call, so it only ever points at the most recently built
	 * backpack.
	 */
	Inventory inventory = null;
	Config conf =  new Config();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			// /backpack is handled only without arguments; with arguments it falls through to the
			// final return false.
			if (cmd.getName().equalsIgnoreCase("backpack") && args.length == 0){
				Inventory inv = player.getInventory();
				for (ItemStack item : inv.getContents()){
					if (item != null){
						if (item.getType().equals(Material.BOOK)){
							// Enchantment level 10 is the marker that tells a backpack book from
							// an ordinary one.
							if (item.getEnchantmentLevel(Enchantment.DIG_SPEED) == 10){
								if (player.hasPermission("Backpack.backpack")){		
									// The book leaves the inventory while the backpack is open;
									// inventoryClose gives a new one back.
									inv.remove(item);
									inventory = createBackpack(player);
									player.openInventory(inventory);
									return true;
								}else {
									// The loop keeps going after this, so the "need a backpack"
									// message below is sent as well.
									player.sendMessage("[BackPack]"+ChatColor.BLUE+"You doesn't have permission, to open a backpack!");
								}
							}
						}
					}
				}
				player.sendMessage("[BackPack] "+ChatColor.BLUE+"You need a backpack, to use this command!");
				return true;
			}else if (cmd.getName().equalsIgnoreCase("getbackpack")){
				if (player.hasPermission("BackPack.getbackpack")){
					ItemStack backpack = new ItemStack(Material.BOOK);
					ItemMeta im = backpack.getItemMeta();
					im.setDisplayName("BackPack");
					backpack.setItemMeta(im);
					backpack.addUnsafeEnchantment(Enchantment.DIG_SPEED, 10);
					Inventory inv = player.getInventory();
					// addItem returns the items it could not place, so a non-empty result means
					// the inventory was full and the book is dropped at the player's feet instead.
					if (!inv.addItem(backpack).isEmpty()){
						player.getWorld().dropItem(player.getLocation(), backpack);
					}
					player.sendMessage("[BackPack] "+ChatColor.BLUE+"You got your own backpack, don't lose it!");
				}else {
					player.sendMessage("[BackPack]"+ChatColor.BLUE+"You doesn't have permission, to get a new backpack!");
				}
				return true;
			}else if (cmd.getName().equalsIgnoreCase("seebackpack")){
				if (args.length == 1){
					if (player.hasPermission("BackPack.seebackpack")){
						Player target = Bukkit.getServer().getPlayer(args[0]);
						if (target != null && target.isOnline()){
							// The custom title does not match config.name, so the name check in
							// inventoryClose skips the save when this view is closed.
							inventory = createBackpack(target,target.getName()+"'s backpack");
							player.openInventory(inventory);
						}else {
							player.sendMessage("[BackPack] "+ChatColor.BLUE+"Target player is not online!");
						}
					}else {
						player.sendMessage("[BackPack] "+ChatColor.BLUE+"You doesn't have permission, to see other players backpack!");
					}
				}else {
					player.sendMessage("[BackPack] "+ChatColor.BLUE+"Can't find command!");
				}
				return true;
			}
		}else {
			Bukkit.getLogger().info("[BackPack] You need to be a player, to use this command!");
		}		
		// Returning false lets Bukkit answer with the command's usage text.
		return false;
	}
	
	//This creates a backpack filled with the saved content.
	public Inventory createBackpack(Player player, String name){
		// The cast expects the stored value to be an Integer.
		int size = (int) conf.getData("config.size");
		
		// Chest inventories come in rows of 9, so the size is rounded down and written back, e.g.
		// 20 becomes 20 - 2 = 18.
		if ((size % 9) != 0){
			conf.setData("config.size", (size - (size % 9)));
			size = (int) conf.getData("config.size");
		}
		
		// 54 is six full rows.
		if (size > 54){
			conf.setData("config.size", 54);
			size = (int) conf.getData("config.size");
		}
		
		inventory = Bukkit.createInventory(player, size, name);
		
		// addItem fills the first free slot, not slot j, so gaps close up: items saved in slots 0
		// and 5 reopen in slots 0 and 1.
		for (int j = 0; j < size; j++){
			ItemStack stack = (ItemStack) conf.getData("inventory."+player.getName()+"."+j);
			if (stack != null){
				inventory.addItem(stack);
			}
			// This also persists any size correction made above, once per slot.
			conf.saveConfig();
		}
		return inventory;
	}
	//This creates a backpack with the default name.
	public Inventory createBackpack(Player player){
		return createBackpack(player,(String) conf.getData("config.name"));
	}
	@EventHandler
	public void inventoryClose(InventoryCloseEvent event){
		Inventory inv =  event.getInventory();
		Player player = (Player) event.getPlayer();
		// Matching the configured size filters out most other inventories before the type, holder
		// and title checks.
		if (inv.getContents().length == (int) conf.getData("config.size")){
			if (inv.getType() != InventoryType.DISPENSER && inv.getType() != InventoryType.DROPPER){
				if (inv.getType() == InventoryType.CHEST && Objects.equals(inv.getHolder(), player)
						&& Objects.equals(inv.getName(), conf.getData("config.name"))){
					int j = 0;
					// Null slots are written too, so emptied slots replace the items stored there
					// earlier.
					for(ItemStack content : inv.getContents()){
						conf.setData("inventory."+player.getName()+"."+j, content);
						j++;
					}
					conf.saveConfig();
					// Built the same way as in /getbackpack, so it carries the level-10 marker
					// again.
					ItemStack backpack = new ItemStack(Material.BOOK);
					ItemMeta im = backpack.getItemMeta();
					im.setDisplayName("BackPack");
					backpack.setItemMeta(im);
					backpack.addUnsafeEnchantment(Enchantment.DIG_SPEED, 10);
					if (!player.getInventory().addItem(backpack).isEmpty()){
						player.getWorld().dropItem(player.getLocation(), backpack);
					}
				}
			}
		}
	}
	
	//This detects whether the player uses the item and shows them their backpack
	@EventHandler
	public void useItem(PlayerInteractEvent event){
		Player player = event.getPlayer();
		// Fires for any interaction, clicking air or a block, with either button.
		ItemStack item = player.getItemInHand();
		if (item.getType().equals(Material.BOOK)){
			if (item.getEnchantmentLevel(Enchantment.DIG_SPEED) == 10){
				if (player.hasPermission("BackPack.backpack")){
					Inventory inv = player.getInventory();
					inv.removeItem(item);
					player.openInventory(createBackpack(player));
				}
			}
		}
	}
}
