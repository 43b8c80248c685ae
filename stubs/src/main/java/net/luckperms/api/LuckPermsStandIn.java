// Stand-in for LuckPerms, through its API.
package net.luckperms.api;

import java.util.*;
import net.fabricmc.loader.api.FabricLoader;

public class LuckPermsStandIn {
    private static final Map<Object, String[]> META = new HashMap<>();

    public static void set(UUID player, String prefix, String suffix) {
        META.put(player, new String[] {prefix, suffix});
        LuckPermsProvider.register((LuckPerms) view(LuckPerms.class, null));
        FabricLoader.INSTANCE.loaded.add("luckperms");
    }

    private static Object view(Class<?> type, String[] meta) {
        return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> switch (m.getName()) {
            // Only UUIDs given to set have a user; others get null, as LuckPerms gives for users
            // it hasn't loaded.
            case "getUser" -> META.containsKey(a[0]) ? view(m.getReturnType(), META.get(a[0])) : null;
            case "getPrefix" -> meta[0];
            case "getSuffix" -> meta[1];
            default -> view(m.getReturnType(), meta);
        });
    }
}
