/*
 * Closes the top screen and then runs the wrapped action; the confirming action passed in is not
 * kept.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ConfirmThenRunAction extends Action {
	private final Action next;

	ConfirmThenRunAction(ConfirmAction confirmAction, Action next) {
		this.next = next;
	}

	public final void perform() {
		Game.closeScreen();
		next.perform();
	}
}
