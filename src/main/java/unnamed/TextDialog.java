/*
 * Draws a framed black box with an optional title and word-wrapped text that scrolls vertically.
 * layout sets the box: mode 0 fills the screen above the 20-pixel soft-key strip, while mode 1
 * sizes the box to the wrapped text and centers it. scrollOffset is zero or negative and moves the
 * text up. Keys 12 and 13, drags and the auto-scroll in onUpdate change it, and each input
 * restarts a 20-tick wait before auto-scroll resumes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class TextDialog extends GameScreen {

	private String text;
	private String title;
	private int top;
	private int bottom;

	private int scrollOffset = 0;

	private int scrollStep = 2;

	private boolean textOverflows = false;

	private int idleTicks = 20;
	private int layoutMode = 0;
	private int margin = 6;

	public TextDialog() {
		layout();
	}

	public TextDialog(String title, String text) {
		this.title = title;
		this.text = text;
		layoutMode = 0;
		layout();
	}

	/**
	 * Chooses the centered layout whatever mode is passed.
	 */
	public TextDialog(String title, String text, int mode) {
		this.title = title;
		this.text = text;
		layoutMode = 1;
		layout();
	}

	private void layout() {
		if (layoutMode == 0) {
			top = 0;
			bottom = Game.screenHeight - 20;
		} else {
			// The line count is the wrapped lines plus two. With 4 wrapped lines, a 12-pixel font
			// and a 320-high screen, the height is 72, top = (300 - 72) / 2 = 114 and bottom =
			// (300 + 72) / 2 + 12 = 198; both are then clamped to the area above the soft keys.
			int lines = Fonts.wrap(text, width - (margin << 1)).length + 2;
			int visibleLines = lines * Fonts.body.getHeight();
			top = (height - 20 - visibleLines) / 2;
			bottom = (height - 20 + visibleLines) / 2 + Fonts.body.getHeight();

			if (top < 0) {
				top = 0;
			}
			if (bottom > Game.screenHeight - 20) {
				bottom = Game.screenHeight - 20;
			}
		}
	}

	protected final void onPaint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, top, Game.screenWidth, bottom - top);
		g.setColor(0xffffff);
		g.drawRect(0, top, Game.screenWidth - 1, bottom - top - 1);
		g.drawRect(2, top + 2, Game.screenWidth - 5, bottom - top - 5);

		margin = 6;

		if (title != null && title.length() > 0) {
			Fonts.label.drawString(g, title, width / 2,
					top + Fonts.label.getHeight() - 5,
					1);
			Fonts.setFont(Fonts.body);
			// The clip keeps scrolled text inside the box; drawWrapped reports whether the text
			// ran past its area, which is what allows further downward scrolling.
			g.setClip(margin, top + (Fonts.body.getHeight() << 1) - 5, width
					- (margin << 1), bottom - top - 2 * Fonts.body.getHeight());

			textOverflows = Fonts.drawWrapped(g, text, margin, top
					+ (Fonts.body.getHeight() << 1) - 5 + scrollOffset, width
					- (margin << 1), bottom - top - 2 * Fonts.body.getHeight()
					+ 5 - scrollOffset, 1);
		} else {
			g.setClip(margin, top + Fonts.body.getHeight() - 5, width
					- (margin << 1), bottom - top - Fonts.body.getHeight());
			textOverflows = Fonts.drawWrapped(g, text, margin, top
					+ Fonts.body.getHeight() - 5 + scrollOffset, width
					- (margin << 1), bottom - top - Fonts.body.getHeight() + 5
					- scrollOffset, 1);
		}

		// Restores the full clip so later painting is not cut to the text area.
		g.setClip(0, 0, width, height);
	}

	public final void onUpdate() {
		// Once idle and while the text still overflows, auto-scroll moves scrollStep / 2 = 1 pixel
		// per tick.
		if (idleTicks == 0 && textOverflows)
			scrollOffset -= (scrollStep / 2);
		if (idleTicks > 0)
			idleTicks--;
	}

	public final void onKeyPressed(int key) {
		// Key 12 scrolls back only while already scrolled, and key 13 scrolls further only while
		// the text overflows; both restart the idle wait, and every key then reaches the base
		// handler.
		if (key == 12) {
			idleTicks = 20;
			if (scrollOffset < 0)
				scrollOffset += scrollStep;
		} else if (key == 13) {
			idleTicks = 20;
			if (textOverflows)
				scrollOffset -= scrollStep;
		}

		super.onKeyPressed(key);
	}

	public final void onKeyRepeated(int key) {
		onKeyPressed(key);
	}

	public final void onPointerPressed(int x, int y) {
		idleTicks = 20;
		super.onPointerPressed(x, y);
	}

	protected final void onDrag(int dy) {
		idleTicks = 20;
		// Dragging down scrolls back by scrollStep per pixel and is clamped at 0, so an offset of
		// -10 with dy 3 gives -4; dragging up scrolls on only while the text overflows.
		if (dy > 0) {
			if (scrollOffset < 0) {
				scrollOffset += scrollStep * dy;
				if (scrollOffset > 0)
					scrollOffset = 0;
			}
		} else if (textOverflows)
			scrollOffset -= -dy * scrollStep;
	}

	public final void onDestroy() {
		title = null;
		text = null;
		super.onDestroy();
	}
}
