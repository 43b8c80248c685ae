// Stand-in for Fabric API's connection events.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();
    public static final Event<BiConsumer<ServerPlayer, MinecraftServer>> DISCONNECT = new Event<>();

    public interface Join {
        void onPlayReady(ServerPlayer handler, Object sender, MinecraftServer server);
    }

    /**
     * A plain list, whereas Fabric's Event also has an invoker.
     */
    public static class Event<T> extends java.util.ArrayList<T> {
        public void register(T listener) { add(listener); }
    }
}
