package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * Ends the MIDlet at once through notifyDestroyed, without calling destroyApp.
 */
final class QuitAction extends Action{
	QuitAction(ConfirmExitAction parent){
		
	}
	public final void perform () {
		GameMIDlet.instance.notifyDestroyed();
	} 
}
