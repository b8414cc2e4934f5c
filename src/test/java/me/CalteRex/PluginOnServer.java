package me.CalteRex;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

import standin.Main;

/** The stand-in server in a folder of its own, the packaged plugin loaded as it loads it. */
abstract class PluginOnServer {

	static Path config, update;
	static Server server;
	static JavaPlugin plugin;
	static Main console;

	/** Writes config.yml and a feed whose newest file has feedVersion, each when given; starts. */
	static void start(String yaml, String feedVersion) throws Exception {
		Path folder = Files.createTempDirectory("gtm");
		config = folder.resolve("plugins/GrandThaftMinecart/config.yml");
		update = folder.resolve("plugins/update/GrandThaftMinecart.jar");
		System.setProperty("gtm.updater.url", folder.toUri() + "feed");
		if (feedVersion != null) {
			Path jar = Files.writeString(folder.resolve("new.jar"), "jar " + feedVersion);
			Files.writeString(Files.createDirectories(folder.resolve("feed/grand-theft-minecart")).resolve("files.rss"),
					"<rss><channel><item><title>GrandThaftMinecart v" + feedVersion + "</title><link>" + jar.toUri()
							+ "</link></item></channel></rss>");
		}
		if (yaml != null) {
			Files.writeString(Files.createDirectories(config.getParent()).resolve("config.yml"), yaml);
		}
		server = new Server(folder.toFile());
		plugin = Main.load(new File("target/GrandThaftMinecart.jar"), server);
		console = new Main(server, plugin);
	}

	/** Runs console lines; gives what the last one printed. */
	static String run(String... lines) {
		String out = null;
		for (String line : lines) {
			out = console.run(line);
		}
		return out;
	}
}
