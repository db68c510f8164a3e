// Bukkit API stand-in.
package org.bukkit.command;

public class Command {
	String name;
	String usage;
	CommandExecutor executor;

	public Command(String name, String usage){
		this.name = name;
		this.usage = usage;
	}
	public String getName(){
		return name;
	}
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	//Shows the usage when it fails.
	public void execute(CommandSender sender, String[] args){
		if (executor == null || !executor.onCommand(sender, this, name, args)){
			sender.sendMessage(usage);
		}
	}
}
