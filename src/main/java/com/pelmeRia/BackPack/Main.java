/*
 * Plugin entry point. On enable it writes the default config when the file is absent, then
 * registers BackPack as the executor of the three commands and as an event listener. Each of these
 * registrations gets its own BackPack instance, so they do not share its inventory field.
 */
package com.pelmeRia.BackPack;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	Config conf = new Config();

	
	public void onEnable(){
		File file = new File("plugins/BackPack/config.yml");
		
		// Runs only without a file, so settings edited by hand survive a restart.
		if (!file.exists()){
			conf.loadConfig();
		}
		
		getCommand("backpack").setExecutor(new BackPack());
		getCommand("getbackpack").setExecutor(new BackPack());
		getCommand("seebackpack").setExecutor(new BackPack());
		getServer().getPluginManager().registerEvents(new BackPack(), this);
		getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("[BackPack] Plugin has been enabled!");
	}
	public void onDisable(){
		getLogger().info("[BackPack] Plugin has been disabled!");
	}
	
	@EventHandler
	public void playerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		// The "name" key sits beside the numeric slot keys 0..size-1 in the player's section, and
		// createBackpack never reads it.
		conf.setData("inventory."+player.getName()+".name", player.getName());
		conf.saveConfig();
		Bukkit.getLogger().info("[BackPack] Succesfully created section for player!");
	}
	
}
