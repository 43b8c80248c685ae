// Stand-in for DataFixerUpper.
package com.mojang.serialization;

public enum JsonOps {
    INSTANCE;

    /**
     * Minecraft returns RegistryOps here; this returns ops unchanged.
     */
    public JsonOps createSerializationContext(JsonOps ops) { return ops; }
}
