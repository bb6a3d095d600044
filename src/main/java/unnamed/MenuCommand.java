/*
 * A soft-key item: the label it shows and the action it runs.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

public final class MenuCommand {
	public String label;
	public Action action;

	public MenuCommand(String label, Action action) {
		this.label = label;
		this.action = action;
	}
}
