/*
 * Exit soft key of the main menu: opens a question whose OK button runs QuitAction and whose No
 * button runs BackAction.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ConfirmExitAction extends Action {
	 ConfirmExitAction(MainMenu parent){
		 
	 }
	public final void perform () {
		Game.showDialog(Strings.noticeLabels[0], Strings.quitConfirmLabels[0],
				Strings.okLabels[0], new QuitAction(this), Strings.noLabels[0],
				new BackAction(this), 1);
	}
}
