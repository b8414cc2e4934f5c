// Stand-in of the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.metadata.MetadataValue;

public class Entity {
	private static int nextId;

	private final int id = ++nextId;
	private Location location;
	private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

	public Entity(Location location) { this.location = location.clone(); }

	public int getEntityId() { return id; }
	public Location getLocation() { return location.clone(); }

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	/** The other entities of this world in the box of these half sizes around this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>(location.getWorld().getEntities());
		near.removeIf(e -> e == this || Math.abs(e.location.getX() - location.getX()) > x
				|| Math.abs(e.location.getY() - location.getY()) > y || Math.abs(e.location.getZ() - location.getZ()) > z);
		return near;
	}

	public List<MetadataValue> getMetadata(String key) { return new ArrayList<>(metadata.getOrDefault(key, List.of())); }

	/** Replaces the value that the same plug-in set under this key. */
	public void setMetadata(String key, MetadataValue value) {
		List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new ArrayList<>());
		values.removeIf(v -> v.getOwningPlugin() == value.getOwningPlugin());
		values.add(value);
	}
}
