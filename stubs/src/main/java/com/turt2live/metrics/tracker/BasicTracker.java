// Stand-in of the EMetrics library.
package com.turt2live.metrics.tracker;

public class BasicTracker {
	private final String category, name;
	private int value;

	public BasicTracker(String category, String name) {
		this.category = category;
		this.name = name;
	}

	public void increment() { value++; }

	@Override
	public String toString() { return category + "/" + name + "=" + value; }
}
