// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {
	public static final int GROUND = 64;

	public enum Environment { NORMAL, NETHER, THE_END }

	private final Server server;
	private final String name;
	private final Environment environment;
	private final List<Entity> entities = new ArrayList<>();

	public World(Server server, String name, Environment environment) {
		this.server = server;
		this.name = name;
		this.environment = environment;
	}

	public String getName() { return name; }
	public Environment getEnvironment() { return environment; }
	public List<Entity> getEntities() { return entities; }

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		// Always a Zombie, whatever type is asked; Bukkit spawns the given class.
		Zombie zombie = new Zombie(location);
		entities.add(zombie);
		server.getPluginManager().callEvent(new CreatureSpawnEvent(zombie));
		return type.cast(zombie);
	}

	public Block getHighestBlockAt(Location l) {
		// The ground is flat at height 64 everywhere here.
		return new Block(new Location(this, l.getX(), GROUND, l.getZ()));
	}
}
