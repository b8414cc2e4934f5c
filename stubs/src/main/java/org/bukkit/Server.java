// Stand-in of the Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.List;

import org.bukkit.World.Environment;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	/**
	 * Three fixed worlds; a Bukkit server lists whatever worlds are loaded.
	 */
	private final List<World> worlds = List.of(new World(this, "world", Environment.NORMAL),
			new World(this, "world_nether", Environment.NETHER), new World(this, "world_the_end", Environment.THE_END));

	public Server(File folder) { this.folder = folder; }

	public World getWorld(String name) {
		return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
	}

	public List<World> getWorlds() { return worlds; }
	public PluginManager getPluginManager() { return pluginManager; }
	public File getUpdateFolderFile() { return new File(folder, "plugins/update"); }
}
