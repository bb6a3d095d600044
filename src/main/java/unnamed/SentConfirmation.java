/*
 * Action that dismisses the wait display and then shows the SMS-sent notice.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class SentConfirmation extends Action {
	public final void perform() {
		Game.dismissWait();
		Game.showNotice(Strings.noticeLabels[0],
				Strings.smsSentLabels[0], true);
	}
}
