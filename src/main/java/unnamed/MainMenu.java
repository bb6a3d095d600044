/*
 * Vertical main menu screen drawn over a background image. Keys or taps move the selection, and
 * the centre key or a second tap on the same row runs that row's action. Items and actions are
 * parallel arrays indexed by selected. The soft keys are Choose and a quit question.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenu extends GameScreen {
	private Image background;
	private String items[];
	private Action actions[];
	private int mode = 0, selected, itemY = 0;

	public MainMenu(String[] items, Action[] actions, int chosen) {
		this.items = items;
		this.actions = actions;
		// The chosen argument is overwritten and mode is forced to 0, so the list layout below is
		// used.
		chosen = mode =0;

		loadBackground();
		// Centres a 220-pixel block and starts items 60 below its top; with height 320, itemY = 50
		// + 60 = 110.
		if (mode == 0)
			itemY = (height - 220) / 2 + 60;
		else if (mode == 1) 
			itemY = (height - 20) / 2 ;
		leftItem = new MenuCommand(Strings.chooseLabels[0], new ContinueAction(this));
		rightItem = new MenuCommand(Strings.exitLabels[0], new ConfirmExitAction(this));
	}

	private void loadBackground() {
		try {
			background = Game.loadImage("mainmenu/bk");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as the base version but without the black bar, so labels draw straight over the
	 * background.
	 */
	protected final void paintSoftKeys(Graphics g) {
		if (leftItem != null && leftItem.action != null)
		{
			Fonts.normal.drawString(g, leftItem.label, 2, height - 20
					+ (20 - Fonts.normal.getHeight()) / 2 + 3, 0);
		}

		if (rightItem != null && rightItem.action != null) {
			if (rightTimer > 0) {
				Fonts.normal.drawString(g, rightItem.label, width - 2, height - 20
						+ (20 - Fonts.normal.getHeight()) / 2 + 3, 2);
			} else {
				Fonts.normal.drawString(g, rightItem.label, width - 2, height - 20
						+ (20 - Fonts.normal.getHeight()) / 2 + 2, 2);
			}
		}

		if (centerItem != null && centerItem.action != null) {
			if (centerTimer > 0) {
				Fonts.normal.drawString(g, centerItem.label, width / 2, height - 20
						+ (20 - Fonts.normal.getHeight()) / 2 + 3, 1);
			} else {
				Fonts.normal.drawString(g, centerItem.label, width / 2, height - 20
						+ (20 - Fonts.normal.getHeight()) / 2 + 2, 1);
			}
		}
	}
	
	protected final void onPaint(Graphics g) {
		if (background != null) {
			// On screens 220 pixels high or less the background is shifted up 32 pixels.
			if (height > 220){
				g.drawImage(background, width >> 1, 0, Graphics.HCENTER | Graphics.TOP);		
			}else{
				g.drawImage(background, width >> 1, -32, Graphics.HCENTER | Graphics.TOP);		
			}
		} else {
			// Without an image the screen is cleared to white.
			g.setColor(0x00ffffff);
			g.fillRect(0, 0, width, height);
		}
	}

	protected final void paintContent(Graphics g) {
		if ( mode == 0){
			for (int i = 0; i < items.length; i++) {
				// Rows are 30 pixels apart inside a 176-pixel column; with width 240, items start
				// at x 48 and the selected one at 51.
				if (i != selected)
					Fonts.normal
							.drawString(g, items[i], ((width - 176) / 2) + 8, itemY + i * 30,
									0);
				else
					Fonts.selected.drawString(g, items[i], ((width - 176) / 2) + 11, itemY + i * 30, 0);
			}
		} else{
			// In mode 1 only the selected item shows, with arrows whose spacing alternates every 4
			// ticks.
			if (tick/4%2 == 0) {
				Fonts.selected.drawString(g,"<  " + items[selected] + "  >",width/2,itemY,1);
			} else {
				Fonts.selected.drawString(g,"< " + items[selected] + " >",width/2,itemY,1);
			}
		}
	}

	private void activateSelected() {
		// Slots may hold null, which does nothing; Game.clearKeys is called either way.
		if (actions[selected] != null) {
			actions[selected].perform();
		}
		Game.clearKeys();
	}

	public final void onKeyPressed(int keyCode) {
		// The base call arms the soft key timers first, so key 16 both arms centerTimer and
		// activates the selection.
		super.onKeyPressed(keyCode);
		
		switch (keyCode) {
		case 12:
		case 14:
			// Wraps around; with 4 items, selected 0 moves back to 3.
			selected = (selected - 1 + items.length) % items.length;
			break;
		case 13:
		case 15:
			selected = (selected + 1) % items.length;
			break;

		case 16:
			activateSelected();
			break;
		}
	}
	
	public final void onPointerPressed(int x, int y) {
		super.onPointerPressed(x, y);
		if(mode == 0){
			if (y > itemY && y < itemY + items.length * 30) {
				// With itemY 110, a tap at y 170 gives row 2; the first tap on a row selects it
				// and a second tap activates it.
				int selected = (y - itemY) / 30;
				if (selected != this.selected) {
					this.selected = selected;
				} else {
					activateSelected();
				}
			}	
		}else if (mode == 1){
			if (y > itemY && y < itemY +  30) {
				// Left of the label steps back, right of it steps forward, and on it activates.
				if (x < (width - Fonts.normal.stringWidth(items[selected]))/ 2){
					onKeyPressed(14);
				} else if ( x > (width + Fonts.normal.stringWidth(items[selected]))/ 2){
					onKeyPressed(15);
				}else{
					activateSelected();
				}
			}
		}
	}

	public final void onDestroy () {
		// Drops the image and arrays so they can be collected after the screen is left.
		background = null;
		items = null;
		actions = null;
		super.onDestroy();
	}

	/**
	 * Lets other code in this package run a given menu's current selection.
	 */
	static void activate(MainMenu menu) {
		menu.activateSelected();
	}
}
