/*
 * Reads and writes the BackPack plugin's Bukkit configuration, looking the plugin up by name on
 * every call. setData only changes the copy in memory until saveConfig writes it to
 * plugins/BackPack/config.yml. loadConfig creates the folder and file and stores the defaults.
 */
package com.pelmeRia.BackPack;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Config {
	public void loadConfig(){
		
		// The empty file is created only when the folder itself is missing.
		if (!new File("plugins/BackPack").exists()){
			new File("plugins/BackPack").mkdir();
			try {
				new File("plugins/BackPack/config.yml").createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Overwrites whatever size and name are already held in memory.
		getThisPlugin().getConfig().set("config.size", 9);
		getThisPlugin().getConfig().set("config.name", "BackPack");
		try {
			getThisPlugin().getConfig().save("plugins/BackPack/config.yml");
		} catch (IOException e) {
			Bukkit.getLogger().info("[BackPack] Can't save config file!");
			e.printStackTrace();
		}
		
	}
	public Plugin getThisPlugin(){
		return Bukkit.getServer().getPluginManager().getPlugin("BackPack");
	}
	public void setData(String path, Object object){
		getThisPlugin().getConfig().set(path, object);
	}
	public Object getData(String path){
		return getThisPlugin().getConfig().get(path);
	}
	public void saveConfig(){
		try {
			getThisPlugin().getConfig().save("plugins/BackPack/config.yml");
		} catch (IOException e) {
			Bukkit.getLogger().info("[BackPack] Can't save backpack content!");
			e.printStackTrace();
		}
	}
}
