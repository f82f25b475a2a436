package com.ld53.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("sds");
        // The screens place their text by the window's size against 1600x900
        config.setWindowedMode(1600, 900);
        // The size is fixed, so the 1600x900 layout every screen assumes always holds.
        config.setResizable(false);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new sds(), config);
    }
}
