// Stand-in of a Minecraft server: loads a plug-in jar, enables it and plays the game from console lines.
package standin;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.turt2live.metrics.EMetrics;

public class Main {
	private final Server server;
	private final JavaPlugin plugin;
	private final Map<String, Player> players = new HashMap<>();

	public Main(Server server, JavaPlugin plugin) {
		this.server = server;
		this.plugin = plugin;
	}

	/** Loads the jar by its plugin.yml, with the data folder plugins/NAME, and enables it. */
	public static JavaPlugin load(File jar, Server server) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(server, description, new File(server.getUpdateFolderFile().getParent(), description.getName()), jar);
		// Bukkit calls onLoad before onEnable; here only onEnable is called.
		plugin.onEnable();
		return plugin;
	}

	/** Run in the server's folder with the plug-in jar: reads console lines until stop. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		Main main = new Main(server, load(new File(args[0]), server));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			System.out.println(main.run(line));
		}
		try {
			main.plugin.onDisable();
		} catch (Throwable e) {
			Logger.getLogger("Server").log(Level.SEVERE, "Error while disabling the plug-in", e);
		}
	}

	/** Runs one console line and tells what came of it. */
	public String run(String line) {
		String[] w = (line.trim() + " -").split("\\s+");
		PluginManager events = server.getPluginManager();
		Player p = players.get(w[1]);
		World world = p != null ? p.getLocation().getWorld() : server.getWorld(w.length > 3 ? w[2] : "world");
		if (plugin.getDescription().getCommands().containsKey(w[0])) {
			StringBuilder messages = new StringBuilder();
			// The result is ignored, whereas Bukkit sends the command's usage message to the
			// sender when onCommand gives false.
			plugin.onCommand(messages::append, new Command(w[0]), w[0], Arrays.copyOfRange(w, 1, w.length - 1));
			return messages.toString();
		} else if (w[0].equals("metrics")) {
			return EMetrics.getStarted().toString();
		} else if (w[0].equals("burn")) {
			// Every zombie in every world is offered the event, with no check of daylight, helmet
			// or shade as in the game.
			return server.getWorlds().stream().flatMap(x -> x.getEntities().stream()).filter(e -> e instanceof Zombie)
					.map(EntityCombustEvent::new).filter(c -> {
						events.callEvent(c);
						return !c.isCancelled();
					}).count() + " zombies burn";
		} else if (w[0].equals("join") && world != null) {
			players.put(w[1], new Player(w[1], new Location(world, 0, World.GROUND + 1, 0)));
			world.getEntities().add(players.get(w[1]));
			return w[1] + " stands in " + world.getName();
		} else if (p == null) {
			return "no such player or world";
		} else if (w[0].equals("zombie")) {
			Zombie z = world.spawn(p.getLocation().add(3, 0, 3), Zombie.class);
			EntityTargetLivingEntityEvent target = new EntityTargetLivingEntityEvent(z, p);
			events.callEvent(target);
			EntityEquipment q = z.getEquipment();
			return "zombie " + z.getCustomName() + " wears "
					+ Stream.of(q.getHelmet(), q.getChestplate(), q.getLeggings(), q.getBoots(), q.getItemInHand())
							.map(i -> i == null ? "-" : "" + i.getTypeId()).toList()
					+ ", targets " + (target.isCancelled() ? "nobody" : ((Player) target.getTarget()).getName());
		} else if (w[0].equals("kill")) {
			Location l = p.getLocation();
			LivingEntity victim = !w[2].equals("zombie") ? players.get(w[2]) : (LivingEntity) world.getEntities().stream()
					.filter(e -> e instanceof Zombie).min(Comparator.comparingDouble(e -> Math.hypot(
							e.getLocation().getX() - l.getX(), e.getLocation().getZ() - l.getZ()))).orElse(null);
			if (victim == null) {
				return "nobody to kill";
			}
			victim.setKiller(p);
			events.callEvent(victim instanceof Player v ? new PlayerDeathEvent(v) : new EntityDeathEvent(victim));
			if (victim instanceof Zombie) {
				world.getEntities().remove(victim);
			}
			return level(p) + "; " + world.getEntities().stream().filter(e -> e instanceof Zombie).count() + " zombies";
		} else if (w[0].equals("move")) {
			events.callEvent(new PlayerMoveEvent(p));
			return w[1] + " sees " + Bukkit.getBossBars().stream().filter(b -> b.getPlayers().contains(p))
					.map(b -> "the bar " + b.getTitle()).findFirst().orElse("no bar");
		} else if (w[0].equals("respawn")) {
			events.callEvent(new PlayerRespawnEvent(p));
			return level(p);
		}
		return "unknown line";
	}

	private static String level(Player p) {
		return p.getName() + "'s wanted level: " + p.getMetadata("WantedLevel").stream().map(v -> v.value()).findFirst().orElse("none");
	}
}
