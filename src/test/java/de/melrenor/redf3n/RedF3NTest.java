package de.melrenor.redf3n;

import static org.junit.Assert.assertEquals;
import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class RedF3NTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Path config = Path.of("target/plugins/RedF3N/config.yml");

    @Before
    public void start() throws Exception {
        Files.createDirectories(config.getParent());
        Files.writeString(config, "prefix: P\nmessage.noperm: N");
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.start(new File("target/plugins"));
        // Joining gives A entity 1 and B entity 2 in join order; two ticks later A, who holds the
        // permission, is sent status 28 and B status 24.
        assertEquals("[2] A: <- entity 1 status 28\n[2] B: <- entity 2 status 24\n", play("join A", "join B", "perm A rwm.redf3n.use", "wait 2"));
    }

    String play(String... lines) throws Exception {
        out.reset();
        for(String line : lines)
            Bukkit.getScheduler().console(line.split(" "));
        return out.toString("UTF-8");
    }

    @Test
    public void command() throws Exception {
        // A sent status 24 receives 28, while A's 23 and B's 26 arrive unchanged; the console gets
        // no reply to its command.
        assertEquals("[2] A: P §f: §aRedF3N wurde für dich neugeladen.\n[2] B: P N\n[4] A: <- entity 1 status 28\n[4] A: <- entity 1 status 28\n[4] A: <- entity 1 status 23\n[4] B: <- entity 2 status 26\n",
                play("cmd A f3n", "cmd B f3n", "cmd console f3n", "wait 2", "status A 24", "status A 23", "status B 26"));
        assertEquals("# ##// Plugin Coded by Samplecoder. \\##\nprefix: P\nmessage.noperm: N\nmessage.neugeladen: '&f: &aRedF3N wurde für dich neugeladen.'\n", Files.readString(config));
    }

    @Test
    public void events() throws Exception {
        // Ticks start at 2 here, so deliveries at 4, 9 and 19 mean delays of 2, 7 and 17; the
        // unknown player C yields no output.
        assertEquals("[4] A: <- entity 1 status 28\n[9] A: <- entity 1 status 28\n[19] B: <- entity 2 status 24\n", play("death A", "world A", "respawn B", "death C", "wait 17"));
    }
}
