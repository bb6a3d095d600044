package unnamed;

import com.zendator.smsgame.main.Action;

final class ContinueAction extends Action {
	private final MainMenu menu;

	ContinueAction(MainMenu menu) {
		this.menu = menu;
	}

	/**
	 * Runs the highlighted row of the menu.
	 */
	public final void perform() {
		MainMenu.activate(menu);
	}
}
