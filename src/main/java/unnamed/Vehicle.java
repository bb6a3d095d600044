/*
 * Models the player car, which moves sideways over a seven-point path spanning 60 pixels and
 * gathers speed. handleKey turns keys into states through changeState, advance moves one path
 * point per call in the chosen direction and updates velocity, collidesWith tests against a sprite
 * and paint draws the current frame. velocity is stored at ten times the value getSpeed reports,
 * so step is in tenths. Subclasses fill images in loadImages, which init calls before the path is
 * built.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Vehicle {

	private int posX;
	private int posY;
	private int restX;
	private int velocity;
	private int step;
	private int frameIndex;
	private int pathIndex;
	public static int maxSpeed = 25;
	private int[] path;
	private int delayTicks;
	// 1 back, 2 forward, 3 stand, 4 explode, 5 brake
	private int state = 3;
	Image[] images;
	private Image[] explodeImages;

	public Vehicle() {
		this(0, 0);
	}

	public Vehicle(int x, int y) {
		posX = x;
		posY = y;
		init();
	}

	protected void init() {
		loadImages();
		path = new int[7];
		path[path.length - 1] = posX + 60;
		path[0] = posX;
		layoutPath(false);
		explodeImages = new Image[5];
		for (int i = 0; i < explodeImages.length; i++) {
			try {
				explodeImages[i] = Game.loadImage(new StringBuffer("car/explode/").append(i + 1).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void layoutPath(boolean fromStart) {
		// Points are 60 / 6 = 10 apart, built backwards from the end when false and forwards from
		// the start when true; with a start of 90 the path is 90, 100, ..., 150.
		int s = 60 / (path.length - 1);
		if (!fromStart) {
			for (int i = path.length - 2; i > 0; i--) {
				path[i] = (path[i + 1] - s);
			}
		} else {
			for (int i = 1; i < path.length - 1; i++) {
				path[i] = (path[i - 1] + s);
			}
		}
	}

	public abstract void loadImages();

	public final int getHeight() {
		// Height comes from frame 2 and width from frame 0; with no images both are 0.
		if (images != null)
			return images[2].getHeight();

		return 0;
	}

	public final int getWidth() {
		if (images != null)
			return images[0].getWidth();

		return 0;
	}

	public final void setPosY(int y) {
		posY = y;
	}

	public final int getPosY() {
		return posY;
	}

	public final void setPosX(int x) {
		posX = x;
	}

	public final int getPosX() {
		return posX;
	}

	public final int getPathStep() {
		// Gives the x distance to the next point in the current direction: -10 moving back, 10
		// moving forward and 0 otherwise.
		switch (state) {
		case 1:
			return path[pathIndex - 1] - path[pathIndex];

		case 2:
			return path[pathIndex + 1] - path[pathIndex];

		default:
			return 0;
		}
	}

	public final void handleKey(int key) {
		switch (key) {
		case 1:
		case 4:
		case 7:
		case 14:
			changeState(1);
			break;

		case 2:
		case 5:
		case 8:
		// Keys 2, 5, 8 and 16 head for whichever path end is farther, with ties going forward;
		// keys 1, 4, 7 and 14 go back, and 3, 6, 9 and 15 go forward.
		case 16: {
			// move towards the farther end of the path
			int toStart = Math.abs(posX - path[0]);
			int toEnd = Math.abs(getPathEnd() - posX);
			if (toStart > toEnd) {
				changeState(1);
				break;
			}
			changeState(2);
			break;
		}

		case 3:
		case 6:
		case 9:
		case 15:
			changeState(2);
			break;

		}

	}

	public final boolean collidesWith(Sprite spr) {
		int collY1 = posY + getHeight();
		int collY2 = spr.getY() + spr.getHeight();
		// No collision when the car's bottom is above the sprite's top, or when its top, raised by
		// one step of speed, is still below the sprite's bottom.
		if (collY1 < spr.getY() || posY - (velocity / 10) > collY2)
			return false;

		int posX1 = posX - getWidth() / 2;
		int collX1 = posX1 + getWidth();
		int collX2 = spr.getX() + spr.getWidth();
		// The two fallback tests run only when both the left edge and the right edge, each shifted
		// by the next path step, fall outside the sprite; if neither test returns, the car counts
		// as colliding.
		if ((posX1 > collX2 || posX1 + getPathStep() < spr.getX())
				&& (collX1 < spr.getX() || collX1 + getPathStep() > collX2)) {
			if (posX1 + getPathStep() >= spr.getX()) {
				return false;
			}

			if (collX1 + (velocity / 10) <= collX2) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Back and forward move one point per call and snap posX to it, standing once an end is
	 * reached. Explode moves to the next frame every third call and, after the last frame, returns
	 * to restX standing. Brake resets pathIndex and lowers velocity by step.
	 */
	public final void advance() {
		switch (state) {
		case 1:
			pathIndex--;
			frameIndex = 3;
			if (pathIndex <= 0)
				state = 3;
			posX = path[pathIndex];
			break;

		case 2:
			pathIndex++;
			frameIndex = 2;
			if (pathIndex >= path.length - 1)
				state = 3;
			posX = path[pathIndex];
			break;

		case 5:
			pathIndex = 0;
			velocity -= step;
			return;

		case 4:
			if (delayTicks > 0) {
				delayTicks--;
			} else {
				delayTicks = 2;

				frameIndex++;
				if (frameIndex >= explodeImages.length) {
					posX = restX;
					state = 3;
					frameIndex = 0;
					return;
				}
			}
			break;

		case 3:
			frameIndex = (frameIndex + 1) % 2;
			break;
		}		
		// Outside an explosion velocity grows by step, capped at maxSpeed * 10; with maxSpeed 15
		// it stops at 150, so getSpeed returns at most 15.
		if (state != 4) {
			velocity += step;
			if ((velocity / 10) > maxSpeed)
				velocity = maxSpeed * 10;
		}
	}

	public final int getPathStart() {
		return path[0];
	}

	public final int getPathEnd() {
		return path[path.length - 1];
	}

	public final void paint(Graphics g) {
		if (this.state == 4) {
			// Explosion frames are centered on posX and posY, while car frames hang below posY.
			g.drawImage(explodeImages[frameIndex], this.posX, this.posY,
					Graphics.HCENTER | Graphics.VCENTER);
			return;
		}
		g.drawImage(images[frameIndex], this.posX, this.posY, Graphics.HCENTER
				| Graphics.TOP);
	}

	public final int getSpeed() {
		return velocity / 10;
	}

	public final void setStep(int step) {
		this.step = step;
	}

	public final void changeState(int i) {
		// Brake can be entered from any state and explode interrupts any state; other changes
		// apply only from standing, and back or forward is refused at that end of the path.
		if (i == 5) {
			state = i;
			return;
		}
		if (state != 3 && i != 4) {
			return;
		}
		switch (i) {
		case 2:
			if (posX == path[path.length - 1])
				return;
			layoutPath(false);
			pathIndex = 0;
			break;

		case 1:
			if (posX == path[0])
				return;
			layoutPath(true);
			pathIndex = path.length - 1;
			break;

		case 4:
			// Exploding shifts x by half the car width, zeroes the speed and starts the frame
			// delay.
			posX = posX + this.getWidth() / 2;
			frameIndex = 0;
			this.velocity = 0;
			delayTicks = 2;
			break;

		case 3:
			frameIndex = 0;
			break;
		}

		state = i;
	}

	public final int getState() {
		return state;
	}

	public final void setRestX(int i) {
		restX = i;
	}
}
