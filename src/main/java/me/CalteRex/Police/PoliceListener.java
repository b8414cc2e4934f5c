/*
 * Manages police zombies and links their behaviour to players' wanted levels in enabled worlds.
 * Spawning zombies get officer or SWAT setup from PoliceUtil, chosen by their "Type" metadata.
 * When a zombie picks a player target, it is redirected to the nearby player with the highest
 * positive wanted level. If no target qualifies, the targeting is cancelled. Killing a player or a
 * zombie raises the killer's level by a configured factor, capped at 100. The raise is sent as a
 * WantedLevelChangeEvent, which GangserListener applies. Zombies are kept from combusting.
 */
package me.CalteRex.Police;

import java.util.List;

import me.CalteRex.Event.WantedLevelChangeEvent;
import me.CalteRex.GTMSettings.Settings;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class PoliceListener implements Listener {
    JavaPlugin plugin;

    public PoliceListener(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        if (!Settings.getEnabeldWorlds().contains(event.getLocation().getWorld()))
            return;
        if (event.getEntity() instanceof Zombie) {
            Zombie z = (Zombie) event.getEntity();
            // A Type other than "Officer" or "SWAT" matches no case, so that zombie gets no setup
            // at all.
            if (getMetadata(z, "Type") != null) {
                switch (String.valueOf(getMetadata(z, "Type"))) {
                    case "Officer":
                        PoliceUtil.spawnOfficer(z);
                        break;
                    case "SWAT":
                        PoliceUtil.spawnSWAT(z);
                        break;

                }
            } else {
                // Zombies with no Type tag become officers. This includes natural spawns and SWAT
                // zombies, which are only tagged after spawning.
                PoliceUtil.spawnOfficer(z);
            }
        }

    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onZombieTargetPlayer(EntityTargetLivingEntityEvent event) {
        if (!Settings.getEnabeldWorlds().contains(event.getEntity().getLocation().getWorld()))
            return;
        if (event.getEntity() instanceof Zombie && event.getTarget() instanceof Player) {
            Player target = (Player) event.getTarget();
            Zombie z = (Zombie) event.getEntity();
            System.out.println(z.getEntityId() + " set target");

            // retarget to the nearby player with the highest wanted level
            List<Entity> nearBys = z.getNearbyEntities(15.0D, 15.0D, 15.0D);
            // Starting at 0 means only players with a level above 0 can take over the target. Ties
            // keep the first player found. For example, with nearby levels 20 and 50, the target
            // ends on the level-50 player.
            int maxWanted = 0;
            for (Entity e : nearBys) {
                if (e instanceof Player) {
                    Player NBP = (Player) e;
                    if (getMetadata(NBP, "WantedLevel") != null && (Integer) getMetadata(NBP, "WantedLevel") > maxWanted) {
                        System.out.println("4 targed changed");
                        maxWanted = (Integer) getMetadata(NBP, "WantedLevel");
                        event.setTarget(NBP);
                    }
                }
            }
            // The zombie ignores its final target if that player has no level, or one of 0 or below.
            if (getMetadata(event.getTarget(), "WantedLevel") == null || ((Integer) getMetadata(event.getTarget(), "WantedLevel") <= 0)) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerDeath(PlayerDeathEvent event) {
        if (!Settings.getEnabeldWorlds().contains(event.getEntity().getLocation().getWorld()))
            return;
        if (event.getEntity() instanceof Player) {
            Player player = event.getEntity();
            if (player.getKiller() != null) {
                // A killer with no WantedLevel metadata counts as level 0.
                int level = 0;
                if (getMetadata(player.getKiller(), "WantedLevel") != null) {
                    level = (Integer) getMetadata(player.getKiller(), "WantedLevel");
                }
                // For example, a level of 95 plus a factor of 10 gives 105, which is cut to 100.
                // There is no lower bound.
                level += Settings.getKillPlayerFactor();
                if (level > 100)
                    level = 100;
                // GangserListener's handler applies this level, and at 4 or more it spawns SWAT
                // zombies around the killer.
                plugin.getServer().getPluginManager().callEvent(new WantedLevelChangeEvent(player.getKiller(), level));
            }
        }
    }

    // Raise the killer's wanted level when a zombie dies
    @EventHandler(priority = EventPriority.HIGH)
    private void onOfficerDeath(EntityDeathEvent event) {
        if (!Settings.getEnabeldWorlds().contains(event.getEntity().getLocation().getWorld()))
            return;
        if (event.getEntity() instanceof Zombie) {
            Zombie z = (Zombie) event.getEntity();
            // getKiller is non-null only when a player caused the death, so other zombie deaths
            // leave levels unchanged.
            if (z.getKiller() != null) {
                int level = 0;
                if (getMetadata(z.getKiller(), "WantedLevel") != null) {
                    level = (Integer) getMetadata(z.getKiller(), "WantedLevel");
                }
                level += Settings.getKillZombieFactor();
                if (level > 100)
                    level = 100;
                // When plugin is null, no level change is sent.
                if (plugin != null)
                    plugin.getServer().getPluginManager().callEvent(new WantedLevelChangeEvent(z.getKiller(), level));
                else
                    System.out.println("null");

            }
        }
    }


    @EventHandler(priority = EventPriority.HIGH)
    private void onCombust(EntityCombustEvent event) {
        if (!Settings.getEnabeldWorlds().contains(event.getEntity().getLocation().getWorld()))
            return;
        if (event.getEntity() instanceof Zombie) {
            // Every zombie in an enabled world is kept from burning, for example in daylight.
            event.setCancelled(true);
        }
    }

    /**
     * Returns the first value whose owning plugin has the same description name as this plugin, or
     * null. Wanted levels are cast to Integer by the callers.
     */
    public Object getMetadata(Entity entity, String key) {
        List<MetadataValue> values = entity.getMetadata(key);
        for (MetadataValue value : values) {
            if (value.getOwningPlugin().getDescription().getName().equals(plugin.getDescription().getName())) {
                return value.value();
            }
        }
        return null;
    }


}
