/*
 * Runs the mod against the server stubs. Each test writes or deletes config/welcomer.json, reloads
 * it and joins Alice (no leave-game stat) and Bob (two), then checks what each player received.
 */
package com.t1s.welcomer;

import static org.junit.jupiter.api.Assertions.*;

import com.t1s.welcomer.config.ConfigManager;
import java.nio.file.*;
import net.luckperms.api.LuckPermsStandIn;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class WelcomerTest {
    static { new Welcomer().onInitialize(); }
    Path file = Path.of("config/welcomer.json");
    MinecraftServer server = new MinecraftServer();
    ServerPlayer alice = new ServerPlayer("Alice", 0), bob = new ServerPlayer("Bob", 2);

    void startAndJoin(String json) throws Exception {
        if (json == null) Files.delete(file); else Files.writeString(file, json);
        ConfigManager.load();
        server.join(alice);
        server.join(bob);
    }

    @Test
    void announcesJoinsAndLeaves() throws Exception {
        LuckPermsStandIn.set(bob.getUUID(), "[", "]");
        startAndJoin(null);
        assertTrue(Files.readString(file).contains("<prefix><player>"));
        server.leave(alice);
        startAndJoin("{\"enableJoinQuitMessages\":false}");
        server.leave(bob);
        // Bob holds his own join line but not Alice's, which reached only her, plus her quit line.
        // With messages off, the rejoins and his leave add nothing.
        assertEquals("[{\"color\":\"green\",\"text\":\"+ [Bob]\"}, {\"color\":\"red\",\"text\":\"- Alice\"}]", bob.received + "");
    }

    @Test
    void welcomesOnceLandedAfterTheDelay() throws Exception {
        startAndJoin("{\"delayTicks\":2}");
        server.tick(3);
        alice.onGround = bob.onGround = true;
        server.tick(2);
        // Only the two join lines so far; the welcome comes one tick later.
        assertEquals(2, alice.received.size());
        server.tick(1);
        // levelup] needs the sound to be the last entry of each list.
        assertTrue((alice.received + "" + bob.received).matches(".*Alice!.*levelup].*Bob trở lại.*levelup]"));
    }
}
