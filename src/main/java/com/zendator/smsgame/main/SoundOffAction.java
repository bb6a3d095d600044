/*
 * Answers no to the sound question: sound off, main menu shown, dialog closed.
 */
package com.zendator.smsgame.main;

import unnamed.Game;

final class SoundOffAction extends Action{

	public final void perform () {
		Game.soundOn = false;
		Game.showMainMenu();
		Game.closeDialog();
	}

}
