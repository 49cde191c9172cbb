// ProtocolLib stand-in.
package com.comphenix.protocol.events;
import java.util.*;
/**
 * Holds one int and one byte in fixed-size lists set by the constructor, whereas ProtocolLib reads
 * and writes the fields of a real packet.
 */
public record PacketContainer(Fields<Integer> getIntegers, Fields<Byte> getBytes) {
    public record Fields<T>(List<T> values) {
        public T read(int index) { return values.get(index); }
        public void write(int index, T value) { values.set(index, value); }
    }
    public PacketContainer(int entityId, byte status) { this(new Fields<>(Arrays.asList(entityId)), new Fields<>(Arrays.asList(status))); }
}
