/*
 * Bukkit entry point that wires the plugin together: the constructor publishes the single instance
 * that Settings reads, and onEnable loads the configuration before anything that depends on it. It
 * then sets up usage trackers counted from the enabled worlds, starts the updater when it is
 * switched on, and registers the police and player listeners. Every command is handed to one
 * CommandHandler.
 */
package me.CalteRex;

import com.turt2live.metrics.EMetrics;
import com.turt2live.metrics.tracker.BasicTracker;
import com.turt2live.metrics.tracker.EnabledTracker;

import java.io.IOException;

import me.CalteRex.Commands.CommandHandler;
import me.CalteRex.Event.WantedLevelChangeEvent;
import me.CalteRex.GTMSettings.Settings;
import me.CalteRex.Player.GangserListener;
import me.CalteRex.Police.PoliceListener;
import me.CalteRex.Util.Updater;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class GrandThaftMinecart extends JavaPlugin {

	private CommandHandler commandHandler;
	private EnabledTracker updateTracker;
	private BasicTracker enabeldWorldsTraker, netherTraker, theEndTraker, normalWorldTraker;

	private static Updater updater;
	private static GrandThaftMinecart inctance;

	/**
	 * Bukkit calls this before onEnable, so the static instance is set by the time Settings is
	 * first used.
	 */
	public GrandThaftMinecart() {
		inctance = this;
	}

	@Override
	public void onDisable() {
		getLogger().severe("AsdASD");
		super.onDisable();
	}

	public void onEnable() {
		// setting the plugin in the Event
		WantedLevelChangeEvent.setPlugin(this);

		// load the config
		Settings.loadConfig();

		// initialising the command handler
		this.commandHandler = new CommandHandler(this);

		// If metrics cannot start, the IOException is swallowed and enabling continues.
		try {
			// Intialis Trackers
			updateTracker = EMetrics.createEnabledTracker("Functions", "Updater");
			enabeldWorldsTraker = EMetrics.createBasicTracker("World", "Enabeld World Count");
			normalWorldTraker = EMetrics.createBasicTracker("World", "Normal World Count");
			theEndTraker = EMetrics.createBasicTracker("World", "THE END Count");
			netherTraker = EMetrics.createBasicTracker("World", "Nether Count");
			EMetrics m = new EMetrics(this);
			m.addTracker(updateTracker);
			m.addTracker(enabeldWorldsTraker);
			m.addTracker(normalWorldTraker);
			m.addTracker(netherTraker);
			m.addTracker(theEndTraker);
			m.startMetrics();
		} catch (IOException e) {
			// unable to start metrics
		}

		// increasing trackers counter
		for (World w : Settings.getEnabeldWorlds()) {
			// Every enabled world adds one to the total; a world whose environment is none of the
			// three listed only raises the total.
			enabeldWorldsTraker.increment();
			if (w.getEnvironment().equals(World.Environment.THE_END)) {
				theEndTraker.increment();
			} else if (w.getEnvironment().equals(World.Environment.NETHER)) {
				netherTraker.increment();
			} else if (w.getEnvironment().equals(World.Environment.NORMAL)) {
				normalWorldTraker.increment();
			}
		}

		// Using the updater
		if (Settings.isUpdaterEnabeld()) {
			// The updater is only built when enabled, so getUpdater returns null otherwise.
			updater = new Updater(this, "grand-theft-minecart", this.getFile(), Updater.UpdateType.DEFAULT, false);
			updateTracker.increment();
		}

		// registering Listeners
		this.getServer().getPluginManager().registerEvents(new PoliceListener(this), this);
		// Listeners are registered last, once the configuration and the command handler are in
		// place.
		this.getServer().getPluginManager().registerEvents(new GangserListener(this), this);

		// output the configuration settings
		System.out.println(new Settings().toString());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// every command or subcommand is found in the commandHandler
		commandHandler.runCommand(sender, label, args);
		// Returning true for every command keeps Bukkit from printing the command's usage text, so
		// any error message has to come from the handler.
		return true;
	}

	public static GrandThaftMinecart getInctance() {
		return inctance;
	}

	public static Updater getUpdater() {
		return updater;
	}
}
