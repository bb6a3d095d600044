/*
 * Shows a notice prompt with an OK button; pressing it closes the prompt and then runs the wrapped
 * next action.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ConfirmAction extends Action {
	private final Action next;

	ConfirmAction(Action next) {
		this.next = next;
	}

	public final void perform() {
		Game.showPrompt(Strings.noticeLabels[0],
				Strings.resultConfirmLabels[0], Strings.okLabels[0],
				new ConfirmThenRunAction(this, next), 1);
	}
}
