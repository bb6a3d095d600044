/*
 * Plays the main sound, flags the game as running and opens the race screen.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class StartMainMenuAction extends Action {
	public final void perform() {
		Game.playSound("mainsound", 500);
		Game.gameRunning = true;
		Game.setScreen(new GameScreen2());
	}
}
