package me.CalteRex.Commands;

import me.CalteRex.GTMSettings.Settings;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Answers the gtm command: "gtm reload" reads config.yml again, any other input gets the usage.
 */
public class CommandHandler {

	private final JavaPlugin plugin;

	public CommandHandler(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public void runCommand(CommandSender sender, String label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			Settings.loadConfig();
			sender.sendMessage(plugin.getDescription().getName() + ": the config was reloaded.");
		} else {
			sender.sendMessage("Usage: /" + label + " reload");
		}
	}
}
