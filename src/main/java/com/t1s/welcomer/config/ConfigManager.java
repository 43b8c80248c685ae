/*
 * Holds the mod's one ModConfig. load reads welcomer.json from Fabric's config directory, or
 * writes the defaults there when the file is absent, and getConfig returns null until load has
 * run.
 */
package com.t1s.welcomer.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import net.fabricmc.loader.api.FabricLoader;

import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static ModConfig config;

    public static ModConfig getConfig() {
        return config;
    }

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("welcomer.json");
        // Starting from the defaults means a failed read leaves them in place. Keys absent from
        // the JSON also keep their defaults, because Gson builds the object through ModConfig's
        // no-argument constructor.
        config = new ModConfig();
        try {
            if (Files.exists(file)) {
                config = GSON.getAdapter(ModConfig.class).fromJson(Files.readString(file));
            } else {
                Files.createDirectories(file.getParent());
                // With HTML escaping off, tags like <green> are written literally instead of as
                // escapes.
                Files.writeString(file, GSON.toJson(config));
            }
        } catch (Exception e) {
            System.out.println("Lỗi đọc " + file + ", dùng mặc định.");
        }
    }
}
