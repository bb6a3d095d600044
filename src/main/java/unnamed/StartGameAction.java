/*
 * Starts the level carried by an incoming SMS with its title and code, then sets levelStarted so
 * SmsGame.onMessage stops offering new levels.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class StartGameAction extends Action {
	private final int levelId;
	private final String title;
	private final String code;

	StartGameAction(SmsGame smsGame, int level, String title, String code) {
		levelId = level;
		this.title = title;
		this.code = code;
	}

	public final void perform() {
		Game.startLevel(levelId, title, code);
		Game.levelStarted = true;
	}
}
