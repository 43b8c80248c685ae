/*
 * Settings that Gson maps to and from welcomer.json; each initializer is the default written to a
 * new file.
 */
package com.t1s.welcomer.config;

import java.util.List;

public class ModConfig {
    public int delayTicks = 40;
    public boolean waitForGround = true;
    public boolean playXpSound = true;
    public boolean enableJoinQuitMessages = true;
    /**
     * Tags are filled per player: with prefix [ and suffix ], Bob's join line reads + [Bob] in
     * green.
     */
    public String globalJoinMessage = "<green>+ <prefix><player><suffix>";
    public String globalQuitMessage = "<red>- <prefix><player><suffix>";
    public List<String> firstJoinMessage = List.of("<gold>Chào mừng <player>!");
    public List<String> returnJoinMessage = List.of("<aqua>Chào mừng <player> trở lại!");
}
