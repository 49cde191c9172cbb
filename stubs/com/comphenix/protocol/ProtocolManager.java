// ProtocolLib stand-in: a packet passes the listeners, then reaches the player.
package com.comphenix.protocol;
import com.comphenix.protocol.events.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.entity.Player;
public class ProtocolManager {
    List<PacketAdapter> listeners = new ArrayList<>();
    public void addPacketListener(PacketAdapter listener) { listeners.add(listener); }
    public PacketContainer createPacket(PacketType type) { return new PacketContainer(0, (byte) 0); }
    /**
     * Prints the packet as a message to the player instead of sending it to the client.
     */
    public void sendServerPacket(Player player, PacketContainer packet) throws InvocationTargetException {
        for(PacketAdapter l : listeners)
            l.onPacketSending(new PacketEvent(packet, player));
        player.sendMessage("<- entity " + packet.getIntegers().read(0) + " status " + packet.getBytes().read(0));
    }
}
