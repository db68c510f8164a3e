// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.*;

public class Bukkit {
	static Bukkit server;
	Plugin plugin;
	Map<String, Player> players = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			server.run(in.nextLine());
		}
		server.plugin.onDisable();
	}
	//Loads and enables the plugin that plugin.yml names.
	public static Bukkit start() throws Exception {
		new File("plugins").mkdir();
		server = new Bukkit();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Plugin plugin = server.plugin = (Plugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.name = (String) yml.get("name");
		((Map<String, Object>) yml.get("commands")).keySet().forEach(name -> plugin.commands.put(name, new Command(name)));
		File file = new File("plugins/" + plugin.name + "/config.yml");
		if (file.length() > 0){
			plugin.config.putAll(new Yaml().load(new FileReader(file)));
			plugin.config.replaceAll((path, value) -> value instanceof Map ? new ItemStack((Map<String, Object>) value) : value);
		}
		plugin.onEnable();
		return server;
	}
	public static Bukkit getServer(){
		return server;
	}
	//The server is its own log and world too.
	public static Bukkit getLogger(){
		return server;
	}
	public void info(String message){
		System.out.println("[INFO] " + message);
	}
	/**
	 * Only prints the item and the player's name; Bukkit's World.dropItem spawns an item entity at
	 * a Location.
	 */
	public void dropItem(Player location, ItemStack item){
		System.out.println(item + " drops by " + location.getName());
	}
	public static Inventory createInventory(Player owner, int size, String title){
		return new Inventory(owner, size, title);
	}
	public Bukkit getPluginManager(){
		return this;
	}
	public Plugin getPlugin(String name){
		return plugin.name.equals(name) ? plugin : null;
	}
	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}
	/**
	 * Exact, case-sensitive lookup; Bukkit's getPlayer also accepts a name prefix, ignoring case.
	 */
	public Player getPlayer(String name){
		return players.get(name);
	}
	//Calls each @EventHandler method that takes the event.
	void call(Object event) throws Exception {
		for (Listener listener : listeners){
			for (Method method : listener.getClass().getMethods()){
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()){
					method.invoke(listener, event);
				}
			}
		}
	}
	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		String[] rest = Arrays.copyOfRange(words, 2, words.length);
		Player player = players.get(words[0]);
		if (words[0].equals("join")){
			players.put(words[1], player = new Player(words[1], rest));
			call(new PlayerJoinEvent(player));
		}else if (words[1].startsWith("/")){
			Command command = plugin.commands.get(words[1].substring(1));
			command.executor.onCommand(player == null ? new CommandSender(words[0]) : player, command, command.getName(), rest);
		}else if (words[1].equals("use")){
			call(new PlayerInteractEvent(player));
		}else if (words[1].equals("put")){
			player.open.addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
		}else if (words[1].equals("close")){
			call(new InventoryCloseEvent(player));
			player.open = null;
		}else if (words[1].equals("inv")){
			player.sendMessage(player.getInventory().toString());
		}
	}
}
