/*
 * Announces players joining and leaving to the whole server, and sends each joining player a
 * private welcome once they have settled in. On join, the player's UUID goes into a shared map
 * with a tick countdown taken from config. An end-of-tick listener counts that down, then sends
 * either the first-join or the returning-player lines and drops the entry. A disconnect removes
 * the entry, so a player who has already left gets no welcome. Both message paths turn MiniMessage
 * text into a shaded Adventure component, serialize it to JSON, and decode that JSON with the
 * game's own component codec before sending.
 */
package com.t1s.welcomer.logic;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.t1s.welcomer.config.ConfigManager;
import com.t1s.welcomer.config.ModConfig;
import com.t1s.welcomer.libs.kyori.adventure.text.Component;
import com.t1s.welcomer.libs.kyori.adventure.text.minimessage.MiniMessage;
import com.t1s.welcomer.libs.kyori.adventure.text.serializer.gson.GsonComponentSerializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;

public class WelcomeLogic {

    // Kho chứa người chơi đang chờ loading world
    private static final Map<UUID, Integer> pendingPlayers = new HashMap<>();

    public static void register() {

        // 1. Lắng nghe lúc người chơi JOIN MẠNG
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.player;
            ModConfig config = ConfigManager.getConfig();

            // The delay is copied in at join, so a later config change does not alter a countdown
            // already running.
            pendingPlayers.put(player.getUUID(), config.delayTicks);

            // Broadcast join đúng 1 lần
            if (config.enableJoinQuitMessages) {
                broadcastMessage(server, player, config.globalJoinMessage);
            }
        });

        // 2. Lắng nghe lúc người chơi rời mạng (Văng khỏi game hoặc thoát bình thường)
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerPlayer player = handler.player;
            ModConfig config = ConfigManager.getConfig();


            if (config.enableJoinQuitMessages) {
                broadcastMessage(server, player, config.globalQuitMessage);
            }

            // Without this removal, the tick loop would keep the entry until it found the player
            // missing from the player list.
            pendingPlayers.remove(player.getUUID());
        });

        // 3. Vòng lặp quét từng Tick (0.05s 1 lần)
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Skips the config lookup on the usual tick when nobody is waiting.
            if (pendingPlayers.isEmpty()) return;
            ModConfig config = ConfigManager.getConfig();

            // Returning true drops the entry; entry.setValue is safe inside removeIf because it
            // updates the entry in place.
            pendingPlayers.entrySet().removeIf(entry -> {
                ServerPlayer player = server.getPlayerList().getPlayer(entry.getKey());

                // The player is gone from the list, so the entry is dropped with no welcome.
                if (player == null) return true;


                // Kiểm tra chống kẹt map(Nếu yêu cầu chờ chạm đất)
                if (config.waitForGround && !player.onGround()) {
                    return false;
                }

                // Đếm ngược thời gian
                int ticksLeft = entry.getValue();
                // With delayTicks = 20, the value falls from 20 to 0 over 20 ticks and the welcome
                // goes out on the 21st tick. A value of 0 or less sends it on the first grounded
                // tick.
                if (ticksLeft > 0) {
                    entry.setValue(ticksLeft - 1);
                    return false;
                }

                // Cổng an toàn mở! Trả tin nhắn riêng.
                sendWelcome(player, config);
                return true; // Xóa khỏi kho
            });
        });
    }

    // Hàm phụ để format LuckPerms, Annoucer và bắn chat
    private static void broadcastMessage(MinecraftServer server, ServerPlayer player, String messageTemplate) {
        // Empty defaults make the placeholders disappear when LuckPerms is not loaded.
        String prefix = "";
        String suffix = "";

        if (FabricLoader.getInstance().isModLoaded("luckperms")) {
            prefix = LuckPermsHelper.getPrefix(player.getUUID());
            suffix = LuckPermsHelper.getSuffix(player.getUUID());
        }

        // Placeholders are replaced before MiniMessage parsing, so any tags inside the name,
        // prefix or suffix are parsed as markup too.
        String parsedMsg = messageTemplate.replace("<player>", player.getName().getString())
                .replace("<prefix>", prefix)
                .replace("<suffix>", suffix);

        // Chuyển mã rồi bắt gói JSON
        Component kyoriComponent = MiniMessage.miniMessage().deserialize(parsedMsg);
        String jsonText = GsonComponentSerializer.gson().serialize(kyoriComponent);

        try {
            // Ép kiểu qua bẫy ComponentSerialization để ném ra Broadcast
            net.minecraft.network.chat.Component mcComponent = ComponentSerialization.CODEC.parse(
                    server.registryAccess().createSerializationContext(JsonOps.INSTANCE),
                    JsonParser.parseString(jsonText)
            ).getOrThrow();

            // false means a chat message rather than an action-bar overlay.
            server.getPlayerList().broadcastSystemMessage(mcComponent, false);
        } catch (Exception e) {
            // On failure the broadcast is dropped and only logged.
            System.out.println("Lỗi parse tin nhắn Broadcast: " + e.getMessage());
        }
    }

    private static void sendWelcome(ServerPlayer player, ModConfig config) {


        // Lay so lan thoat game tu Statistics cua Minecraft
        int leaveCount = player.getStats().getValue(Stats.CUSTOM.get(Stats.LEAVE_GAME));
        boolean isFirstJoin = (leaveCount == 0);

        List<String> messages = isFirstJoin ? config.firstJoinMessage : config.returnJoinMessage;
        MiniMessage miniMessage = MiniMessage.miniMessage();

        // Each configured line is sent as its own message; a line that fails to parse is skipped
        // and the rest still go out.
        for (String msg : messages) {
            // Only <player> is replaced here; prefix and suffix are not.
            String parsedMsg = msg.replace("<player>", player.getName().getString());
            Component kyoriComponent = miniMessage.deserialize(parsedMsg);
            String jsonText = GsonComponentSerializer.gson().serialize(kyoriComponent);

            try {
                net.minecraft.network.chat.Component mcComponent = ComponentSerialization.CODEC.parse(
                        player.level().registryAccess().createSerializationContext(JsonOps.INSTANCE),
                        JsonParser.parseString(jsonText)
                ).getOrThrow();

                player.sendSystemMessage(mcComponent);
            } catch (Exception e) {
                System.out.println("Lỗi parse tin nhắn cá nhân: " + e.getMessage());
            }
        }
        if (config.playXpSound) {
            // The null excluded player means everyone nearby hears the sound, including the
            // joining player.
            player.level().playSound(null, player.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }
}
