/*
 * Holds the dotted key paths under which the configuration file stores police equipment, police
 * names, crime factors, the updater switch and the enabled worlds. Settings reads and writes every
 * value through these constants, so changing one moves where that value lives in the file.
 */
package me.CalteRex.GTMSettings;

/**
 * Represents Paths of the Config
 * 
 */
public class ConfigurationPaths {

	/**
	 * Changing any of these paths makes the plugin ignore the value already saved under the old
	 * path and write the default under the new one.
	 */
	public static final String ZOMBIE_HELMET = "Police.Zombie.Equipment.Helmet";
	public static final String ZOMBIE_CHESTPLATE = "Police.Zombie.Equipment.Chestplate";
	public static final String ZOMBIE_LEGGINGS = "Police.Zombie.Equipment.Leggings";
	public static final String ZOMBIE_BOOTS = "Police.Zombie.Equipment.Boots";
	public static final String ZOMBIE_WEAPON = "Police.Zombie.Equipment.Weapon";
	public static final String NAMES = "Police.Names";
	public static final String SWAT_HELMET = "Police.SWAT.Equipment.Helmet";
	public static final String SWAT_CHESTPLATE = "Police.SWAT.Equipment.Chestplate";
	public static final String SWAT_LEGGINGS = "Police.SWAT.Equipment.Leggings";
	public static final String SWAT_BOOTS = "Police.SWAT.Equipment.Boots";
	public static final String SWAT_WEAPON = "Police.SWAT.Equipment.Weapon";
	public static final String ZOMBIE_KILL_FACTOR = "SeriousnessOfTheCrime.Kill.Zombie";
	public static final String PLAYER_KILL_FACTOR = "SeriousnessOfTheCrime.Kill.Player";
	public static final String UPDATER_ENABELD = "Updater.Enabled";
	public static final String ENABELD_WORLDS = "World.EnabeldWorlds";
}
