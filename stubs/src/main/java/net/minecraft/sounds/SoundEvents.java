// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String PLAYER_LEVELUP = "entity.player.levelup";
}
