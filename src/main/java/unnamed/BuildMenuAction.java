/*
 * Opens a text dialog whose right soft key cancels back to the menu and whose left soft key starts
 * a download.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class BuildMenuAction extends Action {
	public final void perform() {
		GameScreen m = new TextDialog(Strings.olaMessengerLabels[0], Strings.chatDescriptionLabels[0]);
		m.rightItem = new MenuCommand(Strings.cancelLabels[0], new ReturnToMenuAction(this));
		m.leftItem = new MenuCommand(
				Strings.downloadLabels[0],

				new DownloadAction(this));
		Game.setScreen(m);
	}
}
