/*
 * Tests run in name order, a_ to e_, on one phone started once, and each begins on the screen the
 * previous one left. The right soft key (-7) answers the sound question, so sound stays off.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The SMS challenge from request to result, and the push port; sound off. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChallengeTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.startToMenu(-7);
	}

	/**
	 * Passes only when a TextDialog is in front and shows exactly this text.
	 */
	private static void waitForText(final String text) throws Exception {
		Phone.waitFor("the text " + text, new Phone.Condition() {
			public boolean holds() throws Exception {
				return Phone.front() instanceof TextDialog && text.equals(Phone.text());
			}
		});
	}

	/**
	 * Used by c_ and d_: the left soft key takes the start item of the reward prompt and opens a
	 * challenge race.
	 */
	private static void startLevel(String sms, String title) throws Exception {
		Phone.sms(sms);
		waitForText(Strings.rewardLabels[0] + " " + title);
		assertEquals("Bắt đầu", Phone.front().leftItem.label);
		Phone.press(-6);
		Phone.waitForFront(GameScreen2.class);
		assertFalse(Game.gameRunning);
		assertTrue(Game.levelStarted);
	}

	@Test
	public void a_challengeSendsTheRequestAndShowsTheNotice() throws Exception {
		assertFalse(Game.soundOn);
		// Fire on the first menu row sends the request, which the phone prints as one line.
		Phone.press(-5);
		Phone.waitForPrinted("SMS to sms://5501: QUAIXEOLA v2 a4 dOLA pgamestudio e");
		waitForText(Strings.smsSentLabels[0]);
		Phone.press(-6);
		Phone.waitForFront(MainMenu.class);
	}

	@Test
	public void b_aFailedSendSaysSoAndOkGoesBack() throws Exception {
		// An empty address makes the send fail, and the game shows its failure notice.
		SmsConnection.send("QUAIXEOLA", "", null);
		waitForText("Không thể gửi tin SMS");
		Phone.press(-6);
		Phone.waitForFront(MainMenu.class);
	}

	@Test
	public void c_levelSmsStartsTheChallengeAndAWinSendsTheResult() throws Exception {
		// An SMS without the game's keyword must leave the menu in front.
		Phone.sms("HELLO lPrize a1 cX0");
		Game.sleep(500);
		assertTrue(Phone.front() instanceof MainMenu);

		startLevel("QUAIXEOLA lPrize a1 cX1", "Prize");
		assertEquals(1, Game.difficulty);
		GameScreen2 race = (GameScreen2) Phone.front();
		Phone.press(-6);
		assertEquals(Boolean.FALSE, Phone.get(race, GameScreen2.class, "paused"));
		// A second level SMS while a level runs is ignored, so the same race stays in front.
		Phone.sms("QUAIXEOLA lOther a0 cX9");
		Game.sleep(500);
		assertSame(race, Phone.front());

		// 45990 puts the race just short of its winning distance, as in RaceTest e_, so it soon
		// wins.
		Phone.set(Phone.road(), StreetGameScreen.class, "distance", new Integer(45990));
		Phone.waitForRaceEnd();
		// The right soft key on the end frames sends the result, which carries the level's code
		// X1.
		Phone.press(-7);
		Phone.waitForPrinted("SMS to sms://5502: QUAIXEOLA v2 a5 cX1 pgamestudio e");
		waitForText(Strings.resultConfirmLabels[0]);
		Phone.press(-6);
		Phone.waitForFront(MainMenu.class);
		assertFalse(Game.levelStarted);
		assertNull(Phone.get(null, MusicPlayer.class, "instance"));
	}

	@Test
	public void d_quotedTitleKeepsItsSpacesAndALossRunsTheRaceAgain() throws Exception {
		// Quotes let the title keep its space; a0 gives difficulty 0 and cY2 the pending code Y2.
		startLevel("QUAIXEOLA \"lBig Prize\" a0 cY2", "Big Prize");
		assertEquals(0, Game.difficulty);
		assertEquals("Y2", Game.pendingCode);
		GameScreen2 race = (GameScreen2) Phone.front();
		Phone.set(Phone.road(), StreetGameScreen.class, "fuel", new Integer(1));
		Phone.waitForRaceEnd();
		Phone.press(-7);
		Phone.waitForFront(GameScreen2.class);
		assertNotSame(race, Phone.front());
		assertFalse(Game.gameRunning);
		// Clears the level so that later level SMS are taken again.
		Game.showMainMenu();
		Game.levelStarted = false;
	}

	@Test
	public void e_aLevelThatIsNoNumberIsInvalidAndOkEndsTheGame() throws Exception {
		Phone.sms("QUAIXEOLA aZ");
		waitForText("Tin sai cú pháp");
		Phone.press(-6);
		Phone.waitForMidletEnd();
	}
}
