package unnamed;

import com.zendator.smsgame.main.Action;

final class ReturnToMenuAction extends Action
{
  ReturnToMenuAction(ExitCheckAction exitCheckAction)
  {
  }

  public final void perform()
  {
    Game.closeScreen();
  }
}
