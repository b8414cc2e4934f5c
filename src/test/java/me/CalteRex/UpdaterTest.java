/*
 * Offers feed version 1.1 over the plugin's 1.0 and checks that the jar lands in the update
 * folder.
 */
package me.CalteRex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class UpdaterTest extends PluginOnServer {

	@Test
	void newerVersionIsDownloadedIntoTheUpdateFolder() throws Exception {
		start(null, "1.1");
		assertEquals("jar 1.1", Files.readString(update));
	}
}
