/*
 * No button of the quit question; it only closes the dialog.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class BackAction extends Action{
	
	BackAction(ConfirmExitAction parent){
		
	}
	public final void perform () {
		Game.closeDialog();
	}
}
