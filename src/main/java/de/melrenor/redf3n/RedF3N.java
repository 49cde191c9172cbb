/*
 * Main plugin class. On enable it loads the config with a default prefix and messages, registers
 * the f3n command and the event listener, and hooks outgoing ENTITY_STATUS packets through
 * ProtocolLib. updateF3N, called from the command and the events, checks the rwm.redf3n.use
 * permission two ticks later. It then sends the player a status packet for their own entity: 28
 * with the permission, 24 without. The static prefix is shared by every message and is replaced
 * from config once it has loaded.
 */
package de.melrenor.redf3n;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.ChatColor;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class RedF3N extends JavaPlugin implements Listener {

    public static String prefix = "&8[&4Red&fF3N&8]";

    private ProtocolManager protocolLib;
    public void onEnable() {
        // protocolLib must be set before the packet listener is added and before sendStatus can
        // build packets.
        protocolLib = ProtocolLibrary.getProtocolManager();
        loadConfig();
        // The prefix comes from config, falling back to the built-in one, and has its & codes
        // turned into colours and a space appended.
        prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("prefix", prefix)) + " ";
        registerCommand();
        registerListener();
        protocolLib.addPacketListener(new PacketAdapter(this, PacketType.Play.Server.ENTITY_STATUS) {
            @Override
            public void onPacketSending(PacketEvent event) {
                byte status = event.getPacket().getBytes().read(0);
                // For example, status 25 sent to a permitted player becomes 28, while 28 and
                // higher pass unchanged. The entity the packet names is not checked.
                if(status >= 24 && status < 28) {
                    if(RedF3N.hasF3NPerm(event.getPlayer()))
                        event.getPacket().getBytes().write(0, (byte) 28);
                }
            }
        });
    }

    void registerCommand() {
        PluginCommand command = this.getCommand("f3n");
        command.setExecutor(new F3NCmd(this));
        // Bukkit shows this text when a sender fails the command's declared permission.
        command.setPermissionMessage(getMessage("noperm"));
    }

    void registerListener() {
        getServer().getPluginManager().registerEvents(new Events(this), this);
    }

    void loadConfig() {
        // With copyDefaults on, only keys missing from the saved file are filled in. Values
        // already there are kept when saveConfig writes the file.
        this.getConfig().options().copyDefaults(true);
        this.getConfig().addDefault("prefix", prefix);
        this.getConfig().addDefault("message.neugeladen", "&f: &aRedF3N wurde für dich neugeladen.");
        this.getConfig().addDefault("message.noperm", "&f: &cDu hast &4keine Rechte &czum Nutzen von RedF3N.");
        this.getConfig().options().header("##// Plugin Coded by Samplecoder. \\##");
        this.saveConfig();
    }

    public String getMessage(String path) {
        // For example, getMessage("noperm") returns the prefix followed by the colour-translated
        // "message.noperm" text.
        return prefix + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message." + path));
    }

    public static boolean hasF3NPerm(Player p) {
        return p.hasPermission("rwm.redf3n.use");
    }

    public void enableF3N(Player p) {
        sendStatus(p, (byte) 28);
    }

    public void disableF3N(Player p) {
        sendStatus(p, (byte) 24);
    }

    private void sendStatus(Player p, byte status) {
        PacketContainer packet = protocolLib.createPacket(PacketType.Play.Server.ENTITY_STATUS);
        // The entity ID is the receiver's own, so the status is about the player who gets the
        // packet.
        packet.getIntegers().write(0, p.getEntityId());
        packet.getBytes().write(0, status);
        try {
            protocolLib.sendServerPacket(p, packet);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void updateF3N(Player p) {
        if(p != null)
            new BukkitRunnable() {
                @Override
                public void run() {
                    // The permission is read when the task runs, two ticks after the call. A null
                    // player schedules nothing.
                    if(hasF3NPerm(p))
                        enableF3N(p);
                    else
                        disableF3N(p);
                }
            }.runTaskLater(this, 2);
    }

}
