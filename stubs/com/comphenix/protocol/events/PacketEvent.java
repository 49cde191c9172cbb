// ProtocolLib stand-in.
package com.comphenix.protocol.events;
import org.bukkit.entity.Player;
/**
 * Carries only the packet and the player, with no cancelling as ProtocolLib's event has.
 */
public record PacketEvent(PacketContainer getPacket, Player getPlayer) {}
