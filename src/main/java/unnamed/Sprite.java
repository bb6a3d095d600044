/*
 * Holds a position, an optional image and a visibility flag. render draws the image by its
 * top-left corner and does not check visible; width and height are 0 without an image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {
	private int x, y;
	private boolean visible;
	private Image image;

	public final void setY(int y) {
		this.y = y;
	}

	public final int getY() {
		return this.y;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final int getX() {
		return this.x;
	}

	public final void setImage(Image image) {
		this.image = image;
	}

	public int getWidth() {
		return (image != null)? image.getWidth() : 0;
	}

	public int getHeight() {
		return (image != null)? image.getHeight() : 0;
	}

	/**
	 * Does nothing; subclasses can override it for per-frame logic.
	 */
	public void update() {
	}

	public void render(Graphics g) {
		if (image != null) {
			g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public final void setVisible(boolean flag) {
		visible = flag;
	}

	public final boolean isVisible() {
		return visible;
	}

}
