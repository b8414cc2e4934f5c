/*
 * Starts the plugin once on a fresh folder with no config.yml and a feed offering 1.0, the
 * plugin's own version, and checks start-up: listeners, the written default config, metrics, the
 * updater, the reload command and disable.
 */
package me.CalteRex;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import me.CalteRex.GTMSettings.ConfigurationPaths;
import me.CalteRex.GTMSettings.Settings;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest extends PluginOnServer {

	@BeforeAll
	static void startWithDefaults() throws Exception {
		start(null, "1.0");
	}

	@Test
	void enableRegistersTheListenersAndTheConsoleAnswers() {
		assertEquals("Bob stands in world", run("join Bob"));
		// A name other than null shows the zombie was dressed, so the spawn listener is
		// registered.
		assertFalse(run("zombie Bob").startsWith("zombie null"));
	}

	@Test
	void firstStartWritesEveryDefault() throws Exception {
		FileConfiguration written = new FileConfiguration();
		written.load(config.toFile());
		// Every public constant of ConfigurationPaths is read as a path and must appear in the
		// saved file.
		for (Field f : ConfigurationPaths.class.getFields()) {
			assertNotNull(written.get((String) f.get(null)), f.getName());
		}
		assertEquals(List.of("world", "world_nether", "world_the_end"), written.getList(ConfigurationPaths.ENABELD_WORLDS));
	}

	@Test
	void metricsAreGivenEveryTracker() {
		assertEquals("[GrandThaftMinecart 1.0: [Functions/Updater=1, World/Enabeld World Count=3, World/Normal World Count=1,"
				+ " World/Nether Count=1, World/THE END Count=1]]", run("metrics"));
	}

	@Test
	void updaterDownloadsNothingWithoutANewerVersion() {
		// Feed version 1.0 equals the plugin's version, so compareTo gives 0 and nothing is
		// downloaded.
		assertFalse(Files.exists(update));
	}

	@Test
	void replaceUtf8CharactersReplacesKnownTagsOnly() {
		assertEquals("\u2605 \u2665 [nope]", Settings.replaceUtf8Characters("[star] [<3] [nope]"));
	}

	@Test
	void reloadPutsConfigEditedWhileRunningInForce() throws Exception {
		// Raises the saved zombie kill score from its default 17 to 40 on disk; it counts only
		// after the reload.
		Files.writeString(config, Files.readString(config).replace("Zombie: 17", "Zombie: 40"));
		assertEquals("GrandThaftMinecart: the config was reloaded.", run("gtm reload"));
		assertTrue(run("join Zed", "zombie Zed", "kill Zed zombie").startsWith("Zed's wanted level: 40;"));
	}

	@Test
	void badCommandGetsTheUsage() {
		assertEquals("Usage: /gtm reload", run("gtm"));
		assertEquals("Usage: /gtm reload", run("gtm fly"));
	}

	@Test
	void disableFinishesOnAHeadlessServer() {
		assertDoesNotThrow(plugin::onDisable);
	}
}
