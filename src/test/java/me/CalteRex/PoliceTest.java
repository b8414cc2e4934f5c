/*
 * Starts the plugin once with officer and SWAT equipment and kill scores of 20 for a zombie and 30
 * for a player, then drives it through console lines and direct event calls. All tests share one
 * server and the plugin's state, so each test uses its own player names.
 */
package me.CalteRex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import me.CalteRex.Event.WantedLevelChangeEvent;
import me.CalteRex.GTMSettings.Settings;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Players whose levels must not meet stand in different worlds.
 */
class PoliceTest extends PluginOnServer {

	@BeforeAll
	static void startWithEquipment() throws Exception {
		start("Police:\n  Zombie: {Equipment: {Helmet: 302, Chestplate: 303, Leggings: 304, Boots: 305, Weapon: 267}}\n"
				+ "  SWAT: {Equipment: {Helmet: 310, Weapon: 276}}\nSeriousnessOfTheCrime: {Kill: {Zombie: 20, Player: 30}}", null);
	}

	@Test
	void spawningZombieBecomesOfficerOrSwatByItsType() {
		String officer = run("join Ann", "zombie Ann");
		assertTrue(officer.endsWith(" wears [302, 303, 304, 305, 267], targets nobody"));
		// The zombie's name is the second word of the reply, as in "zombie Name wears ...".
		assertTrue(Settings.getNames().contains(officer.split(" ")[1]));
		// The SWAT zombie is built by hand and its spawn event fired directly, so it already
		// carries the Type metadata when the plugin's listener sees it; World.spawn fires the
		// event before the caller could set any metadata.
		Zombie swat = new Zombie(new Location(server.getWorld("world"), 0, 0, 0));
		swat.setMetadata("Type", new FixedMetadataValue(plugin, "SWAT"));
		server.getPluginManager().callEvent(new CreatureSpawnEvent(swat));
		assertEquals(276, swat.getEquipment().getItemInHand().getTypeId());
	}

	@Test
	void zombieTargetsTheMostWantedNearbyPlayerAndNobodyUnwanted() {
		assertTrue(run("join Nat world_nether", "zombie Nat").endsWith("targets nobody"));
		// Ned becomes wanted by killing a zombie, so a later zombie spawned at Nat targets Ned
		// instead of nobody.
		assertTrue(run("join Ned world_nether", "kill Ned zombie", "zombie Nat").endsWith("targets Ned"));
	}

	@Test
	void killsRaiseTheLevelUpTo100AndBringTenSwatOnTheGround() {
		run("join Kim world_the_end", "join Vic world_the_end", "zombie Kim");
		// A snapshot of the End's entities, so the SWAT spawned by the kill can be found by set
		// difference.
		List<Entity> before = List.copyOf(server.getWorld("world_the_end").getEntities());
		assertTrue(run("kill Kim zombie").startsWith("Kim's wanted level: 20;"));
		List<Entity> swat = new ArrayList<>(server.getWorld("world_the_end").getEntities());
		swat.removeAll(before);
		assertEquals(10, swat.size());
		for (Entity e : swat) {
			// Each new entity must stand at World.GROUND, the height getHighestBlockAt gives, and
			// wear the SWAT helmet 310.
			assertEquals(World.GROUND, e.getLocation().getY());
			assertEquals(310, ((Zombie) e).getEquipment().getHelmet().getTypeId());
		}
		// 20 for the zombie plus 30 for killing the player Vic gives 50.
		assertTrue(run("kill Kim Vic").startsWith("Kim's wanted level: 50;"));
		// 50 + 30 + 30 = 110, which is capped at 100.
		assertTrue(run("kill Kim Vic", "kill Kim Vic").startsWith("Kim's wanted level: 100;"));
	}

	@Test
	void barShowsAStarPer16PointsUntilRespawnClearsTheLevel() {
		assertEquals("Ray sees no bar", run("join Ray", "join Sam", "move Ray"));
		assertEquals("Ray sees the bar \u00a76\u2605", run("zombie Ray", "kill Ray zombie", "move Ray"));
		// 20 + 30 = 50 gives three stars, since 50 / 16 = 3.
		assertEquals("Ray sees the bar \u00a76\u2605\u2605\u2605", run("kill Ray Sam", "move Ray"));
		assertEquals("Ray's wanted level: 0", run("respawn Ray"));
		assertEquals("Ray sees no bar", run("move Ray"));
	}

	@Test
	void zombiesDoNotBurn() {
		// All three worlds are enabled by default, so no zombie of any earlier test in this class
		// burns either.
		assertEquals("0 zombies burn", run("join Bea", "zombie Bea", "burn"));
	}

	/**
	 * Cancels the change only for the player named Outlaw and sets cancelled to false for anyone
	 * else; LOW priority runs it before handlers at NORMAL and above.
	 */
	static class Pardon implements Listener {
		@EventHandler(priority = EventPriority.LOW)
		void pardon(WantedLevelChangeEvent e) {
			e.setCancelled(e.getPlayer().getName().equals("Outlaw"));
		}
	}

	@Test
	void levelChangeThatAnotherPluginCancelsKeepsTheLevel() {
		// The listener stays registered for the rest of this class's tests.
		server.getPluginManager().registerEvents(new Pardon(), plugin);
		// "none" shows that no level was ever stored, since the cancelled change was not written.
		assertTrue(run("join Outlaw", "zombie Outlaw", "kill Outlaw zombie").startsWith("Outlaw's wanted level: none;"));
	}
}
