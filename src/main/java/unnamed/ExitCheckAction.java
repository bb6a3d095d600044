/*
 * With SMS enabled, ends the running game and sends a status message; otherwise asks to quit and
 * returns to the menu on OK.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class ExitCheckAction extends Action {
	public final void perform() {
		if (GameMIDlet.smsEnabled) {
			Game.gameRunning = false;
			SmsGame.sendStatus();
			return;
		}
		Game.showPrompt(Strings.noticeLabels[0],

		Strings.quitConfirmLabels[0], Strings.okLabels[0], new ReturnToMenuAction(this),
				1);
	}
}
