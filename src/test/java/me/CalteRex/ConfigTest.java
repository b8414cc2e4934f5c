/*
 * Starts the plugin once with an edited config and a feed offering 2.0, then checks that each edit
 * takes effect: the zombie helmet, the zombie kill score, the disabled updater and an
 * enabled-world list with one unknown name.
 */
package me.CalteRex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest extends PluginOnServer {

	@BeforeAll
	static void startWithEditedConfig() throws Exception {
		start("Police: {Zombie: {Equipment: {Helmet: 302}}}\nSeriousnessOfTheCrime: {Kill: {Zombie: 50}}\n"
				+ "Updater: {Enabled: false}\nWorld: {EnabeldWorlds: [world, world_nether, nowhere]}\n", "2.0");
	}

	@Test
	void editedValuesAreReadAtStart() {
		assertTrue(run("join Bob", "zombie Bob").matches("zombie \\w+ wears \\[302, 0, 0, 0, 0\\], targets nobody"));
		assertEquals("Bob's wanted level: 50; 10 zombies", run("kill Bob zombie"));
	}

	@Test
	void worldsLeftOutOrMissingAreNotEnabled() {
		// Only world and world_nether count as enabled; nowhere matches no server world.
		assertEquals("[GrandThaftMinecart 1.0: [Functions/Updater=0, World/Enabeld World Count=2, World/Normal World Count=1,"
				+ " World/Nether Count=1, World/THE END Count=0]]", run("metrics"));
		assertEquals("zombie null wears [-, -, -, -, -], targets Eve", run("join Eve world_the_end", "zombie Eve"));
		assertEquals("1 zombies burn", run("burn"));
	}

	@Test
	void disabledUpdaterReadsNoFeed() {
		// 2.0 is newer than the plugin's 1.0, so a missing file shows the feed was not used.
		assertFalse(Files.exists(update));
	}
}
