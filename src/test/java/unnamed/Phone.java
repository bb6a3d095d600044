package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.zendator.smsgame.main.GameMIDlet;

/**
 * Runs the MIDlet in MicroEmulator's headless phone, once in this JVM, and drives it as a player
 * does: keys, taps, and SMS typed into the stand-in's standard input. What the game prints is kept.
 */
final class Phone {
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private static PipedOutputStream smsIn;

	interface Condition {
		boolean holds() throws Exception;
	}

	static void start() throws Exception {
		PipedInputStream in = new PipedInputStream();
		smsIn = new PipedOutputStream(in);
		System.setIn(in);
		final PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				synchronized (printed) {
					printed.write(b);
				}
			}
		}, true));
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				GameMIDlet.class.getName() });
	}

	/** Lets the splash run out and answers the sound question: -6 OK, -7 Không. */
	static void startToMenu(int soundAnswer) throws Exception {
		start();
		waitFor("the sound question", new Condition() {
			public boolean holds() {
				return Game.dialog != null;
			}
		});
		press(soundAnswer);
		waitForFront(MainMenu.class);
	}

	static void press(int keyCode) {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		Game.sleep(300);
	}

	static void tap(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		Game.sleep(300);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(GameMIDlet.instance).getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	static GameScreen front() {
		return Game.front();
	}

	static void sms(String line) throws Exception {
		smsIn.write((line + "\n").getBytes("UTF-8"));
		smsIn.flush();
	}

	static String printed() throws Exception {
		synchronized (printed) {
			return printed.toString("UTF-8");
		}
	}

	static void waitFor(String what, Condition c) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!c.holds()) {
			assertTrue("waited for " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	static void waitForFront(final Class type) throws Exception {
		waitFor(type.getName() + " in front", new Condition() {
			public boolean holds() {
				return type.isInstance(front());
			}
		});
	}

	static void waitForPrinted(final String text) throws Exception {
		waitFor("the line " + text, new Condition() {
			public boolean holds() throws Exception {
				return printed().indexOf(text) >= 0;
			}
		});
	}

	/** The text of the text box in front. */
	static String text() throws Exception {
		return (String) get(front(), TextDialog.class, "text");
	}

	static Object get(Object o, Class type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void set(Object o, Class type, String name, Object value) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	/** The road of the race in front. */
	static StreetGameScreen road() throws Exception {
		return (StreetGameScreen) get(front(), GameScreen2.class, "street");
	}

	static void waitForMidletEnd() throws Exception {
		waitFor("the MIDlet to end", new Condition() {
			public boolean holds() {
				return MIDletBridge.getCurrentMIDlet() != GameMIDlet.instance;
			}
		});
	}

	/** Waits for the race's end frames with their OK. */
	static void waitForRaceEnd() throws Exception {
		waitFor("the end of the race", new Condition() {
			public boolean holds() {
				return GameScreen2.showingMessage;
			}
		});
	}

	/**
	 * Whether the game started the track, or printed why it could not. The tests' phone runs the
	 * MIDlet on the system class loader, where MusicPlayer reads no track: with no audio device
	 * MicroEmulator still hands back a player, with one the play fails and the game prints it.
	 */
	static boolean played(String name) throws Exception {
		return ("/" + name).equals(get(get(null, MusicPlayer.class, "instance"), MusicPlayer.class, "currentTrack"))
				|| printed().indexOf("Cannot play " + name + ":") >= 0;
	}
}
