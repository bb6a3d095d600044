/*
 * Closes the current screen; the game passed in is not kept.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class DismissScreenAction extends Action {
	DismissScreenAction(Game game) {
	}

	public final void perform() {
		Game.closeScreen();
	}
}
