/*
 * Listens for player join, world change, death and respawn events, and on each one asks the plugin
 * to resend the player's F3N status through updateF3N. updateF3N adds its own 2-tick wait on top
 * of any delay scheduled here.
 */
package de.melrenor.redf3n;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Events implements Listener {

    private final RedF3N plugin;
    public Events(RedF3N plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        plugin.updateF3N(e.getPlayer());
    }

    @EventHandler
    public void onWorldSwitch(PlayerChangedWorldEvent e) {
        plugin.updateF3N(e.getPlayer());
    }

    /**
     * e.getEntity() is the dying player, and with updateF3N's extra 2 ticks the status goes out 7
     * ticks after the death event.
     */
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        // re-apply after a 5 tick delay
        Bukkit.getScheduler().runTaskLater(plugin, () -> plugin.updateF3N(e.getEntity()), 5);
    }

    /**
     * Counting updateF3N's own wait, the status packet is sent 17 ticks after the respawn event.
     */
    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        // re-apply after a 15 tick delay
        Bukkit.getScheduler().runTaskLater(plugin, () -> plugin.updateF3N(e.getPlayer()), 15);
    }

}
