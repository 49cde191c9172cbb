// Bukkit stand-in: a plugin; its config is kept as flat YAML.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.nodes.Tag;

public class JavaPlugin {
    Path file;
    Config config = new Config();

    public static class Config extends LinkedHashMap<String, Object> {
        boolean copyDefaults;
        String header;
        public Config options() { return this; }
        public void copyDefaults(boolean value) { copyDefaults = value; }
        public void header(String value) { header = value; }
        /**
         * With copyDefaults off the default is lost here; Bukkit keeps defaults apart, and
         * getString falls back to them.
         */
        public void addDefault(String path, Object value) { if(copyDefaults) putIfAbsent(path, value); }
        public String getString(String path) { return getString(path, null); }
        public String getString(String path, String def) { return Objects.toString(get(path), def); }
    }

    public void load(File folder) throws IOException {
        file = folder.toPath().resolve("config.yml");
        if(Files.exists(file))
            config.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file)));
    }

    public void onEnable() {}
    public Config getConfig() { return config; }
    public Bukkit getServer() { return Bukkit.getScheduler(); }
    public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }

    public void saveConfig() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "# " + config.header + "\n" + new Yaml().dumpAs(config, Tag.MAP, DumperOptions.FlowStyle.BLOCK));
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
}
