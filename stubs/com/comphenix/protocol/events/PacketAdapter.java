// ProtocolLib stand-in.
package com.comphenix.protocol.events;
import com.comphenix.protocol.PacketType;
import org.bukkit.plugin.java.JavaPlugin;
public abstract class PacketAdapter {
    /**
     * Plugin and type are ignored, so every packet reaches this listener; ProtocolLib passes only
     * packets of the given type.
     */
    public PacketAdapter(JavaPlugin plugin, PacketType type) {}
    public void onPacketSending(PacketEvent event) {}
}
