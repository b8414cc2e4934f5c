// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;

/**
 * Bukkit's LivingEntity is an interface; this is a class.
 */
public class LivingEntity extends Entity {
	private final EntityEquipment equipment = new EntityEquipment();
	private String customName;
	private Player killer;

	public LivingEntity(Location location) { super(location); }

	public EntityEquipment getEquipment() { return equipment; }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
}
