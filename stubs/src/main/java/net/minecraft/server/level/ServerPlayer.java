// Stand-in for Minecraft's player.
package net.minecraft.server.level;

import com.mojang.serialization.JsonOps;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;

public class ServerPlayer {
    public final ServerPlayer player = this;
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final int leaves;
    public boolean onGround;

    public ServerPlayer(String name, int leaves) { this.name = name; this.leaves = leaves; }

    /**
     * Derived from the name, so equal names give equal UUIDs; Minecraft takes the UUID from the
     * player's profile.
     */
    public UUID getUUID() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Component getName() { return new Component(name); }
    public boolean onGround() { return onGround; }
    public ServerPlayer getStats() { return this; }
    public int getValue(String stat) { return stat.equals(Stats.LEAVE_GAME) ? leaves : 0; }
    public ServerPlayer level() { return this; }
    public JsonOps registryAccess() { return JsonOps.INSTANCE; }
    public ServerPlayer blockPosition() { return this; }

    public void playSound(Object except, Object at, String sound, Object source, float volume, float pitch) {
        // Recorded as a received line instead of being played.
        sendSystemMessage(new Component("sound " + sound));
    }

    public void sendSystemMessage(Component message) {
        System.out.println(name + " <- " + message.getString());
        received.add(message.getString());
    }
}
