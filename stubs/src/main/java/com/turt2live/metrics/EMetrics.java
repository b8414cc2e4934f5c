// Stand-in of the EMetrics library.
package com.turt2live.metrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

import com.turt2live.metrics.tracker.BasicTracker;
import com.turt2live.metrics.tracker.EnabledTracker;

/** There is no stats server here: each started instance is kept, to show what it would send. */
public class EMetrics {
	private static final List<EMetrics> STARTED = new ArrayList<>();

	private final Plugin plugin;
	private final List<BasicTracker> trackers = new ArrayList<>();

	public EMetrics(Plugin plugin) throws IOException { this.plugin = plugin; }

	public static EnabledTracker createEnabledTracker(String category, String name) { return new EnabledTracker(category, name); }
	public static BasicTracker createBasicTracker(String category, String name) { return new BasicTracker(category, name); }
	public static List<EMetrics> getStarted() { return STARTED; }
	public void addTracker(BasicTracker tracker) { trackers.add(tracker); }

	public void startMetrics() throws IOException {
		STARTED.add(this);
		Logger.getLogger("EMetrics").info("No stats server here: nothing is sent");
	}

	@Override
	public String toString() { return plugin.getDescription().getName() + " " + plugin.getDescription().getVersion() + ": " + trackers; }
}
