/*
 * Closes the current screen; the sender passed in is not kept.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class DismissAction extends Action {
	DismissAction(SmsSender smsSender) {
	}

	public final void perform() {
		Game.closeScreen();
	}
}
