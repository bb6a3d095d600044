package unnamed;

import com.zendator.smsgame.main.Action;

final class StartGameAction extends Action {
	private final int levelId;
	private final String title;
	private final String messageText;

	StartGameAction(SmsGame smsGame, int level, String title2, String message2) {
		levelId = level;
		title = title2;
		messageText = message2;
	}

	public final void perform() {
		Game.startLevel(levelId, title, messageText);
		Game.levelStarted = true;
	}
}
