/*
 * An Action whose perform ends the game through Game.exit; the constructor ignores its argument.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ActionCommand extends Action {

    ActionCommand(SmsGame aThis) {
    }

    public final void perform() {
        Game.exit();
    }
}
