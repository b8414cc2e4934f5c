/*
 * Dresses a zombie from the config: spawnOfficer and spawnSWAT read the five item ids of their
 * rank from Settings and pass them to equip, which fills the four armour slots and the hand, then
 * names the zombie at random from Settings.getNames.
 */
package me.CalteRex.Police;

import java.util.List;
import java.util.Random;

import me.CalteRex.GTMSettings.Settings;

import org.bukkit.entity.Zombie;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

/**
 * Dresses zombies as police, with the item ids of the config, and names them.
 */
public class PoliceUtil {
    private static final Random random = new Random();

    public static void spawnOfficer(Zombie z) {
        equip(z, Settings.getHelmet(), Settings.getChestplate(), Settings.getLeggings(), Settings.getBoots(),
                Settings.getWeapon());
    }

    public static void spawnSWAT(Zombie z) {
        equip(z, Settings.getSwatHelmet(), Settings.getSwatChestplate(), Settings.getSwatLeggings(),
                Settings.getSwatBoots(), Settings.getSwatWeapon());
    }

    private static void equip(Zombie z, int helmet, int chestplate, int leggings, int boots, int weapon) {
        EntityEquipment equipment = z.getEquipment();
        equipment.setHelmet(new ItemStack(helmet));
        equipment.setChestplate(new ItemStack(chestplate));
        equipment.setLeggings(new ItemStack(leggings));
        equipment.setBoots(new ItemStack(boots));
        equipment.setItemInHand(new ItemStack(weapon));
        List<String> names = Settings.getNames();
        // nextInt(size) gives an index from 0 to size - 1; an empty name list makes it throw
        // IllegalArgumentException.
        z.setCustomName(names.get(random.nextInt(names.size())));
    }
}
