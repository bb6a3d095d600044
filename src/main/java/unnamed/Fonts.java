package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text styles: a MIDP font and a colour each. wrap and drawWrapped use the font picked
 * by setFont.
 */
public final class Fonts {

	public static Fonts normal, selected, label, body;

	private static Fonts current;

	private static final int[] anchors = { Graphics.TOP | Graphics.LEFT,
			Graphics.TOP | Graphics.HCENTER, Graphics.TOP | Graphics.RIGHT };

	private final Font font;

	private final int color;

	private Fonts(int style, int color) {
		font = Font.getFont(Font.FACE_PROPORTIONAL, style, Font.SIZE_SMALL);
		this.color = color;
	}

	public static void init() {
		normal = new Fonts(Font.STYLE_PLAIN, 0xffffff);
		selected = new Fonts(Font.STYLE_BOLD, 0xffcc00);
		label = new Fonts(Font.STYLE_BOLD, 0xffffff);
		body = new Fonts(Font.STYLE_PLAIN, 0xffffff);
		current = body;
	}

	public static void setFont(Fonts f) {
		current = f;
	}

	/**
	 * align: 0 left, 1 centred, 2 right of x; y is the top of the text.
	 */
	public final void drawString(Graphics g, String s, int x, int y, int align) {
		g.setFont(font);
		g.setColor(color);
		g.drawString(s, x, y, anchors[align]);
	}

	public final int getHeight() {
		return font.getHeight();
	}

	public final int stringWidth(String s) {
		return font.stringWidth(s);
	}

	/**
	 * Splits the text at spaces into lines no wider than width in the current font. A word wider
	 * than width stands on a line of its own.
	 */
	public static String[] wrap(String text, int width) {
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			if (line.length() > 0 && current.stringWidth(line + " " + word) > width) {
				lines.addElement(line.toString());
				line.setLength(0);
			}
			if (line.length() > 0) {
				line.append(' ');
			}
			line.append(word);
			start = end + 1;
		}
		if (line.length() > 0) {
			lines.addElement(line.toString());
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/**
	 * Draws the wrapped lines from y, lineGap pixels apart, and answers whether they run past
	 * height.
	 */
	public static boolean drawWrapped(Graphics g, String text, int x, int y, int width,
			int height, int lineGap) {
		String[] lines = wrap(text, width);
		int step = current.getHeight() + lineGap;
		for (int i = 0; i < lines.length; i++) {
			current.drawString(g, lines[i], x, y + i * step, 0);
		}
		return lines.length * step > height;
	}
}
