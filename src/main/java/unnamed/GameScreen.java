/*
 * Base for full-canvas game screens with up to three soft keys in a 20-pixel bar at the bottom.
 * Key or pointer input only arms a countdown timer, and update() later runs the soft key's action,
 * so the pressed label can show a one-pixel drop first. update() also handles queued presses and
 * auto-repeat from Game's shared key arrays, then calls onUpdate. paint() draws through onPaint,
 * paintContent and paintSoftKeys, in that order.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen {

	public int width, height;

	/**
	 * Starts at 1, so the first paint always draws the whole screen.
	 */
	private int state = 1;// 1:draw full,2:draw content, 0:not draw

	public MenuCommand leftItem, rightItem, centerItem;

	protected int leftTimer = 0, rightTimer = 0, centerTimer = 0, tick = 0;

	public GameScreen() {
		width = Game.screenWidth;
		height = Game.screenHeight;
	}

	public final void paint(Graphics g) {
		// While Game.fullRepaint is set, every paint redraws and the state is left unchanged.
		if (Game.fullRepaint) {
			paintFrame(g);
			return;
		}

		if (state == 1) {
			paintFrame(g);
			state = 0;
		} else if (state == 2) {
			onPaint(g);
			paintContent(g);
			paintSoftKeys(g);
			state = 0;
		}
	}

	private void paintFrame(Graphics g) {
		onPaint(g);
		paintContent(g);
		paintSoftKeys(g);
	}

	/**
	 * The timers run 3, 2, 1, 0: the action fires when a timer reaches 1, on the second update
	 * after the press, and the next update clears it.
	 */
	public final void update() {
		//set command button state
		if (leftTimer > 0) {
			leftTimer--;
		}
		if (leftTimer == 1) {
			leftItem.action.perform();
		}
		
		if (rightTimer > 0) {
			rightTimer--;
		}
		if ( rightTimer == 1) {
			rightItem.action.perform();
		}
		
		if (centerTimer > 0) {
			centerTimer--;
		}
		if (centerTimer == 1) {
			centerItem.action.perform();
		}

		//default key events handling
		for (int i = 0; i < Game.keyPressed.length; i++) {
			// A press is handled once and then cleared, so it never repeats through this flag.
			if (Game.keyPressed[i]) {
				onKeyPressed(i);

				Game.keyPressed[i] = false;
			}

			if (Game.keyHeld[i] > 0) {
				Game.keyHeld[i]++;

				// A held key's counter rises by one each update; repeats fire at 12, 14, 16 and so
				// on, every second update after a 10-update delay.
				if (Game.keyHeld[i] > 10 && (Game.keyHeld[i] - 10) % 2 == 0) {
					onKeyRepeated(i);
				}
			}
		}
		
		tick++;
		
		onUpdate();
	}

	/**
	 * Update method to be overriden in sub-classes
	 * Method to be called automatically in update method
	 * Recommendation: Do not override update() while extending this GameScreen class
	 * */
	protected void onUpdate() {
	}
	
	/**
	 * To be called automatically in paint() method
	 * */
	protected void onPaint(Graphics g) {
	}
	
	/**
	 * To be called automatically in paint() method
	 * */
	protected void paintContent(Graphics g) {
	}
	
	/**
	 * To be called automatically in paint() method
	 * */
	protected void paintSoftKeys(Graphics g) {
		// The black bar with a white top line is drawn only when at least one soft key exists.
		if (leftItem != null || rightItem != null || centerItem != null) {
			g.setColor(0x00000000);
			g.fillRect(0, height - 20, width, 20);
			g.setColor(0x00ffffff);
			g.drawLine(0, height - 20, width, height - 20);
		}

		if (leftItem != null && leftItem.action != null)
		{
			// Baseline is centred in the bar plus 3; with height 320 and a 14-pixel font, 300 + 3
			// + 3 = 306. The right and centre labels use +2 and drop to +3 while their timer runs.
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
	
	public void onDestroy () {
		
	}

	// key indices: 17 left soft key, 18 right soft key, 16 center key
	public void onKeyPressed(int keyCode) {
		// Only arms a timer, and only for a soft key that has an action; update() performs it.
		if (leftItem != null && keyCode == 17 && leftItem.action != null) {
			leftTimer = 3;
		}
		if (rightItem != null && keyCode == 18 && rightItem.action != null) {
			rightTimer = 3;
		}
		if (centerItem != null && keyCode == 16 && centerItem.action != null) {
			centerTimer = 3;
		}

		return;
	}

	public void onKeyRepeated(int key) {
		onKeyPressed(key);
	}

	private int lastY;

	/**
	 * Taps in the bottom 20 pixels hit the left label (left half, within its width plus 4), then
	 * the right one, then a centred span as wide as the centre label; the centre test is reached
	 * only when a left or right item exists.
	 */
	public void onPointerPressed(int x, int y) {
		lastY = y;
		if (leftItem != null || rightItem != null) {
			if (y >= height - 20) {
				if (leftItem != null && x <= width / 2
						&& x < Fonts.normal.stringWidth(leftItem.label) + 4 && leftItem.action != null) {
					leftTimer = 3;
					return;
				}

				if (rightItem != null && x > width / 2
						&& x >= width - Fonts.normal.stringWidth(rightItem.label) - 4
						&& rightItem.action != null) {
					rightTimer = 3;
					return;
				}

				if (centerItem != null
						&& x > (width - Fonts.normal.stringWidth(centerItem.label)) / 2
						&& x < (width + Fonts.normal.stringWidth(centerItem.label)) / 2
						&& centerItem.action != null) {
					centerTimer = 3;
					return;
				}
			}
		}
	}

	public void onPointerDragged(int x, int y) {
		// dy is measured from the last press or drag, so a drag reports steps, not a total.
		onDrag(y - lastY);
		lastY = y;
	}
	
	protected void onDrag (int dy) {
		
	}

}
