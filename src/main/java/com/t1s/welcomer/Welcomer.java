/*
 * Fabric entry point: loads welcomer.json through ConfigManager, then registers WelcomeLogic.
 */
package com.t1s.welcomer;

import com.t1s.welcomer.config.ConfigManager;
import com.t1s.welcomer.logic.WelcomeLogic;
import net.fabricmc.api.ModInitializer;

public class Welcomer implements ModInitializer {

    @Override
    public void onInitialize() {
        ConfigManager.load();
        WelcomeLogic.register();
    }
}
