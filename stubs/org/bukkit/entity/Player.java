// Bukkit stand-in: a player; what he is sent is printed.
package org.bukkit.entity;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
public record Player(String name, int getEntityId, Set<String> permissions) implements CommandSender {
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println("[" + Bukkit.getScheduler().tick + "] " + name + ": " + message); }
}
