/*
 * Answers yes to the sound question: sound on, main menu shown, dialog closed.
 */
package com.zendator.smsgame.main;

import unnamed.Game;

final class SoundOnAction extends Action{

	public final void perform () {
		Game.soundOn = true;
		Game.showMainMenu();
		Game.closeDialog();
	}

}
