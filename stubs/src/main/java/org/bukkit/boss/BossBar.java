// Stand-in of the Bukkit API.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * A class here; Bukkit's BossBar is an interface.
 */
public class BossBar {
	private final String title;
	private final List<Player> players = new ArrayList<>();

	public BossBar(String title) { this.title = title; }

	public String getTitle() { return title; }
	public List<Player> getPlayers() { return players; }
	public void addPlayer(Player player) { players.add(player); }
	public void removeAll() { players.clear(); }
}
