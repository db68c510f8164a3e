// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.*;

public class Plugin {
	public String name;
	public Map<String, Command> commands = new HashMap<>();
	public FileConfiguration config = new FileConfiguration();

	public Command getCommand(String name){
		return commands.get(name);
	}
	public Bukkit getServer(){
		return Bukkit.getServer();
	}
	public Bukkit getLogger(){
		return Bukkit.getLogger();
	}
	/**
	 * Filled by Bukkit.start here; JavaPlugin loads config.yml itself on first call.
	 */
	public FileConfiguration getConfig(){
		return config;
	}
	public void onEnable(){
	}
	public void onDisable(){
	}

	//Flat dotted paths, saved as YAML.
	public static class FileConfiguration extends LinkedHashMap<String, Object> {
		public void set(String path, Object value){
			if (value == null){
				remove(path);
			}else {
				put(path, value);
			}
		}
		public void save(String file) throws IOException {
			try (Writer out = new FileWriter(file)){
				new Yaml().dump(this, out);
			}
		}
	}
}
