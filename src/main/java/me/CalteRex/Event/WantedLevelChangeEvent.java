/*
 * A cancellable event that carries a player and a proposed level, and also reads and writes the
 * player's current level through Bukkit metadata tagged with the static plugin. setPlugin must run
 * before getWantedLevel or executeLevelChange, since both match or tag values by that plugin. Both
 * handler getters return the one static HandlerList, as Bukkit expects of each event class.
 */
package me.CalteRex.Event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Fired before a player's wanted level changes; a listener may cancel it. The level is stored on
 * the player as metadata "WantedLevel" owned by this plugin.
 */
public class WantedLevelChangeEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private static JavaPlugin plugin;

	private final Player player;
	private final int newLevel;
	private boolean cancelled;

	public WantedLevelChangeEvent(Player player, int newLevel) {
		this.player = player;
		this.newLevel = newLevel;
	}

	public static void setPlugin(JavaPlugin plugin) {
		WantedLevelChangeEvent.plugin = plugin;
	}

	public Player getPlayer() {
		return player;
	}

	public int getNewLevel() {
		return newLevel;
	}

	// 0 when none is stored
	public int getWantedLevel() {
		// Other plugins may store values under the same key; only this plugin's value counts, cast
		// to Integer as executeLevelChange writes it.
		for (MetadataValue value : player.getMetadata("WantedLevel")) {
			if (value.getOwningPlugin() == plugin) {
				return (Integer) value.value();
			}
		}
		return 0;
	}

	public void executeLevelChange(int level) {
		// Writes the level it is given, whether or not the event was cancelled.
		player.setMetadata("WantedLevel", new FixedMetadataValue(plugin, level));
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
