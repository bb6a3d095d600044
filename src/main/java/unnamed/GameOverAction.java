package unnamed;

import com.zendator.smsgame.main.Action;

final class GameOverAction extends Action {
	GameOverAction(GameScreen2 parent) {
	}

	/**
	 * Ends the challenge, so the next level SMS is taken, and shows the main menu.
	 */
	public final void perform() {
		Game.levelStarted = false;
		Game.showMainMenu();
	}
}
