// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File file, configFile;
	private FileConfiguration config;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder, File file) {
		this.server = server;
		this.description = description;
		this.file = file;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml anew: defaults set only in memory are gone. */
	public void reloadConfig() {
		// Unlike Bukkit, no defaults are taken from the jar's own config.yml.
		config = new FileConfiguration();
		try {
			if (configFile.exists()) {
				config.load(configFile);
			}
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Cannot load " + configFile, e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Cannot save " + configFile, e);
		}
	}

	public Server getServer() { return server; }
	public File getFile() { return file; }
	/**
	 * Bukkit gives a prefixing PluginLogger; this one is a plain logger named after the plug-in.
	 */
	public Logger getLogger() { return Logger.getLogger(description.getName()); }

	@Override
	public PluginDescriptionFile getDescription() { return description; }

	public void onEnable() { }
	public void onDisable() { }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
