/*
 * Tests start-up, menu keys, taps, held keys and exit in name order, each starting on the screen
 * the last one left.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Start, the sound question (sound on), the main menu and exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	@Test
	public void a_startShowsSplashThenSoundQuestionThenMenu() throws Exception {
		long started = System.currentTimeMillis();
		Phone.start();
		Phone.waitFor("the splash", new Phone.Condition() {
			public boolean holds() {
				return Phone.current() instanceof SplashScreen;
			}
		});
		Phone.waitFor("the sound question", new Phone.Condition() {
			public boolean holds() {
				return Game.dialog != null;
			}
		});
		// The splash must stay more than 2.5 seconds before the sound question appears.
		assertTrue(System.currentTimeMillis() - started > 2500);
		assertSame(Game.getCanvas(), Phone.current());
		assertEquals("Bật âm thanh ?", Phone.text());
		assertEquals("OK", Game.dialog.leftItem.label);
		assertEquals("Không", Game.dialog.rightItem.label);
		Phone.press(-6);
		Phone.waitForFront(MainMenu.class);
		assertTrue(Game.soundOn);
	}

	@Test
	public void b_arrowsMoveAndWrapAndChooseRunsTheRow() throws Exception {
		// Up from row 0 wraps to row 2, down wraps back to 0, and up again gives Chat Ola, which
		// fire opens.
		Phone.press(-1);
		Phone.press(-2);
		Phone.press(-1);
		Phone.press(-5);
		Phone.waitForFront(TextDialog.class);
		assertEquals("Chat Ola", Phone.get(Phone.front(), TextDialog.class, "title"));
		Phone.press(-7);
		Phone.waitForFront(MainMenu.class);
		Phone.press(-4);
		Phone.press(-3);
		Phone.press(-3);
		Phone.press(-2);
		Phone.press(-2);
		Phone.press(-6);
		Phone.waitForFront(GameScreen2.class);
		assertTrue(Game.gameRunning);
		assertTrue(Phone.played("mainsound"));
		Game.showMainMenu();
	}

	@Test
	public void c_aHeldKeyRepeatsEverySecondFrameAfterTen() throws Exception {
		GameScreen menu = Phone.front();
		// The key stays down without a release. At 50 ms a frame, 400 ms is under the ten frames
		// before repeat starts, so only the first move counts; by 1000 ms the repeats have moved
		// the selection further.
		Phone.display().keyPressed(-2);
		Game.sleep(400);
		assertEquals(1, Phone.get(menu, MainMenu.class, "selected"));
		Game.sleep(600);
		Phone.display().keyReleased(-2);
		int moved = ((Integer) Phone.get(menu, MainMenu.class, "selected")).intValue();
		// After the release the selection must stay where it is.
		Game.sleep(300);
		assertEquals(moved, Phone.get(menu, MainMenu.class, "selected"));
		assertNotEquals(1, moved);
		Game.showMainMenu();
	}

	@Test
	public void d_aTapSelectsARowAndASecondTapRunsIt() throws Exception {
		// The first tap at (20, 100) only highlights row 1; the second tap runs it.
		Phone.tap(20, 60 + 30 + 10);
		assertTrue(Phone.front() instanceof MainMenu);
		assertEquals(1, Phone.get(Phone.front(), MainMenu.class, "selected"));
		Phone.tap(20, 60 + 30 + 10);
		Phone.waitForFront(GameScreen2.class);
		Game.showMainMenu();
	}

	@Test
	public void e_theAlternateLayoutHasItsOwnSoftKeys() throws Exception {
		Game.altKeyLayout = true;
		// With the alternate layout -7 is no soft key, so no exit question opens; -22 is the right
		// soft key there.
		Phone.press(-7);
		assertNull(Game.dialog);
		Phone.press(-22);
		assertEquals("Bạn có muốn thoát khỏi trò chơi?", Phone.text());
		Phone.press(-22);
		assertNull(Game.dialog);
		Game.altKeyLayout = false;
	}

	@Test
	public void f_exitAsksAndOkEndsTheMidlet() throws Exception {
		Phone.press(-7);
		assertEquals("Bạn có muốn thoát khỏi trò chơi?", Phone.text());
		// The right soft key closes the question; when it is asked again, the left soft key ends
		// the MIDlet.
		Phone.press(-7);
		assertNull(Game.dialog);
		assertTrue(Phone.front() instanceof MainMenu);
		Phone.press(-7);
		assertNotNull(Game.dialog);
		Phone.press(-6);
		Phone.waitForMidletEnd();
	}
}
