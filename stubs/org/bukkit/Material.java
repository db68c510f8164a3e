// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, BOOK, DIRT, STONE
}
