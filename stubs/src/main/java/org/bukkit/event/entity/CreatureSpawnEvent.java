// Stand-in of the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent {
	/**
	 * Takes no spawn reason, unlike Bukkit's event.
	 */
	public CreatureSpawnEvent(LivingEntity entity) { super(entity); }

	@Override
	public LivingEntity getEntity() { return (LivingEntity) entity; }

	public Location getLocation() { return entity.getLocation(); }
}
