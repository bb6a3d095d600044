package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * The game's one full-screen canvas and its state. Screens stand in a stack, the front one on
 * top; an open dialog stands over them all. Every 50 ms the front screen is updated and the top
 * screen is painted with the dialog over it.
 */
public final class Game extends Canvas implements Runnable {

	public static int screenWidth, screenHeight, width, height;
	public static boolean altKeyLayout, gameRunning, levelStarted, ready, soundOn;
	public static boolean fullRepaint = true;
	public static int smsState, difficulty, carSelect;
	public static String pendingCode;
	public static boolean[] keyPressed = new boolean[21];
	public static int[] keyHeld = new int[21];

	private static Game instance;
	private static final Vector screens = new Vector();
	static GameScreen dialog;
	private static GameScreen wait;

	private Game() {
		setFullScreenMode(true);
	}

	public static void init() {
		width = screenWidth;
		height = screenHeight;
		instance = new Game();
		new Thread(instance).start();
	}

	public static Game getCanvas() {
		return instance;
	}

	public final void run() {
		while (instance == this) {
			synchronized (Game.class) {
				GameScreen front = front();
				if (front != null) {
					front.update();
				}
			}
			repaint();
			serviceRepaints();
			sleep(50);
		}
	}

	/**
	 * The screen that takes the keys and taps: the open dialog, else the top screen.
	 */
	static GameScreen front() {
		return dialog != null ? dialog : top();
	}

	static GameScreen top() {
		return screens.isEmpty() ? null : (GameScreen) screens.lastElement();
	}

	protected final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		synchronized (Game.class) {
			if (top() != null) {
				top().paint(g);
			}
			if (dialog != null) {
				dialog.paint(g);
			}
		}
	}

	/**
	 * Key indices: 0-9 digits, 12 up, 13 down, 14 left, 15 right, 16 fire, 17 left and 18 right
	 * soft key; -1 for any other key.
	 */
	private int keyIndex(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			return keyCode - KEY_NUM0;
		}
		if (keyCode == (altKeyLayout ? -21 : -6)) {
			return 17;
		}
		if (keyCode == (altKeyLayout ? -22 : -7)) {
			return 18;
		}
		try {
			switch (getGameAction(keyCode)) {
			case UP:
				return 12;
			case DOWN:
				return 13;
			case LEFT:
				return 14;
			case RIGHT:
				return 15;
			case FIRE:
				return 16;
			}
		} catch (IllegalArgumentException e) {
		}
		return -1;
	}

	protected final void keyPressed(int keyCode) {
		int i = keyIndex(keyCode);
		if (i >= 0) {
			keyPressed[i] = true;
			keyHeld[i] = 1;
		}
	}

	protected final void keyReleased(int keyCode) {
		int i = keyIndex(keyCode);
		if (i >= 0) {
			keyHeld[i] = 0;
		}
	}

	protected final void pointerPressed(int x, int y) {
		synchronized (Game.class) {
			if (front() != null) {
				front().onPointerPressed(x, y);
			}
		}
	}

	protected final void pointerDragged(int x, int y) {
		synchronized (Game.class) {
			if (front() != null) {
				front().onPointerDragged(x, y);
			}
		}
	}

	public static void clearKeys() {
		for (int i = 0; i < keyPressed.length; i++) {
			keyPressed[i] = false;
			keyHeld[i] = 0;
		}
	}

	/**
	 * Puts s in front of the current screen, in place of a wait that shows.
	 */
	public static synchronized void setScreen(GameScreen s) {
		dismissWait();
		screens.addElement(s);
	}

	public static synchronized void closeScreen() {
		if (!screens.isEmpty()) {
			GameScreen s = top();
			screens.removeElement(s);
			if (s == wait) {
				wait = null;
			}
			s.onDestroy();
		}
	}

	public static synchronized void showMainMenu() {
		while (!screens.isEmpty()) {
			closeScreen();
		}
		screens.addElement(new MainMenu(new String[] { Strings.challengeLabels[0],
				Strings.trainingLabels[0], Strings.chatOlaLabels[0] }, new Action[] {
				new ExitCheckAction(), new StartMainMenuAction(), new BuildMenuAction() }, 0));
		ready = true;
	}

	public static synchronized void showDialog(String title, String text, String label1,
			Action action1, String label2, Action action2, int n) {
		dialog = new OptionDialog(title, text, new String[] { label1, label2 }, new Action[] {
				action1, action2 }, n);
	}

	public static synchronized void closeDialog() {
		if (dialog != null) {
			dialog.onDestroy();
			dialog = null;
		}
	}

	public static void showPrompt(String title, String text, String label, Action action, int n) {
		setScreen(new OptionDialog(title, text, new String[] { label }, new Action[] { action }, n));
	}

	public static synchronized void showWait(String title, String text) {
		setScreen(new TextDialog(title, text, 1));
		wait = top();
	}

	/**
	 * Shows the sending wait unless one is showing already.
	 */
	public static synchronized void showSending() {
		if (wait == null) {
			showWait(Strings.noticeLabels[0], Strings.sendingSmsLabels[0]);
		}
	}

	public static synchronized void dismissWait() {
		if (wait != null) {
			screens.removeElement(wait);
			wait.onDestroy();
			wait = null;
		}
	}

	public static void showNotice(String title, String text, boolean withOk) {
		GameScreen notice = new TextDialog(title, text, 1);
		if (withOk) {
			notice.leftItem = new MenuCommand(Strings.okLabels[0], new DismissScreenAction(instance));
		}
		setScreen(notice);
	}

	/**
	 * A fresh challenge race for the level, with nothing behind it but the main menu.
	 */
	public static synchronized void startLevel(int level, String title, String code) {
		difficulty = level;
		pendingCode = code;
		gameRunning = false;
		showMainMenu();
		setScreen(new GameScreen2());
	}

	/**
	 * Replaces the race in front with a fresh one of the same mode.
	 */
	public static synchronized void resetLevel() {
		closeScreen();
		setScreen(new GameScreen2());
	}

	public static Image loadImage(String name) throws IOException {
		return Image.createImage("/graphics/" + name + ".png");
	}

	public static void playSound(String name, int loop) {
		if (soundOn) {
			try {
				MusicPlayer.play("/" + name, loop);
			} catch (Exception e) {
				System.out.println("Cannot play " + name + ": " + e);
			}
		}
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	public static void exit() {
		instance = null;
		GameMIDlet.instance.notifyDestroyed();
	}

	/**
	 * Shades the area with lines of the colour on every second row.
	 */
	public static void drawBackdrop(Graphics g, int color, int x, int y, int w, int h) {
		g.setColor(color);
		for (int row = y; row < y + h; row += 2) {
			g.drawLine(x, row, x + w - 1, row);
		}
	}
}
