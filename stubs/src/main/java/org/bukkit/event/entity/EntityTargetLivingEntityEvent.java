// Stand-in of the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

/**
 * Bukkit's has a target reason and extends EntityTargetEvent.
 */
public class EntityTargetLivingEntityEvent extends EntityEvent implements Cancellable {
	private LivingEntity target;
	private boolean cancelled;

	public EntityTargetLivingEntityEvent(Entity entity, LivingEntity target) {
		super(entity);
		this.target = target;
	}

	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
