/*
 * Runs the f3n command. A player with the RedF3N permission gets their status resent and the
 * "neugeladen" message, and any other player gets the "noperm" message.
 */
package de.melrenor.redf3n;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class F3NCmd implements CommandExecutor {

    private final RedF3N plugin;
    public F3NCmd(RedF3N plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // False is returned only for a command name other than f3n, and Bukkit then shows that
        // command's usage text.
        if(cmd.getName().equalsIgnoreCase("f3n")) {
            if(sender instanceof Player) {
                Player player = (Player) sender;
                if(RedF3N.hasF3NPerm(player)) {
                    plugin.updateF3N(player);
                    player.sendMessage(plugin.getMessage("neugeladen"));
                }
                else
                    player.sendMessage(plugin.getMessage("noperm"));
                return true;
            }
            // A non-player sender, such as the console, gets no reply, but true still keeps Bukkit
            // from printing usage.
            return true;
        }
        return false;
    }
}
