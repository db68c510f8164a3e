// Bukkit API stand-in.
package org.bukkit.command;

public class Command {
	String name;
	public CommandExecutor executor;

	public Command(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	/**
	 * Null stays null; Bukkit falls back to the plugin.
	 */
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
}
