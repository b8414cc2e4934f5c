/*
 * Tracks a per-player wanted level, stored as player metadata, in enabled worlds and turns it into
 * a star display and SWAT spawns. A respawn fires a WantedLevelChangeEvent with level 0. Each move
 * clears the player's text bar and redraws it from the current level. onWantedLevelChange applies
 * the new level through the event. When getWantedLevel then reports 4 or more, it spawns ten SWAT
 * zombies around the player. getMetadata is how every handler reads the level.
 */
package me.CalteRex.Player;

import java.util.List;
import java.util.Random;

import me.CalteRex.Event.WantedLevelChangeEvent;
import me.CalteRex.GTMSettings.Settings;
import me.CalteRex.Police.PoliceUtil;
import me.CalteRex.Util.PacketUtils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class GangserListener implements Listener {
    private JavaPlugin plugin;

    public GangserListener(JavaPlugin plugin){
        this.plugin=plugin;
    }



    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent e){
        if (!Settings.getEnabeldWorlds().contains(e.getPlayer().getLocation().getWorld()))
            return;
        plugin.getServer().getPluginManager().callEvent(new WantedLevelChangeEvent(e.getPlayer(), 0));
    }

    @EventHandler
    public void onGangserMove(PlayerMoveEvent e) {
        if (!Settings.getEnabeldWorlds().contains(e.getPlayer().getLocation().getWorld()))
            return;
        PacketUtils.destroyBar(e.getPlayer());
        // A player with no WantedLevel metadata keeps the bar cleared and sees no stars.
        if(getMetadata(e.getPlayer(), "WantedLevel") == null){
            return;
        }
        // one star per 16 wanted points
        if((Integer) getMetadata(e.getPlayer(), "WantedLevel") / 16 > 0){
            // With 40 points the loop runs 40 / 16 = 2 times and shows two stars; below 16 nothing
            // is drawn, so the cleared bar stays empty.
            String s = "";
            for(int i = 0; i < (Integer) getMetadata(e.getPlayer(), "WantedLevel") / 16; i++){
                s+="\u2605";
            }
            PacketUtils.displayTextBar(ChatColor.GOLD + s, e.getPlayer());
        }





    }


    @EventHandler
    public void onWantedLevelChange(WantedLevelChangeEvent e){

        if (!Settings.getEnabeldWorlds().contains(e.getPlayer().getLocation().getWorld()))
            return;
        if(!e.isCancelled()){
            e.executeLevelChange(e.getNewLevel());
            // Cancellation is tested again after executeLevelChange, and the threshold uses
            // getWantedLevel rather than the requested level.
            if(!e.isCancelled() && e.getWantedLevel() >= 4){
                    Location PlayerLocation = e.getPlayer().getLocation();
                    Random r = new Random();
                    for(int i = 0; i < 10; i++){

                        Location spawnLoc = PlayerLocation.clone();
                        // nextInt(60) gives 0 to 59, so each offset lies from -30 to 29 blocks on
                        // its axis.
                        int x = r.nextInt(60)-30;
                        int z = r.nextInt(60)-30;
                        plugin.getLogger().warning("[x:"+ x +";y:"+ z +"]");
                        spawnLoc.add(x,0,z);
                        // Y is taken from the highest block in that column, so the zombie is
                        // placed on the surface rather than at the player's height.
                        spawnLoc.setY(spawnLoc.getWorld().getHighestBlockAt(spawnLoc).getLocation().getY());
                        Zombie zo = spawnLoc.getWorld().spawn(spawnLoc, Zombie.class);
                        // The spawn event fires inside spawn, before this tag exists, so
                        // PoliceListener's spawn handler gives the zombie officer setup; the
                        // explicit spawnSWAT call that follows applies the SWAT setup.
                        zo.setMetadata("Type", new FixedMetadataValue(plugin, "SWAT"));
                        PoliceUtil.spawnSWAT(zo);
                        zo.teleport(spawnLoc);
                }
            }


        }
    }



    /**
     * Returns the value of the first entry whose owning plugin has the same description name as
     * this plugin, or null if none matches. Callers cast the result to Integer.
     */
    public Object getMetadata(Player player, String key){
        List<MetadataValue> values = player.getMetadata(key);
        for (MetadataValue value : values){
            if (value.getOwningPlugin().getDescription().getName().equals(plugin.getDescription().getName())){
                return value.value();
            }
        }
        return null;
    }








}
