// Stand-in for Minecraft's server.
package net.minecraft.server;

import static net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_SERVER_TICK;
import static net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.*;

import com.mojang.serialization.JsonOps;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer extends LinkedHashMap<UUID, ServerPlayer> {
    public MinecraftServer getPlayerList() { return this; }
    public JsonOps registryAccess() { return JsonOps.INSTANCE; }
    public ServerPlayer getPlayer(UUID id) { return get(id); }

    /**
     * overlay is ignored; in Minecraft, true shows the text on the action bar.
     */
    public void broadcastSystemMessage(Component message, boolean overlay) { values().forEach(p -> p.sendSystemMessage(message)); }

    public void join(ServerPlayer player) {
        put(player.getUUID(), player);
        JOIN.forEach(l -> l.onPlayReady(player, null, this));
    }

    public void tick(int ticks) {
        // Only end-of-tick listeners run; no world state advances.
        for (int i = 0; i < ticks; i++) END_SERVER_TICK.forEach(l -> l.accept(this));
    }

    public void leave(ServerPlayer player) {
        remove(player.getUUID());
        DISCONNECT.forEach(l -> l.accept(player, this));
    }
}
