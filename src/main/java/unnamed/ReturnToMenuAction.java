package unnamed;

import com.zendator.smsgame.main.Action;

final class ReturnToMenuAction extends Action{
	
	/**
	 * The parent argument is not kept or used.
	 */
	ReturnToMenuAction(BuildMenuAction parent){
		
	}
	/**
	 * Shows the main menu without closing any dialog.
	 */
	public final void perform () {
		Game.showMainMenu();
	}
}
