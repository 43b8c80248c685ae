// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;

public enum FabricLoader {
    INSTANCE;

    public final Set<String> loaded = new HashSet<>();

    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return loaded.contains(id); }
    /**
     * A relative path here; Fabric's is absolute, under the game directory.
     */
    public Path getConfigDir() { return Path.of("config"); }
}
