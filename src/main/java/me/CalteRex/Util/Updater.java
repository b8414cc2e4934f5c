package me.CalteRex.Util;

import java.io.File;
import java.io.InputStream;
import java.lang.module.ModuleDescriptor.Version;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bukkit.plugin.java.JavaPlugin;
import org.w3c.dom.Element;

/**
 * Reads the file feed base/slug/files.rss, newest item first (the system property gtm.updater.url
 * replaces the base), and downloads a newer file into the update folder under the jar's own name.
 * With announce, what is found is logged; without it, only failures.
 */
public class Updater {

	public enum UpdateType {
		DEFAULT
	}

	public Updater(JavaPlugin plugin, String slug, File file, UpdateType type, boolean announce) {
		String feed = System.getProperty("gtm.updater.url", "https://dev.bukkit.org/server-mods") + "/" + slug + "/files.rss";
		try {
			Element item = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(feed)
					.getElementsByTagName("item").item(0);
			// the title ends in the version, as in "GrandThaftMinecart v1.1"
			String version = item.getElementsByTagName("title").item(0).getTextContent().trim().replaceAll(".*[\\sv]", "");
			boolean newer = Version.parse(version).compareTo(Version.parse(plugin.getDescription().getVersion())) > 0;
			if (newer) {
				File target = new File(plugin.getServer().getUpdateFolderFile(), file.getName());
				target.getParentFile().mkdirs();
				try (InputStream in = new URL(item.getElementsByTagName("link").item(0).getTextContent().trim()).openStream()) {
					Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			if (announce) {
				plugin.getLogger().info("Newest version " + version + (newer ? ", downloaded" : ""));
			}
		} catch (Exception e) {
			plugin.getLogger().warning("Could not check " + feed + " for updates: " + e);
		}
	}
}
