/*
 * Builds an obstacle placed at the origin; its image loads once into a static cache that
 * GameScreen2.onDestroy clears.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Barrier extends Obstacle {

	public static Image image;

	public Barrier() {
		this(0, 0);
	}

	private Barrier(int x, int y) {
		setX(0);
		setY(0);
		try {
			if (image == null)
				image = Game.loadImage("item/block/barrier");
			setImage(image);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
