package com.welrovia.furnitureunlimitednetworks;

import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;

public class FurnitureUnlimitedNetworks implements PreLaunchEntrypoint {

    @Override
    public void onPreLaunch() {
        // Before the game builds its electricity config.
        ModConfig.load();
    }
}
