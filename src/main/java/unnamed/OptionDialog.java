/*
 * Builds a text dialog whose soft-key commands pair each label with the same-index action: first
 * left, second right, third center.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

public final class OptionDialog extends TextDialog {

	public OptionDialog(String title, String text, String label[],
			Action action[], int buttons) {
		super(title, text, 1);
		// The action array must be at least as long as the label array used, up to three entries.
		if (label != null && label.length > 0)
			leftItem = new MenuCommand(label[0], action[0]);
		if (label != null && label.length > 1)
			rightItem = new MenuCommand(label[1], action[1]);
		if (label != null && label.length > 2)
			centerItem = new MenuCommand(label[2], action[2]);
	}
}
