// ProtocolLib stand-in.
package com.comphenix.protocol;
/**
 * Returns whatever the public manager field holds, which is null until something sets it, while
 * ProtocolLib returns its own plugin-created manager.
 */
public class ProtocolLibrary {
    public static ProtocolManager manager;
    public static ProtocolManager getProtocolManager() { return manager; }
}
