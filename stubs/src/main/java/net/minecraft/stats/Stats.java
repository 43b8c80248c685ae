// Stand-in for Minecraft's statistics.
package net.minecraft.stats;

public enum Stats {
    CUSTOM;

    public static final String LEAVE_GAME = "leave_game";

    public String get(String key) { return key; }
}
