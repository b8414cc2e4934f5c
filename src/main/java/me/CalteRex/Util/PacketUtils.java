package me.CalteRex.Util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * Shows a player a line of text in a bar at the top of the screen.
 */
public class PacketUtils {

	private static final Map<Player, BossBar> bars = new HashMap<Player, BossBar>();

	public static void displayTextBar(String text, Player player) {
		destroyBar(player);
		BossBar bar = Bukkit.createBossBar(text, BarColor.YELLOW, BarStyle.SOLID);
		bar.addPlayer(player);
		bars.put(player, bar);
	}

	public static void destroyBar(Player player) {
		BossBar bar = bars.remove(player);
		if (bar != null) {
			bar.removeAll();
		}
	}
}
