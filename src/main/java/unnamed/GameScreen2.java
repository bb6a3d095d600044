/*
 * Runs the race screen around a StreetGameScreen that moves the obstacles and the player car,
 * turning keys and touches into steering, pausing and the end-of-race choice. The static flags
 * showingMessage and levelDone, reset by the constructor, gate input: key 18 on the end message
 * acts first, and once levelDone is true every other input is ignored. Key 17 toggles pause in a
 * running game, and a paused screen skips its updates. Closing the screen drops the shared
 * obstacle images.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class GameScreen2 extends GameScreen {

	private Vehicle car;
	private StreetGameScreen street;
	private boolean paused;
	public static boolean showingMessage = false;
	public static boolean levelDone = false;

	public GameScreen2() {
		if (Game.gameRunning) {
			Game.carSelect = 1;
		}
		// Screens wider than 176 pixels get a higher top speed (20 against 15) and a shorter
		// spawnGap (15 against 17); both are static, so they carry over to later races.
		if (width > 176) {
			Vehicle.maxSpeed = 20;
			StreetGameScreen.spawnGap = 15;
			// On a 240-wide screen the car starts at x = (240 - 120) / 2 + 30 = 90, 75 pixels
			// above the bottom.
			car = new CarAnimation((width - 120) / 2 + 30, height - 75);
		} else {
			StreetGameScreen.spawnGap = 17;
			Vehicle.maxSpeed = 15;
			car = new CarAnimation((width - 120) / 2 + 30, height - 75);
		}
		street = new StreetGameScreen();
		street.setPlayer(car);

		showingMessage = false;
		levelDone = false;
	}

	public final void onDestroy() {
		// A race replaced from its own key handler must not update on and flag its end again.
		paused = true;
		// Nulling the static image caches makes each obstacle class reload its image on the next
		// race.
		BarrierItem.barrierImage = null;
		CarBarrier.image = null;
		Barrier.image = null;
		PetrolItem.borderImage = null;
		PetrolItem.image = null;

		super.onDestroy();
	}

	public final void onKeyPressed(int key) {
		// Key 18 on the end message: after a victory outside a running game it sends the
		// confirmation SMS with GameOverAction to follow; in a running game it resets and closes;
		// after a loss it only resets the level.
		if (showingMessage && key == 18) {
			if (street.isVictory()) {
				if (!Game.gameRunning)
					SmsGame.sendConfirmation(Game.pendingCode, new GameOverAction(this));
				else {
					Game.resetLevel();
					Game.closeScreen();
				}
			} else {
				Game.resetLevel();
			}
		} else if (levelDone) {
			return;
		} else {
			// Key 17 toggles pause only in a running game; while paused every other key is
			// swallowed.
			if (Game.gameRunning && key == 17)
				paused = !paused;

			if (paused) {
				return;
			}
			car.handleKey(key);
		}
	}

	public final void onPointerPressed(int x, int y) {
		// Taps in the bottom 20 pixels hit the soft keys: a left area as wide as the resume label
		// plus 4 maps to key 17, the mirrored right area to key 18; other taps steer by screen
		// half, 14 for the left and 15 for the right.
		if (y >= this.height - 20) {
			if (x < Fonts.label.stringWidth(Strings.resumeLabels[0]) + 4) {
				System.out.println(new StringBuffer("hehehehehh").append(x).toString());
				this.onKeyPressed(17);
				return;
			}
			if (x > this.width - Fonts.label.stringWidth(Strings.resumeLabels[0]) - 4) {
				System.out.println(new StringBuffer("hehehehehh").append(x).toString());
				this.onKeyPressed(18);
				return;
			}
		}
		if (x < this.width / 2) {
			this.onKeyPressed(14);
			return;
		}
		this.onKeyPressed(15);
	}

	public final void onPointerDragged(int x, int y) {
		// A drag steers only: the soft keys answer taps, not each drag event.
		this.onKeyPressed(x < this.width / 2 ? 14 : 15);
	}

	protected final void onUpdate() {
		if (paused) {
			return;
		}

		street.update();
	}

	protected final void onPaint(Graphics g) {
	}

	protected final void paintContent(Graphics g) {
		street.render(g);
		// The soft-key label shows only in a running, unfinished race; when paused, a backdrop
		// covers the whole screen before the resume label is drawn.
		if (Game.gameRunning && !levelDone) {
			if (this.paused) {
				Game.drawBackdrop(g, 0, 0, 0,
						this.width, this.height);
				Fonts.label.drawString(g,
						Strings.resumeLabels[0],

						3, this.height - 12, 0);
			} else {
				Fonts.label.drawString(g,
						Strings.continueLabels[0], 3, this.height - 12, 0);
			}
		}

		if (showingMessage) {
			Fonts.body.drawString(g,
					Strings.okLabels[0],

					width, height - 15, 2);
		}
	}

}
