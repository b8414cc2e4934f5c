// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.boss.*;

public final class Bukkit {
	private static final List<BossBar> BARS = new ArrayList<>();

	public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
		BossBar bar = new BossBar(title);
		// Bars left with no players are dropped here; Bukkit does no such pruning.
		BARS.removeIf(old -> old.getPlayers().isEmpty());
		BARS.add(bar);
		return bar;
	}

	public static List<BossBar> getBossBars() { return BARS; }
}
