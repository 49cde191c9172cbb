// ProtocolLib stand-in.
package com.comphenix.protocol;
/**
 * ENTITY_STATUS here is a bare object, while ProtocolLib's packet types carry a protocol, a sender
 * and a packet id.
 */
public class PacketType {
    public interface Play { interface Server { PacketType ENTITY_STATUS = new PacketType(); } }
}
