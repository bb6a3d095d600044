/*
 * Animated splash screen shown at start-up on its own thread. Each frame redraws the logo and then
 * covers it with white, leaving a band-wise widening window around it. The loop ends after about
 * 60 frames of 50 ms, or at once on a key press or pointer release. It then stores the screen size
 * in Game and calls GameMIDlet.onSplashEnd.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class SplashScreen extends GameCanvas implements Runnable {
	private Graphics graphics;
	private Image logo;
	private int width, height, centerY;
	private int logoStep;

	private int rowIndex = 0, bandCount = 0, cycle = 0, bandHeight = 10;
	private int phase = 1, direction = 1, rowCount = 160 / bandHeight;
	private boolean running = true;
	private boolean logoVisible = false;
	private int frames = 0;

	public SplashScreen() {
		super(false);

		setFullScreenMode(true);
		
		graphics = getGraphics();

		width = getWidth();
		height = getHeight();
		try {
			logo = Image.createImage("/graphics/asaologo.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// With a 100-pixel logo, logoStep is 20 and rowCount is 50 / 10 + 1 = 6 bands.
		logoStep = logo.getHeight() / 5;
		rowCount = (logo.getHeight() / 2) / bandHeight + 1;
		
		// Game.altKeyLayout is set from which code the device maps to FIRE.
		if (getKeyCode(Canvas.FIRE) == -20)
		{
			Game.altKeyLayout = true;	
		}
		else
		{
			Game.altKeyLayout = false;
		}
		Fonts.init();
		new Thread(this).start();
	}

	public final void run() {
		while (running) {
			drawLogo();
			if (rowIndex < rowCount) {
				centerY = height / 2 - logoStep;
				graphics.setColor(0x00ffffff);
				// Whites out everything above and below the revealed window; with height 320,
				// logoStep 20 and rowIndex 2, centerY is 140, and rows 115 to 165 stay visible.
				graphics.fillRect(0, 0, width, centerY - bandHeight / 2 - rowIndex * bandHeight);
				graphics.fillRect(0, centerY + bandHeight / 2 + rowIndex * bandHeight, width, height - centerY + bandHeight / 2 + rowIndex * bandHeight);
				int y = centerY - bandHeight / 2 - rowIndex * bandHeight;
				// Partly whites each edge band, growing from its top and bottom edges, with
				// thickness set by phase.
				graphics.fillRect(0, y, width, bandHeight / 2 - phase);
				graphics.fillRect(0, y + bandHeight - (bandHeight / 2 - phase), width, bandHeight / 2 - phase);
				y = centerY - bandHeight / 2 + rowIndex * bandHeight;
				graphics.fillRect(0, y, width, bandHeight / 2 - phase);
				graphics.fillRect(0, y + bandHeight - (bandHeight / 2 - phase), width, bandHeight / 2 - phase);
				// phase grows by one a frame; at half a band it resets to 0 and the window widens
				// by one band.
				phase += direction;
				if (phase >= bandHeight / 2 || phase <= 0) {
					if (cycle >= 0) {
						phase = 0;
						rowIndex++;
						direction = 1;
						cycle = 0;
					} else {
						cycle++;
						direction = -direction;
					}
				}
			}
			flushGraphics();
			frames++;
			if (frames > 30) {
				logoVisible = false;
			}
			if (frames > 60) {
				running = false;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		drawLogo();
		// Stored before onSplashEnd so that screens built there copy the final canvas size in the
		// GameScreen constructor.
		Game.screenHeight = getHeight();
		Game.screenWidth = getWidth();
		GameMIDlet.onSplashEnd();
		logo = null;
		System.gc();
	}

	private void drawLogo() {
        // Size is read again on every frame, so a change after setFullScreenMode is picked up.
        width = getWidth();
        height = getHeight();
        graphics.setClip(0,0,width,height);
        graphics.setColor(0x00ffffff);
        graphics.fillRect(0,0,width,height);
        graphics.drawImage(logo, width/2, height/2 - logoStep, Graphics.HCENTER | Graphics.VCENTER);
    }

	/**
	 * Any key or pointer release ends the loop after the current frame, skipping the rest.
	 */
	protected final void keyPressed(int keyCode) {
		running = false;
	}
	
	protected final void pointerReleased(int x, int y) {
		running = false;
	}
}
