// Stand-in for Fabric API's tick events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.Event;
import net.minecraft.server.MinecraftServer;

public class ServerTickEvents {
    /**
     * Listeners are Consumers here, not Fabric's EndTick interface.
     */
    public static final Event<java.util.function.Consumer<MinecraftServer>> END_SERVER_TICK = new Event<>();
}
