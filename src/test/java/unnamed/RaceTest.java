/*
 * Drives Training races with sound on and reads and sets the road's and car's private fields by
 * reflection. Tests run in name order, so bb_ falls between b_ and c_, and each opens a fresh race
 * from a rebuilt main menu.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Training race, with sound on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RaceTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.startToMenu(-6);
	}

	/**
	 * Rebuilds the menu so that one press of down from the first row reaches Training, which fire
	 * then starts.
	 */
	private static GameScreen2 startTraining() throws Exception {
		Game.showMainMenu();
		Phone.press(-2);
		Phone.press(-5);
		Phone.waitForFront(GameScreen2.class);
		return (GameScreen2) Phone.front();
	}

	private static Vehicle car() throws Exception {
		return (Vehicle) Phone.get(Phone.front(), GameScreen2.class, "car");
	}

	private static int fuel() throws Exception {
		return ((Integer) Phone.get(Phone.road(), StreetGameScreen.class, "fuel")).intValue();
	}

	@Test
	public void a_keysAndTapsSteerAndTheRoadScrolls() throws Exception {
		startTraining();
		final Vehicle car = car();
		// The car starts at the left end of its lane path.
		int left = car.getPathStart();
		assertEquals(left, car.getPosX());
		// The right arrow moves the car to the end of the path.
		Phone.press(-4);
		Phone.waitFor("the car on the right", new Phone.Condition() {
			public boolean holds() {
				return car.getPosX() == car.getPathEnd();
			}
		});
		// Every step of the lane-change path must be exactly 10 pixels.
		int[] path = (int[]) Phone.get(car, Vehicle.class, "path");
		for (int i = 1; i < path.length; i++) {
			assertEquals("step " + i + " of the lane change", 10, path[i] - path[i - 1]);
		}
		// The digit 4 key, code 52 and key index 4 in keyIndex, steers the car back to the left.
		Phone.press('4');
		Phone.waitFor("the car on the left", new Phone.Condition() {
			public boolean holds() {
				return car.getPosX() == car.getPathStart();
			}
		});
		// Fire sends the car to the far side, and a tap near the left edge brings it back.
		Phone.press(-5);
		Phone.waitFor("the car on the far side", new Phone.Condition() {
			public boolean holds() {
				return car.getPosX() == car.getPathEnd();
			}
		});
		Phone.tap(10, 100);
		Phone.waitFor("the car on the left", new Phone.Condition() {
			public boolean holds() {
				return car.getPosX() == car.getPathStart();
			}
		});
		// Waits for the road to put at least one item on it.
		final ObjectList items = (ObjectList) Phone.get(Phone.road(), StreetGameScreen.class, "items");
		Phone.waitFor("an obstacle on the road", new Phone.Condition() {
			public boolean holds() {
				return items.size() > 0;
			}
		});
	}

	@Test
	public void b_leftSoftKeyPausesAndResumes() throws Exception {
		GameScreen2 race = startTraining();
		// The left soft key pauses the race, and the road's distance must then stay fixed over 200
		// ms.
		Phone.press(-6);
		assertEquals(Boolean.TRUE, Phone.get(race, GameScreen2.class, "paused"));
		Object distance = Phone.get(Phone.road(), StreetGameScreen.class, "distance");
		Game.sleep(200);
		assertEquals(distance, Phone.get(Phone.road(), StreetGameScreen.class, "distance"));
		Phone.press(-6);
		assertEquals(Boolean.FALSE, Phone.get(race, GameScreen2.class, "paused"));
	}

	/** Puts the item where the car is and lets the road meet it twice: touch, then effect. */
	private static void meet(StreetGameScreen road, Vehicle car, Sprite item) throws Exception {
		item.setX(car.getPosX() - 5);
		item.setY(car.getPosY());
		((ObjectList) Phone.get(road, StreetGameScreen.class, "items")).add(item);
		road.update();
		road.update();
	}

	@Test
	public void bb_anItemIsDrawnWhereItStands() throws Exception {
		startTraining();
		// Paused first, since b_ shows the road then stands still, so the barrier is drawn where
		// it was set.
		Phone.press(-6);
		Sprite barrier = new Barrier();
		barrier.setX(40);
		barrier.setY(100);
		((ObjectList) Phone.get(Phone.road(), StreetGameScreen.class, "items")).add(barrier);
		Image screen = Image.createImage(Game.width, Game.height);
		Phone.road().render(screen.getGraphics());
		int[] expected = new int[1], drawn = new int[1];
		// The image's top-left pixel must show at (50, 110), 10 pixels right of and below the
		// position that was set.
		Barrier.image.getRGB(expected, 0, 1, 0, 0, 1, 1);
		screen.getRGB(drawn, 0, 1, 50, 110, 1, 1);
		assertEquals(expected[0], drawn[0]);
	}

	@Test
	public void c_crashCostsSixteenAndPetrolRefillsUpToTheFull() throws Exception {
		startTraining();
		// Paused so that only the two updates inside meet move the road.
		Phone.press(-6);
		StreetGameScreen road = Phone.road();
		Vehicle car = car();
		// 95 plus a petrol item gives 100, so a refill stops at full, and the used item leaves the
		// list.
		Phone.set(road, StreetGameScreen.class, "fuel", new Integer(95));
		meet(road, car, new PetrolItem());
		assertEquals(100, fuel());
		assertEquals(0, ((ObjectList) Phone.get(road, StreetGameScreen.class, "items")).size());

		Sprite barrier = new Barrier();
		// A barrier hit puts the car in state 4, takes 16 fuel (100 down to 84) and hides the
		// barrier.
		meet(road, car, barrier);
		assertEquals(4, car.getState());
		assertEquals(100 - 16, fuel());
		assertFalse(barrier.isVisible());
	}

	@Test
	public void d_noFuelLosesAndOkStartsAFreshRace() throws Exception {
		GameScreen2 race = startTraining();
		// Fuel 1 soon runs out; the loss must not count as a victory and plays the game-over
		// track.
		Phone.set(Phone.road(), StreetGameScreen.class, "fuel", new Integer(1));
		Phone.waitForRaceEnd();
		assertFalse(Phone.road().isVictory());
		assertTrue(Phone.played("gameover"));
		// The right soft key starts a new race rather than resuming the old one; 500 ms later it
		// must still be running, not ending again.
		Phone.press(-7);
		Phone.waitFor("a fresh race", new Phone.Condition() {
			public boolean holds() {
				return Phone.front() instanceof GameScreen2 && !GameScreen2.showingMessage;
			}
		});
		assertNotSame(race, Phone.front());
		assertTrue(Game.gameRunning);
		Game.sleep(500);
		assertFalse(GameScreen2.showingMessage);
	}

	@Test
	public void e_distance46000WinsAndOkGoesToTheMenu() throws Exception {
		startTraining();
		// 45990 is 10 below the winning 46000; the win plays the victory track, and the right soft
		// key returns to the menu.
		Phone.set(Phone.road(), StreetGameScreen.class, "distance", new Integer(45990));
		Phone.waitForRaceEnd();
		assertTrue(Phone.road().isVictory());
		assertTrue(Phone.played("victory"));
		Phone.press(-7);
		Phone.waitForFront(MainMenu.class);
	}
}
