// Bukkit stand-in: the server; it loads the plugin and plays console lines.
package org.bukkit;

import com.comphenix.protocol.*;
import com.comphenix.protocol.events.*;
import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    static Bukkit server;
    public long tick;
    Map<String, Player> players = new HashMap<>();
    Map<String, PluginCommand> commands = new HashMap<>();
    List<Listener> listeners = new ArrayList<>();
    Map<Long, List<Runnable>> tasks = new HashMap<>();

    public static Bukkit getScheduler() { return server; }
    public Bukkit getPluginManager() { return this; }
    /**
     * Creates a command for any name, whereas Bukkit returns null for a command that plugin.yml
     * does not declare.
     */
    public PluginCommand getPluginCommand(String name) { return commands.computeIfAbsent(name, PluginCommand::new); }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.computeIfAbsent(tick + delay, t -> new ArrayList<>()).add(task); }

    public static void start(File pluginsFolder) throws Exception {
        server = new Bukkit();
        ProtocolLibrary.manager = new ProtocolManager();
        Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.load(new File(pluginsFolder, yml.get("name")));
        plugin.onEnable();
    }

    void call(Object event) throws Exception {
        // Only public handler methods are found here; Bukkit also registers non-public handler
        // methods declared in the listener class.
        for(var l : listeners)
            for(var m : l.getClass().getMethods())
                if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
                    m.invoke(l, event);
    }

    public void console(String... w) throws Exception {
        Player p = players.get(w[1]);
        switch(w[0]) {
            case "join" -> {
                players.put(w[1], p = new Player(w[1], players.size() + 1, new HashSet<>()));
                call(new PlayerJoinEvent(p));
            }
            case "perm" -> p.permissions().add(w[2]);
            case "world" -> call(new PlayerChangedWorldEvent(p));
            case "death" -> call(new PlayerDeathEvent(p));
            case "respawn" -> call(new PlayerRespawnEvent(p));
            case "status" -> ProtocolLibrary.manager.sendServerPacket(p, new PacketContainer(p.getEntityId(), Byte.parseByte(w[2])));
            case "cmd" -> getPluginCommand(w[2]).execute(w[1].equals("console") ? System.out::println : p, w[2], new String[0]);
            case "wait" -> {
                for(long end = tick + Long.parseLong(w[1]); tick < end; )
                    tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null; )
            if(!line.isBlank())
                server.console(line.trim().split("\\s+"));
    }
}
