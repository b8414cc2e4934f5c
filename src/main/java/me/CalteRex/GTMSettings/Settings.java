/*
 * Loads the plugin's configuration into static fields and hands the values out through static
 * getters. loadConfig rereads the file, registers a default for every key, writes missing keys
 * back to disk and only then copies each value into its field, so every getter reflects the last
 * call to loadConfig. Until that first call the numeric getters give 0, the name list is empty and
 * the enabled world list is null. A separate helper turns bracketed tags in text into symbol
 * characters.
 */
package me.CalteRex.GTMSettings;

import static me.CalteRex.GTMSettings.ConfigurationPaths.*;

import java.util.ArrayList;
import java.util.List;

import me.CalteRex.GrandThaftMinecart;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public final class Settings {

	/**
	 * Read once, when the class is first used; the plugin constructor must already have set the
	 * instance, so nothing may touch Settings before the plugin object exists.
	 */
	private static final GrandThaftMinecart PLUGIN = GrandThaftMinecart.getInctance();

	private static int Helmet, Chestplate, Leggings, Boots, Weapon;
	private static List<String> Names = new ArrayList<String>();

	private static int SwatHelmet, SwatChestplate, SwatLeggings, SwatBoots, SwatWeapon;

	private static int KillZombieFactor, KillPlayerFactor;

	private static boolean UpdaterEnabeld;

	private static List<World> EnabeldWorlds;

	@SuppressWarnings("unchecked")
	public static void loadConfig() {
		// The file is read first, so that values edited in it while the server runs are kept when
		// the defaults are saved into it.
		PLUGIN.reloadConfig();

		// Defaults must be registered before the values are read below, so that each key missing
		// from a new or partial file yields its default (for example 17 for both kill factors)
		// instead of 0 or null.
		saveDefaultConfig();

		// This contains all Values inside of the Config
		FileConfiguration config = PLUGIN.getConfig();

		// Receving all important values and save them in static Variables
		Helmet = config.getInt(ZOMBIE_HELMET);
		Chestplate = config.getInt(ZOMBIE_CHESTPLATE);
		Leggings = config.getInt(ZOMBIE_LEGGINGS);
		Boots = config.getInt(ZOMBIE_BOOTS);
		Weapon = config.getInt(ZOMBIE_WEAPON);

		SwatHelmet = config.getInt(SWAT_HELMET);
		SwatChestplate = config.getInt(SWAT_CHESTPLATE);
		SwatLeggings = config.getInt(SWAT_LEGGINGS);
		SwatBoots = config.getInt(SWAT_BOOTS);
		SwatWeapon = config.getInt(SWAT_WEAPON);

		// Replaces the whole list on every load; the cast is unchecked, so entries are only
		// checked as Strings when a caller uses them.
		Names = (List<String>) config.getList(NAMES);

		KillPlayerFactor = config.getInt(PLAYER_KILL_FACTOR);
		KillZombieFactor = config.getInt(ZOMBIE_KILL_FACTOR);

		UpdaterEnabeld = config.getBoolean(UPDATER_ENABELD);

		// only the configured worlds that exist on the server are enabled
		EnabeldWorlds = new ArrayList<World>();
		// A fresh list is built on each load, so worlds removed from the file stop being enabled
		// after a reload.
		for (String s : ((List<String>) config.getList(ENABELD_WORLDS))) {
			if (PLUGIN.getServer().getWorld(s) != null) {
				EnabeldWorlds.add(PLUGIN.getServer().getWorld(s));
			}
		}
	}

	/**
	 * copyDefaults(true) together with saveConfig writes each default only where the file has no
	 * value yet, so values a server owner changed are kept.
	 */
	private static void saveDefaultConfig() {
		// add default Equipment for ZOMBIES
		PLUGIN.getConfig().addDefault(ZOMBIE_HELMET, 0);
		PLUGIN.getConfig().addDefault(ZOMBIE_CHESTPLATE, 0);
		PLUGIN.getConfig().addDefault(ZOMBIE_LEGGINGS, 0);
		PLUGIN.getConfig().addDefault(ZOMBIE_BOOTS, 0);
		PLUGIN.getConfig().addDefault(ZOMBIE_WEAPON, 0);

		// add default Equipment for SWAT
		PLUGIN.getConfig().addDefault(SWAT_HELMET, 0);
		PLUGIN.getConfig().addDefault(SWAT_CHESTPLATE, 0);
		PLUGIN.getConfig().addDefault(SWAT_LEGGINGS, 0);
		PLUGIN.getConfig().addDefault(SWAT_BOOTS, 0);
		PLUGIN.getConfig().addDefault(SWAT_WEAPON, 0);

		// add default Names
		List<String> names = new ArrayList<String>();
		{
			names.add("Garcia");
			names.add("Hanson");
			names.add("Harper");
			names.add("Jenkins");
			names.add("Johnson");
			names.add("Moore");
			names.add("Miller");
			names.add("Smith");
			names.add("Thompson");
			names.add("Blair");
			names.add("Anderson");
			names.add("Baker");
			names.add("Edwards");
			names.add("Brown");
			names.add("White");
			names.add("Sawyer");
			names.add("Parker");
			names.add("Norris");
			names.add("Martin");
			names.add("Mason");
			names.add("Franklin");
		}
		// Police names default to this list of 21 entries; the whole list is one default value, so
		// a file that sets its own list replaces it rather than merging with it.
		PLUGIN.getConfig().addDefault(NAMES, names);

		PLUGIN.getConfig().addDefault(ZOMBIE_KILL_FACTOR, 17);

		PLUGIN.getConfig().addDefault(PLAYER_KILL_FACTOR, 17);

		PLUGIN.getConfig().addDefault(UPDATER_ENABELD, true);

		// by default every loaded world is enabled, so they need not be typed
		// into the config one by one
		List<String> worldNames = new ArrayList<String>();
		// The world list is taken at the moment of the first load; worlds created later are not
		// added, because once the key exists in the file its saved value wins over this default.
		for (World w : PLUGIN.getServer().getWorlds()) {
			worldNames.add(w.getName());
		}

		PLUGIN.getConfig().addDefault(ENABELD_WORLDS, worldNames);
		PLUGIN.getConfig().options().copyDefaults(true);
		PLUGIN.saveConfig();
	}

	/**
	 * Each tag is replaced literally and case-sensitively across the whole string, in table order;
	 * for example "I [<3] it" becomes "I ♥ it". Because replacement is sequential, a later pair
	 * also sees text produced by an earlier one. A null input throws NullPointerException.
	 */
	public static String replaceUtf8Characters(String input) {
		String[][] utf8 = { { "[<3]", "\u2665" }, { "[check]", "\u2714" }, { "[<]", "\u25C4" }, { "[>]", "\u25BA" },
				{ "[star]", "\u2605" }, { "[round_star]", "\u272A" }, { "[stars]", "\ufffd?\ufffd" },
				{ "[T_STAR]", "\u2730" }, { "[crown]", "\u265B" }, { "[chess]", "\u265C" }, { "[top]", "\u2580" },
				{ "[button]", "\u2584" }, { "[side]", "\u258C" }, { "[mid]", "\u25AC" }, { "[1]", "\u2582" },
				{ "[2]", "\u2583" }, { "[3]", "\u2584" }, { "[4]", "\u2585" }, { "[5]", "\u2586" }, { "[6]", "\u2587" },
				{ "[7]", "\u2588" }, { "[8]", "\u2593" }, { "[9]", "\u2592" }, { "[10]", "\u2591" },
				{ "[right_up]", "\u22F0" }, { "[left_up]", "\u22F1" }, { "[PHONE]", "\u2706" }, { "[MAIL]", "\u2709" },
				{ "[PLANE]", "\u2708" }, { "[PENCIL]", "\u270E" }, { "[X]", "\u2716" }, { "[FLOWER]", "\u273F" },
				{ "[ARROW]", "\u27BD" }, { "[ARROW1]", "\u27A8" }, { "[ARROW2]", "\u27A4" }, { "[ARROW3]", "\u279C" },
				{ "[ARROW4]", "\u27A8" }, { "[ONE]", "\ufffd?\ufffd" }, { "[TWO]", "\ufffd?\ufffd" },
				{ "[THREE]", "\ufffd?\ufffd" }, { "[FOUR]", "\ufffd?\ufffd" }, { "[FIVE]", "\ufffd?\ufffd" },
				{ "[SIX]", "\ufffd?\ufffd" }, { "[SEVEN]", "\ufffd?\ufffd" }, { "[EIGHT]", "\ufffd?\ufffd" },
				{ "[NINE]", "\ufffd?\ufffd" }, { "[TEN]", "\ufffd?\ufffd" } };
		for (String[] temp : utf8) {
			input = input.replace(temp[0], temp[1]);
		}
		return input;
	}

	public static int getHelmet() {
		return Helmet;
	}

	public static int getChestplate() {
		return Chestplate;
	}

	public static int getLeggings() {
		return Leggings;
	}

	public static int getBoots() {
		return Boots;
	}

	public static int getWeapon() {
		return Weapon;
	}

	/**
	 * Returns the same list object stored by loadConfig, so changes a caller makes to it are seen
	 * by every other caller until the next load.
	 */
	public static List<String> getNames() {
		return Names;
	}

	public static int getSwatHelmet() {
		return SwatHelmet;
	}

	public static int getSwatChestplate() {
		return SwatChestplate;
	}

	public static int getSwatLeggings() {
		return SwatLeggings;
	}

	public static int getSwatBoots() {
		return SwatBoots;
	}

	public static int getSwatWeapon() {
		return SwatWeapon;
	}

	public static int getKillZombieFactor() {
		return KillZombieFactor;
	}

	public static int getKillPlayerFactor() {
		return KillPlayerFactor;
	}

	public static boolean isUpdaterEnabeld() {
		return UpdaterEnabeld;
	}

	/**
	 * Null until loadConfig has run; afterwards it holds the worlds that were loaded on the server
	 * at that load.
	 */
	public static List<World> getEnabeldWorlds() {
		return EnabeldWorlds;
	}

	@Override
	public String toString() {
		// Returns fixed text and includes none of the loaded values.
		return "Settings()";
	}
}
