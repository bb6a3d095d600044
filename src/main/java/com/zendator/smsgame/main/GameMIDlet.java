/*
 * Boots the game. The constructor takes the player code from the application descriptor, registers
 * an SMS push connection when none exists, and shows the splash screen. startApp opens the SMS
 * listener once per run. When the splash animation ends, its thread calls onSplashEnd, which
 * starts the game, shows its canvas and asks whether sound should play. display and instance are
 * static so other classes can switch screens and end the MIDlet.
 */
package com.zendator.smsgame.main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

import unnamed.Fonts;
import unnamed.Game;
import unnamed.Log;
import unnamed.SmsConnection;
import unnamed.SmsGame;
import unnamed.SplashScreen;
import unnamed.Strings;

public class GameMIDlet extends MIDlet {
	public static Display display;
	public static GameMIDlet instance;
	private static boolean smsOpened = false;
	public static boolean smsEnabled = true;
	
	public GameMIDlet() {
		String distributor = getAppProperty("Distributor-Name");
		// An absent or empty Distributor-Name falls back to a fixed code.
		if ( (distributor == null)||(distributor.length() == 0) ) {
			distributor = "gamestudio";
		}
		SmsGame.playerCode = distributor;
		
		// With false, every registered push connection is listed, so registration runs only when
		// none exists yet; a failure is ignored and the game runs without push start.
		String[] conn = PushRegistry.listConnections(false);
		if (conn == null || conn.length == 0) {
			try {
				PushRegistry.registerConnection("sms://:17500", getClass().getName(), "*");
			} catch (Exception ex) {
				// push registration is optional
			}
		}
		display = Display.getDisplay(this);
		display.setCurrent(new SplashScreen());
		// Set last; actions call platformRequest and notifyDestroyed through it.
		instance = this;
	}

	protected void destroyApp(boolean unconditional) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		try {
			// smsOpened keeps a second startApp, for example after a pause, from opening the port
			// twice; clearing smsEnabled skips SMS entirely.
			if(!smsEnabled || smsOpened) return;
			String[] conn;
				
			conn = PushRegistry.listConnections(true);
			if (conn != null && conn.length > 0) {
				SmsConnection.listen((MessageConnection) Connector.open("sms://:17500"));
				smsOpened = true;
			} else {
				SmsConnection.listen((MessageConnection) Connector.open("sms://:17500"));
				smsOpened = true;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Runs on the splash thread; Game.init must come before Game.getCanvas is shown.
	 */
	public static void onSplashEnd() {
		Log.print("End Splash Screen");
		Game.init();
		Fonts.init();

		display.setCurrent(Game.getCanvas());
		Game.showDialog(" ", Strings.soundLabels[0], Strings.okLabels[0],
				new SoundOnAction(), Strings.noLabels[0],
				new SoundOffAction(), 1);
	}
}
