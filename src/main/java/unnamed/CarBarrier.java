/*
 * Builds the same kind of origin-placed obstacle as the barrier but with its own image, loaded
 * once into a static field that GameScreen2.onDestroy clears.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class CarBarrier extends Obstacle {

	public static Image image;

	public CarBarrier() {
		this(0, 0);
	}

	private CarBarrier(int x, int y) {
		setX(0);
		setY(0);
		try {
			if (image == null)
				image = Game.loadImage("item/block/carbarrier");
			setImage(image);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
