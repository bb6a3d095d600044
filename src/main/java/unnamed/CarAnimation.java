/*
 * A Vehicle for the street level that sets its step to 10 before the parent init runs and loads
 * four frames, car/mes/1 to car/mes/4.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class CarAnimation extends Vehicle {

	public CarAnimation(int w, int h) {
		super(w, h);
	}

	protected final void init() {
		// Set before super.init, so the step is already 10 while the parent init runs.
		this.setStep(10);
		super.init();
	}

	/**
	 * Tải tài nguyên cho màn hình streetgame.
	 */
	public final void loadImages() {
		this.images = new Image[4];
		try {
			for (int i = 0; i < this.images.length; i++) {
				this.images[i] = Game.loadImage("car/mes/" + (i + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
