// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	private final String name;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() { return name; }

	/**
	 * Prints to standard output instead of reaching a client.
	 */
	@Override
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
