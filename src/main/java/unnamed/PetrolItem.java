/*
 * A petrol can sprite with a blinking border: update flips showBorder on every fifth call, and
 * render draws the border image over the can while the flag is on. The can and border images are
 * loaded once into static fields and shared by every can.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PetrolItem extends Sprite {

	private int blinkDelay;

	private boolean showBorder;

	public static Image borderImage;

	public static Image image;

	public PetrolItem() {
		this(0, 0);
	}

	private PetrolItem(int x, int y) {
		this.setX(0);
		this.setY(0);

		try {
			if (image == null) {
				image = Game.loadImage("item/petrol");
			}
			this.setImage(image);
			if (borderImage == null) {
				borderImage = Game.loadImage("item/borderpetrol");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void update() {
		// blinkDelay starts at 0, so the first call shows the border; after that, four calls count
		// down and the fifth flips it.
		if (this.blinkDelay > 0) {
			this.blinkDelay--;
		} else {
			this.showBorder=!this.showBorder;
			this.blinkDelay = 4;
		}
		super.update();
	}

	public final int getWidth() {
		// Reported 10 px narrower than the drawn image, so width-based checks see a slimmer can.
		return super.getWidth() - 10;
	}

	public final void render(Graphics g) {
		super.render(g);
		if (this.showBorder) {
			g.drawImage(borderImage, this.getX(), this.getY(), Graphics.TOP | Graphics.LEFT);
		}
	}
}
