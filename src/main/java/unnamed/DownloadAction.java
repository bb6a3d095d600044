/*
 * Asks the platform to open the download page, waits one second, then ends the MIDlet; any
 * exception is only printed.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class DownloadAction extends Action{
	DownloadAction(BuildMenuAction parent){}
	public final void perform () {
		try {
			GameMIDlet.instance.platformRequest("http://portal.example/wap/downloadapp.wml");
			Thread.sleep(1000);
			GameMIDlet.instance.notifyDestroyed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
