/*
 * An Obstacle drawn with the container barrier image, which is loaded on first construction into a
 * static field and then shared by all barriers.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class BarrierItem extends Obstacle {

	public static Image barrierImage;

	public BarrierItem() {
		this(0, 0);
	}

	private BarrierItem(int x, int y) {
		this.setX(0);
		this.setY(0);

		try {
			if (barrierImage == null) {
				barrierImage = Game.loadImage("item/block/containerbarrier");
			}
			this.setImage(barrierImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
