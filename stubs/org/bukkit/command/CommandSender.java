// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	String name;
	String[] permissions;

	public CommandSender(String name, String... permissions){
		this.name = name;
		this.permissions = permissions;
	}
	public String getName(){
		return name;
	}
	/**
	 * Only names given at creation count; Bukkit also checks defaults.
	 */
	public boolean hasPermission(String permission){
		return Arrays.stream(permissions).anyMatch(permission::equalsIgnoreCase);
	}
	public void sendMessage(String message){
		System.out.println(name + ": " + message);
	}
}
