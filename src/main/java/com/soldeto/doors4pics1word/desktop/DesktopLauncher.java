/*
 * Starts the game on the desktop in an LWJGL3 window, running a Maxish made with its no-argument
 * constructor.
 */
package com.soldeto.doors4pics1word.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.soldeto.doors4pics1word.Maxish;

/**
 * Desktop start: one window of the game's 680x1024 virtual size.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Maxish");
		config.setWindowedMode(680, 1024);
		// The LWJGL3 application runs the game loop on this thread until the window closes.
		new Lwjgl3Application(new Maxish(), config);
	}
}
