/*
 * Tests the Chat Ola text box in name order on one phone started with sound on: scrolling, back
 * and download.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Chat Ola box. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.startToMenu(-6);
	}

	/**
	 * Up then fire must land on the Chat Ola row, which the title and description confirm.
	 */
	private static void openChat() throws Exception {
		Phone.press(-1);
		Phone.press(-5);
		Phone.waitForFront(TextDialog.class);
		assertEquals("Chat Ola", Phone.get(Phone.front(), TextDialog.class, "title"));
		assertEquals(Strings.chatDescriptionLabels[0], Phone.text());
	}

	private static int scroll(GameScreen box) throws Exception {
		return ((Integer) Phone.get(box, TextDialog.class, "scrollOffset")).intValue();
	}

	@Test
	public void a_chatShowsTheDescriptionAndBackGoesToTheMenu() throws Exception {
		openChat();
		Phone.press(-2);
		// Text that fits the box does not scroll.
		assertEquals(0, scroll(Phone.front()));
		Phone.press(-7);
		Phone.waitForFront(MainMenu.class);
	}

	@Test
	public void b_textThatDoesNotFitScrollsWithKeysAndDrag() throws Exception {
		String text = Strings.chatDescriptionLabels[0];
		// Four copies of the description overflow the box, so it has room to scroll.
		GameScreen box = new TextDialog("Chat Ola", text + " " + text + " " + text + " " + text);
		Game.setScreen(box);
		Game.sleep(200);
		Phone.press(-2);
		// Down scrolls 2 pixels and up returns to 0; a drag 10 pixels upward gives -20.
		assertEquals(-2, scroll(box));
		Phone.press(-1);
		assertEquals(0, scroll(box));
		Phone.display().pointerPressed(50, 100);
		Phone.display().pointerDragged(50, 90);
		Game.sleep(100);
		assertEquals(-20, scroll(box));
		Game.closeScreen();
	}

	@Test
	public void c_downloadOpensThePortalAndEndsTheGame() throws Exception {
		openChat();
		// The left soft key prints the download address and ends the MIDlet.
		Phone.press(-6);
		Phone.waitForPrinted("http://portal.example/wap/downloadapp.wml");
		Phone.waitForMidletEnd();
	}
}
