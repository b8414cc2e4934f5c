// Stand-in of the EMetrics library.
package com.turt2live.metrics.tracker;

public class EnabledTracker extends BasicTracker {
	public EnabledTracker(String category, String name) { super(category, name); }
}
