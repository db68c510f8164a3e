// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.plugin.*;

public class JavaPlugin extends Plugin {
}
