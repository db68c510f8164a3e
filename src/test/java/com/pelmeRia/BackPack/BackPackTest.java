/*
 * Drives the BackPack plugin through the stub server with one text line per action, then checks
 * the printed output and config.yml. Each test starts with config.yml deleted, System.out
 * captured, and a fresh server where Steve has joined with two backpack permissions and run
 * /getbackpack.
 */
package com.pelmeRia.BackPack;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

//Steve joins a new server with no config.yml and gets a backpack.
public class BackPackTest {
	/**
	 * The backpack item as the stub ItemStack prints it.
	 */
	static final String BOOK = "{type=BOOK, amount=1, name=BackPack, DIG_SPEED=10}";
	/**
	 * Expected after Steve opens an empty 9-slot backpack and lists his inventory, whose first
	 * slot is now empty.
	 */
	static final String OPENED = "BackPack [null, null, null, null, null, null, null, null, null]\nSteve: Inventory [null";
	static final Path CONFIG = Paths.get("plugins/BackPack/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Bukkit server;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(CONFIG);
		System.setOut(new PrintStream(out));
		restart();
	}
	void restart() throws Exception {
		server = Bukkit.start();
		// Empty text always matches, so this call only runs the lines.
		see("", "join Steve BackPack.getbackpack BackPack.backpack", "Steve /getbackpack");
	}
	//The lines must print the text.
	void see(String text, String... lines) throws Exception {
		out.reset();
		for (String line : lines){
			server.run(line);
		}
		assertTrue(out.toString().contains(text));
	}
	String config() throws IOException {
		return new String(Files.readAllBytes(CONFIG));
	}
	@Test
	public void startAndStop() throws Exception {
		assertTrue(config().startsWith("{config.size: 9, config.name: BackPack, "));
		Bukkit.start().getPlugin("BackPack").onDisable();
		assertTrue(out.toString().endsWith("enabled!\n[INFO] [BackPack] Plugin has been disabled!\n"));
	}
	@Test
	public void join() throws Exception {
		assertTrue(config().contains("inventory.Steve.name: Steve"));
	}
	@Test
	public void getbackpack() throws Exception {
		see("[" + BOOK, "Steve inv");
		// Alex has no permissions, so he gets a message and no book.
		see("new backpack!\nAlex: Inventory [null", "join Alex", "Alex /getbackpack", "Alex inv");
	}
	@Test
	public void backpack() throws Exception {
		see(OPENED, "Steve /backpack", "Steve inv");
		// Opening took the book from his inventory, so none is left.
		see("You need a backpack", "Steve /backpack");
		see("open a backpack!", "join Alex BackPack.getbackpack", "Alex /getbackpack", "Alex /backpack");
		see(BOOK, "Alex use", "Alex inv");
	}
	@Test
	public void use() throws Exception {
		see(OPENED, "Steve use", "Steve inv");
		see("", "Steve use");
		// With no book in hand, the second use prints nothing at all.
		assertEquals("", out.toString());
	}
	@Test
	public void close() throws Exception {
		see(BOOK, "Steve use", "Steve put DIRT 5", "Steve put STONE 2", "Steve close", "Steve inv");
		restart();
		see("[{type=DIRT, amount=5}, {type=STONE, amount=2}, null", "Steve use");
		// These fill all 36 player slots, which were emptied when the backpack opened, so later
		// books drop.
		for (int i = 0; i < 36; i++){
			server.run("Steve /getbackpack");
		}
		see(BOOK + " drops", "Steve /getbackpack");
		see(BOOK + " drops", "Steve close");
	}
	@Test
	public void seebackpack() throws Exception {
		see("Steve's backpack [{type=DIRT", "Steve use", "Steve put DIRT 5", "Steve close", "join Alex BackPack.seebackpack", "Alex /seebackpack Steve");
		see("Alex: Inventory [null", "Alex close", "Alex inv");
		see("not online!", "Alex /seebackpack Bob");
		see("find command!", "Alex /seebackpack");
		see("see other players", "Steve /seebackpack Alex");
	}
	@Test
	public void console() throws Exception {
		// No player is named console, so the stub passes a plain CommandSender.
		see("You need to be a player", "console /backpack");
	}
	@Test
	public void size() throws Exception {
		Files.write(CONFIG, "config.size: 20\nconfig.name: BackPack\n".getBytes());
		restart();
		see("", "Steve use");
		for (int i = 1; i <= 10; i++){
			see("", "Steve put DIRT " + i);
		}
		see("", "Steve close");
		// Expected to round 20 down to 18 and, below, 63 to 54.
		assertTrue(config().contains("config.size: 18"));
		server.getPlugin("BackPack").getConfig().set("config.size", 63);
		see("amount=10}", "Steve use");
		assertTrue(config().contains("config.size: 54"));
	}
}
