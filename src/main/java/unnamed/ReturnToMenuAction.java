package unnamed;

import com.zendator.smsgame.main.Action;

final class ReturnToMenuAction extends Action{
	
	private final boolean closeOnly;

	/**
	 * The parent argument is not kept or used.
	 */
	ReturnToMenuAction(BuildMenuAction parent){
		closeOnly = false;
	}

	ReturnToMenuAction(ExitCheckAction exitCheckAction)
	{
		closeOnly = true;
	}

	/**
	 * From the chat dialog: shows the main menu without closing any dialog. From the exit
	 * question: closes the question.
	 */
	public final void perform () {
		if (closeOnly) {
			Game.closeScreen();
			return;
		}
		Game.showMainMenu();
	}
}
