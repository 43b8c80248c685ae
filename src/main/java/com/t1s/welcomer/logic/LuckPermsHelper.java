/*
 * Looks up a player's LuckPerms prefix and suffix by UUID, both going through getMetaData. Each
 * gives an empty string when the user manager has no loaded user or the meta has no such value.
 */
package com.t1s.welcomer.logic;

import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedMetaData;

import java.util.Optional;
import java.util.UUID;

public class LuckPermsHelper {

    public static String getPrefix(UUID uuid) {
        return getMetaData(uuid).map(CachedMetaData::getPrefix).orElse("");
    }

    public static String getSuffix(UUID uuid) {
        return getMetaData(uuid).map(CachedMetaData::getSuffix).orElse("");
    }

    private static Optional<CachedMetaData> getMetaData(UUID uuid) {
        return Optional.ofNullable(LuckPermsProvider.get().getUserManager().getUser(uuid))
                .map(user -> user.getCachedData().getMetaData());
    }
}
