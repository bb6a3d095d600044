/*
 * Runs one street race. Each frame, update settles contacts marked on the previous frame, advances
 * the player, scrolls the road and spawns obstacle and petrol pairs; render draws the road,
 * scenery, warning arrows, and then either the HUD or an end animation. setPlayer must supply the
 * Vehicle before the first update, since update uses it without a null check. Speed comes from the
 * player, and scroll raises the static Vehicle.maxSpeed and lowers spawnGap every 26 scenery
 * tiles. A win or a loss sets GameScreen2.levelDone, and GameScreen2.showingMessage is set once
 * the car's closing motion ends.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Street level: the player drives up a two-lane road while obstacles and petrol cans scroll down.
 * The run is won at distance 46000 and lost when fuel reaches zero.
 */
public final class StreetGameScreen {

	/**
	 * Frames left before the end animation shows its next image; resetting it to 4 changes the
	 * image on every fifth render. The win and lose animations share it.
	 */
	private int frameDelay = 0;

	private int frameIndex;

	/**
	 * Sum of player speed over all scroll calls; 46000 wins, and spawning stops above 45500.
	 */
	private int distance;

	/**
	 * Phase of the centre dashes and road edge tiles; scroll reduces it modulo 65 once it passes
	 * 65, so 70 becomes 5.
	 */
	private int offset = 5;

	/**
	 * The road is 120 px wide and centred, and leftRoad + 60 is the lane divider; on a 240 px wide
	 * screen, leftRoad is 60, rightRoad is 180 and the divider is at 120.
	 */
	private static int leftRoad = (Game.width - 120) / 2;

	private static int rightRoad = leftRoad + 120;

	private Image streetEdgeImage;

	private Image finishImage;

	private Image winScreen[];

	private Image loseScreen[];

	private Image leftScenery[];

	private Image rightScenery[];

	private Image near_bs[];

	/**
	 * Counts scenery tile wraps; on the 26th wrap, speed rises and the counter resets.
	 */
	private int speedUpTiles;

	/**
	 * Petrol cans and obstacles in spawn order, oldest first; a spawn that includes a can adds the
	 * can just before its obstacle.
	 */
	private ObjectList items;

	private Vehicle player;

	/**
	 * Static, so scroll's decrements persist; a spawn happens every spawnGap + 1 top-speed frames,
	 * and it also scales the spawn heights.
	 */
	public static int spawnGap = 7;

	private int spawnCarCount;

	/**
	 * Wrap counts at which blending into the next scenery set begins, one for each index.
	 */
	private int[] sceneryTiles = { 100, 150 };

	/**
	 * Screen y at which the top of the current scenery image is drawn; it wraps by the image
	 * height.
	 */
	private int scrollBackgroundY;

	/**
	 * Cờ cho biết có cần vẽ kèm cái hình đường trong file đường khác không,
	 * nếu có thì hiện ra một nửa file này một nửa file tiếp theo
	 */
	private boolean blending;

	/**
	 * Chỉ số bộ ảnh nền đang dùng
	 */
	private int index;

	private Image carImage;

	private Image trackImage;

	private Image fuelFrameImage;

	private Image fuelImage;

	private boolean lose;

	private boolean victory;

	/**
	 * This advances with distance, so it equals Game.height / 2 when distance hits 46000 and the
	 * sign drawn at finishY is mid-screen at the finish.
	 */
	private int finishY = -46000 + Game.height / 2;

	/**
	 * 0 while the car finishes moving after a win or a loss; 1 once the end animation takes over.
	 */
	private int endPhase;

	/**
	 * Shared blink counter for the warning arrows: each arrow draws on three frames out of four.
	 */
	private int arrowBlink;

	/**
	 * Marks the lane (index lane - 1) of the most recent obstacle, which the next spawn reads.
	 */
	private boolean[] takenLane = new boolean[2];

	private Random rd = new Random();

	/**
	 * Fuel, range 0..100: +10 per petrol pickup (capped at 100), -16 per crash, -1 per 200 distance.
	 * Zero or below loses.
	 */
	private int fuel;

	/**
	 * Bỏ qua lượt sinh bình xăng kế tiếp
	 */
	private boolean skipPetrol = false;

	/**
	 * Distance carried toward the next one-point fuel drain.
	 */
	private int drainDistance;

	/**
	 * spawnCarCount starts at spawnGap, so the first spawn waits for spawnGap + 1 top-speed
	 * frames.
	 */
	public StreetGameScreen() {
		this.loadImages();
		this.items = new ObjectList();
		this.spawnCarCount = spawnGap;
		this.fuel = 100;
	}

	private void loadImages() {
		this.leftScenery = new Image[2];
		this.rightScenery = new Image[2];
		this.near_bs = new Image[1];
		// All loads share one try, so a failure skips every load after it and leaves those fields
		// null.
		try {
			this.streetEdgeImage = Game.loadImage("street/streetedge");
			this.carImage = Game.loadImage("street/smallstreet/smallcar");
			this.trackImage = Game.loadImage("street/smallstreet/dd");
			this.fuelFrameImage = Game.loadImage("street/power/frame");
			this.fuelImage = Game.loadImage("street/power/total");
			this.finishImage = Game.loadImage("street/des");
			for (int i = 0; i < this.leftScenery.length; i++) {
				this.leftScenery[i] = Game.loadImage("street/bk/left/" + (i + 1));
				this.rightScenery[i] = Game.loadImage("street/bk/right/" + (i + 1));
			}
			for (int i = 0; i < this.near_bs.length; i++) {
				this.near_bs[i] = Game.loadImage("street/bk/cc" + (i + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void update() {
		// After a win, the car climbs by its speed each frame until its bottom edge is above the
		// screen top, and then the message is flagged.
		if (this.isVictory()) {
			this.items.update();
			if (player.getPosY() + player.getHeight() < 0) {
				this.endPhase = 1;
				GameScreen2.showingMessage = true;
			} else {
				this.player.setPosY(this.player.getPosY() - this.player.getSpeed());
			}
			return;
		}
		if (this.lose) {
			// Crash state 4 is allowed to finish before state 5 starts, and state 5 runs until
			// speed reaches zero.
			if (this.player.getState() == 5) {
				if (this.player.getSpeed() <= 0) {
					this.endPhase = 1;
					GameScreen2.showingMessage = true;
				} else {
					this.player.advance();
				}
			} else {
				this.items.update();
				if (this.player.getState() != 4) {
					this.player.changeState(5);
				} else {
					this.player.advance();
				}
			}
			this.scroll();
			return;
		}
		// A visible item counts as one touched on an earlier pass: a petrol can is consumed, and
		// anything else crashes the car. An item that is not visible and collides is only marked
		// visible below, so its effect lands one frame later. During crash state 4, no item is
		// checked.
		if (this.player.getState() != 4) {
			for (int i = 0; i < this.items.size(); i++) {
				Sprite t = (Sprite) this.items.get(i);
				if (t.isVisible()) {
					if (t.getClass().isAssignableFrom(PetrolItem.class)) {
						this.items.remove(i);
						// Stepping back keeps the next item, now at index i, from being skipped.
						i--;
						// The refill is capped, so fuel 95 becomes 100 and not 105.
						this.fuel = this.fuel + 10;
						if (this.fuel > 100) {
							this.fuel = 100;
						}
					} else {
						Game.sleep(500);
						this.player.changeState(4);
						this.fuel = this.fuel - 16;
						// The obstacle's half of the road decides the resting x: an obstacle at or
						// left of the divider sends the car to pathEnd, and anything else sends it
						// to pathStart.
						if (t.getX() <= leftRoad + 60) {
							this.player.setRestX(this.player.getPathEnd());
						} else {
							this.player.setRestX(this.player.getPathStart());
						}
						// Hiding the obstacle stops it from crashing the car again on the next
						// pass.
						t.setVisible(false);
					}
				} else if (this.player.collidesWith(t)) {
					if (!t.getClass().isAssignableFrom(PetrolItem.class)) {
						// Pushes the car back out of a hit obstacle according to its movement
						// state. As in the placement code, an obstacle's horizontal span is taken
						// from getHeight and its vertical span from getWidth.
						switch (this.player.getState()) {
						case 1:
							if ((this.player.getPosX() + this.player.getWidth() / 2) < t.getX()) {
								this.player.setPosX(t.getX() - this.player.getWidth() / 2 + 1 - this.player.getPathStep());
							}
							break;

						case 2:
							if ((this.player.getPosX() - this.player.getWidth() / 2) > t.getX()) {
								this.player.setPosX(t.getX() + t.getHeight() + this.player.getWidth() / 2 - 1 - this.player.getPathStep());
							}
							break;

						case 3:
							if (this.player.getPosY() >= t.getY() + t.getWidth() + this.player.getSpeed()) {
								System.out.println(this.player.getPosY());
								this.player.setPosY(t.getY() + t.getWidth() - 2 + this.player.getSpeed());
								System.out.println(this.player.getPosY());
							}
							break;

						default:
							break;
						}

					}
					t.setVisible(true);
				}
			}
		}

		// Advance comes before scroll, so scroll uses this frame's speed for distance, fuel drain
		// and the scenery.
		this.player.advance();
		this.scroll();
		// Checked after scroll because scroll drains fuel. If both end conditions hold in one
		// frame, both flags are set, and victory prevails because update and render test it first.
		if (this.fuel <= 0) {
			this.lose = true;
			GameScreen2.levelDone = true;
			Game.playSound("gameover", 1);
		}
		if (this.distance >= 46000) {
			this.victory = true;
			GameScreen2.levelDone = true;
			Game.playSound("victory", 1);
		}
		this.moveObstacles();
		// Spawning happens only at top speed.
		if (this.player.getSpeed() >= Vehicle.maxSpeed) {
			if (this.distance > 45500) {
				return;
			}
			// A spawn happens every spawnGap + 1 eligible frames: with 7, the counter runs
			// 7..0 and the eighth frame spawns.
			if (this.spawnCarCount > 0) {
				this.spawnCarCount--;
				return;
			} else {
				this.spawnCarCount = StreetGameScreen.spawnGap;
			}
			int lane = 0;

			if (rd.nextInt(2) == 0) {
				lane = 1;
			} else {
				lane = 2;
			}
			// After a spawn that added a petrol can, the next spawn skips the fuel roll.
			if (this.skipPetrol) {
				this.skipPetrol = false;
			} else {
				// Chance of a petrol can: none at full fuel, certain below 10, and otherwise 1 in
				// 5.
				int petrolCount = 0;
				if (this.fuel < 100) {
					if (this.fuel < 10) {
						petrolCount = 1;
					} else {
						if (rd.nextInt(5) == 0) {
							petrolCount = 1;
						}
					}
				}
				boolean boost = false;
				if (petrolCount != 0) {
					if (this.player.getSpeed() >= Vehicle.maxSpeed) {
						this.skipPetrol = true;
						if (Game.difficulty == 0) {
							// Easy mode: if fuel plus one pickup would reach the finish, always
							// use boost placement. E.g. fuel 50 at 34000: 34000 + 60 * 200 =
							// 46000.
							if (this.distance + (this.fuel + 10) * 200 >= 46000) {
								boost = true;
							} else {
								// fuel - 16 > 30 means fuel above 46, so one crash would still
								// leave more than 30.
								if (this.fuel - 16 > 30) {

									if (rd.nextInt(3) == 0) {
										boost = true;
									} else {
										boost = false;
									}
								} else {
									boost = false;
								}
							}
						} else {
							if (this.fuel - 16 > 30) {
								if (rd.nextInt(4) == 0) {
									boost = true;
								} else {
									boost = false;
								}
							} else {
								boost = false;
							}
						}
						if (boost) {
							// Boost reuses the previous obstacle's lane, since the new obstacle is
							// set to this same lane.
							if (this.takenLane[0]) {
								lane = 1;
							} else {
								lane = 2;
							}
							this.items.add(this.createPetrol(boost, lane));
						} else {
							lane = rd.nextInt(2) + 1;
							// Without boost, the lane is random, then moved off the previous
							// obstacle's lane if it matches.
							if (this.takenLane[lane - 1]) {
								if (lane == 1) {
									lane = 2;
								} else {
									lane = 1;
								}
							}
							this.items.add(this.createPetrol(boost, lane));
						}
					}
				}
			}
			// The new obstacle shares the lane chosen above. Its petrol can is added first, which
			// render relies on.
			this.setLane(lane);
			Sprite obstacle;
			// The obstacle type is chosen 50/50.
			if (rd.nextInt(2) == 0) {
				obstacle = new BarrierItem();
			} else {
				obstacle = new Barrier();
			}
			// With maxSpeed 10 and spawnGap 7, the obstacle starts at y -70, above the screen.
			obstacle.setY(-(Vehicle.maxSpeed * StreetGameScreen.spawnGap));
			switch (lane) {
			case 1:
				// A lane 1 obstacle ends 1 px left of the divider; a lane 2 obstacle starts 1 px
				// right of it.
				obstacle.setX(leftRoad + 60 - 1 - obstacle.getHeight());
				break;

			case 2:
				obstacle.setX(leftRoad + 60 + 1);
				break;

			default:
				break;
			}
			this.items.add(obstacle);
		}
	}

	private int sceneryTile;

	private void scroll() {
		// Every counter here moves by the same speed, so the road, the finish sign and the
		// distance stay in step.
		this.offset += this.player.getSpeed();
		this.distance += this.player.getSpeed();
		this.finishY += this.player.getSpeed();
		this.drainDistance += this.player.getSpeed();
		// At most one point is drained per call, and the remainder carries over: 195 + 10 = 205
		// drains 1 point and keeps 5.
		if (this.drainDistance > 200) {
			this.fuel--;
			this.drainDistance = this.drainDistance - 200;
		}

		if (this.offset > 65) {
			this.offset = this.offset % 65;
		}
		this.scrollBackgroundY += this.player.getSpeed();
		// When the scenery has scrolled a full image height, it wraps and counts one tile.
		if (this.scrollBackgroundY > this.rightScenery[0].getHeight()) {
			this.scrollBackgroundY -= this.rightScenery[0].getHeight();
			// index stops at 1, so index + 1 stays inside leftScenery/rightScenery. blending is only set at index
			// 0, keeping near_bs[index] in range.
			if (this.index < this.sceneryTiles.length - 1) {

				// With sceneryTiles starting at 100, the 100th wrap starts blending into set 1,
				// and the 101st makes set 1 current.
				this.sceneryTile++;

				if (this.sceneryTile == this.sceneryTiles[this.index]) {
					this.blending = true;
				} else {
					if (this.sceneryTile == this.sceneryTiles[this.index] + 1) {
						this.index++;
						this.blending = false;
					}
				}
			}
			this.speedUpTiles++;
			// The counter passes 25 on its 26th increment, which raises maxSpeed by 1 and shortens
			// the spawn gap by 1.
			if (this.speedUpTiles > 25) {
				Vehicle.maxSpeed++;
				StreetGameScreen.spawnGap--;
				System.out.println("MAXV" + Vehicle.maxSpeed);
				this.speedUpTiles = 0;
			}
		}
	}

	private void moveObstacles() {
		// Items move down by the player's speed, so they keep still relative to the road; each one
		// is removed once its top reaches the bottom of the screen.
		for (int i = 0; i < this.items.size(); i++) {
			Sprite t = (Sprite) this.items.get(i);
			t.update();
			t.setY(t.getY() + this.player.getSpeed());
			if (t.getY() >= Game.height) {
				this.items.remove(i);
				i--;
			}
		}
	}

	public final void render(Graphics g) {
		g.setColor(0x666666);
		g.fillRect(0, 0, Game.width, Game.height);

		g.setColor(0xF5F4F4);
		int x1 = Game.width / 2;
		// Centre dashes are 20 px long every 30 px, from offset down to the bottom of the screen.
		for (int y = this.offset; y < Game.height; y += 30) {
			g.fillRect(x1, y, 1, 20);
		}

		// Fills in above offset with the same period: with offset 35, the loop draws one dash at
		// 5..25 and then stops.
		for (int y = this.offset - 10; y > 0; y -= 10) {
			y -= 20;
			g.fillRect(x1, y, 1, 20);
		}

		// Edge tiles overlap by 5 px.
		for (int y = this.offset; y < Game.height; y += this.streetEdgeImage.getHeight() - 5) {
			g.drawRegion(this.streetEdgeImage, 0, 0, this.streetEdgeImage.getWidth(), this.streetEdgeImage.getHeight(), 0, StreetGameScreen.rightRoad, y, Graphics.TOP | Graphics.LEFT);
			g.drawRegion(this.streetEdgeImage, 0, 0, this.streetEdgeImage.getWidth(), this.streetEdgeImage.getHeight(), javax.microedition.lcdui.game.Sprite.TRANS_MIRROR, StreetGameScreen.leftRoad - 7, y, Graphics.TOP | Graphics.LEFT);
		}
		// Edge tiles above offset, stepping up until the top is covered.
		int edgeY = this.offset;
		while (edgeY > 0) {
			edgeY -= this.streetEdgeImage.getHeight() - 5;
			g.drawRegion(this.streetEdgeImage, 0, 0, this.streetEdgeImage.getWidth(), this.streetEdgeImage.getHeight(), 0, StreetGameScreen.rightRoad, edgeY, Graphics.TOP | Graphics.LEFT);
			g.drawRegion(this.streetEdgeImage, 0, 0, this.streetEdgeImage.getWidth(), this.streetEdgeImage.getHeight(), javax.microedition.lcdui.game.Sprite.TRANS_MIRROR, StreetGameScreen.leftRoad - 7, edgeY, Graphics.TOP | Graphics.LEFT);
		}

		// The current scenery is drawn from scrollBackgroundY down, cropped to its first height -
		// scrollBackgroundY rows. The band above it is filled from the bottom rows of the next set
		// while blending, or of the same set otherwise. With an image height of 200 and
		// scrollBackgroundY 50, rows 0..149 go at y 50 and rows 150..199 at y 0.
		g.drawRegion(this.rightScenery[this.index], 0, 0, this.rightScenery[this.index].getWidth(), this.rightScenery[this.index].getHeight() - this.scrollBackgroundY, 0, StreetGameScreen.rightRoad + 7, this.scrollBackgroundY, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(this.leftScenery[this.index], 0, 0, this.leftScenery[this.index].getWidth(), this.leftScenery[this.index].getHeight() - this.scrollBackgroundY, 0, StreetGameScreen.leftRoad - 7, this.scrollBackgroundY, Graphics.TOP | Graphics.RIGHT);
		if (this.blending) {
			g.drawRegion(this.rightScenery[this.index + 1], 0, this.rightScenery[this.index + 1].getHeight() - this.scrollBackgroundY, this.rightScenery[this.index + 1].getWidth(), this.scrollBackgroundY, 0, StreetGameScreen.rightRoad + 7, 0, Graphics.TOP | Graphics.LEFT);
			g.drawRegion(this.leftScenery[this.index + 1], 0, this.leftScenery[this.index + 1].getHeight() - this.scrollBackgroundY, this.leftScenery[this.index + 1].getWidth(), this.scrollBackgroundY, 0, StreetGameScreen.leftRoad - 7, 0, Graphics.TOP | Graphics.RIGHT);
			// Drawn at the seam between the two sets while blending.
			g.drawImage(this.near_bs[this.index], Game.width >> 1, this.scrollBackgroundY - 10, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			g.drawRegion(this.rightScenery[this.index], 0, this.rightScenery[this.index].getHeight() - this.scrollBackgroundY, this.rightScenery[this.index].getWidth(), this.scrollBackgroundY, 0, StreetGameScreen.rightRoad + 7, 0, Graphics.TOP | Graphics.LEFT);
			g.drawRegion(this.leftScenery[this.index], 0, this.leftScenery[this.index].getHeight() - this.scrollBackgroundY, this.leftScenery[this.index].getWidth(), this.scrollBackgroundY, 0, StreetGameScreen.leftRoad - 7, 0, Graphics.TOP | Graphics.RIGHT);
		}
		// The finish sign is drawn only on difficulty 1, and only while some part of it is on
		// screen.
		if ((this.finishY > -this.finishImage.getHeight()) && (this.finishY < Game.height)) {
			if (Game.difficulty == 1) {
				g.drawImage(this.finishImage, Game.width - 120 >> 1, this.finishY, Graphics.TOP | Graphics.LEFT);
			}
		}
		// Mũi tên báo trước vật cản (đỏ) và bình xăng (xanh) trên màn hình thấp
		if (Game.height < 321) {
			Sprite p = (Sprite) this.items.getFirst();
			if (p != null) {
				if ((this.player.getPosX() >= p.getX()) && (this.player.getPosX() <= (p.getX() + p.getHeight()))) {

					// -Vehicle.maxSpeed << 3 is -(maxSpeed * 8), so with maxSpeed 10 the arrow
					// shows while the item is between y -80 and 0.
					if ((p.getY() < 0) && (p.getY() > -Vehicle.maxSpeed << 3)) {
						if (this.arrowBlink == 0) {
							this.arrowBlink = 3;
						} else {
							this.arrowBlink--;
							g.setColor(0xFF0000);
							g.fillRect(this.player.getPosX() - 2, 0, 4, 5);
							g.fillTriangle(this.player.getPosX() - 5, 5, this.player.getPosX() + 5, 5, this.player.getPosX(), 15);
						}
					}
				}
			}
			if (this.items.size() > 1) {

				// The second-to-last element is the newest spawn's petrol can, since it is added
				// just before its obstacle.
				Sprite t = (Sprite) this.items.get(this.items.size() - 2);
				if (t.getClass().isAssignableFrom(PetrolItem.class)) {
					if ((t.getY() < 0) && (t.getY() > -Vehicle.maxSpeed << 3)) {
						if (this.arrowBlink == 0) {
							this.arrowBlink = 3;
						} else {
							this.arrowBlink--;
							int arrowX = t.getX() + t.getHeight() / 2;
							g.setColor(0x00FF00);
							g.fillRect(arrowX - 2, 0, 4, 5);
							g.fillTriangle(arrowX - 5, 5, arrowX + 5, 5, arrowX, 15);
						}
					}
				}
			}
		}

		// Win frames are loaded on first use. The animation runs only from endPhase 1, and the car
		// keeps being painted over it.
		if (this.isVictory()) {
			if (this.winScreen == null) {
				this.loadWinFrames();
			}
			if (this.endPhase > 0) {
				if (this.frameDelay > 0) {
					this.frameDelay--;
				} else {
					this.frameDelay = 4;
					this.frameIndex = (this.frameIndex + 1) % this.winScreen.length;
				}
				g.drawImage(this.winScreen[this.frameIndex], Game.width >> 1, Game.height >> 1, Graphics.VCENTER | Graphics.HCENTER);
			}

			if (this.player != null) {
				this.player.paint(g);
			}
		} else if (this.lose) {
			if (this.loseScreen == null) {
				this.loadLoseFrames();
			}
			if (this.endPhase == 1) {

				if (this.frameDelay > 0) {
					this.frameDelay--;
				} else {
					this.frameDelay = 4;
					this.frameIndex = (this.frameIndex + 1) % this.loseScreen.length;
				}
				g.drawImage(this.loseScreen[this.frameIndex], Game.width >> 1, Game.height >> 1, Graphics.VCENTER | Graphics.HCENTER);
			}
			// The car is hidden once the lose animation starts.
			if ((this.endPhase < 1) && (this.player != null)) {
				this.player.paint(g);
			}
		} else {
			int x = Game.width - 8;
			int y = Game.height - 10;
			g.drawImage(this.trackImage, x, y, Graphics.BOTTOM | Graphics.HCENTER);
			// The car icon climbs the track in proportion to distance: with a 100 px track and
			// distance 23000, it sits 50 px up, plus the 10 px shift.
			g.drawImage(this.carImage, x, y - this.distance * this.trackImage.getHeight() / 46000 + 10, Graphics.BOTTOM | Graphics.HCENTER);

			// Items are drawn only while the race is running.
			for (int i = 0; i < this.items.size(); i++) {
				((Sprite) this.items.get(i)).render(g);
			}

			x = (Game.width >> 1);
			y = Game.height;
			g.drawImage(this.fuelFrameImage, x, y, Graphics.BOTTOM | Graphics.HCENTER);
			if (this.fuel > 0) {
				// Width is fuel * 6 / 10, i.e. 60 px when full, centred by starting 30 px
				// left.
				g.drawRegion(this.fuelImage, 0, 0, this.fuel * 6 / 10, this.fuelImage.getHeight(), 0, x - 30, y - 2, Graphics.BOTTOM | Graphics.LEFT);
			}

			if (this.player != null) {
				this.player.paint(g);
			}

		}
	}

	private void loadLoseFrames() {
		this.loseScreen = new Image[4];
		// Each frame has its own try, so a failed load leaves only that slot null.
		for (int i = 0; i < this.loseScreen.length; i++) {
			try {
				this.loseScreen[i] = Game.loadImage("lose/" + (i + 1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void loadWinFrames() {
		this.winScreen = new Image[2];
		for (int i = 0; i < this.winScreen.length; i++) {
			try {
				this.winScreen[i] = Game.loadImage("win/" + (i + 1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lane 1 is left, lane 2 right. E.g. with spawnGap 7 and maxSpeed 10, boost puts y at -30
	 * and otherwise 0..40.
	 */
	private PetrolItem createPetrol(boolean boost, int lane) {
		PetrolItem p;
		p = new PetrolItem();
		switch (lane) {
		case 1:
			if (boost) {
				p.setX(this.player.getPathStart() - 5);
			} else {
				// Lane 1 cans sit at pathStart, or 5 px further left with boost; lane 2 cans sit
				// 15 px left of pathEnd, or 10 px with boost.
				p.setX(this.player.getPathStart());
			}
			break;

		case 2:
			if (boost) {
				p.setX(this.player.getPathEnd() - 10);
			} else {
				p.setX(this.player.getPathEnd() - 15);
			}
			break;

		default:
			break;
		}

		// Drawn for every can, although only the non-boost height uses it; nextInt(41) gives
		// 0..40.
		int jitter = this.rd.nextInt(41);
		if (!boost) {
			p.setY(-Vehicle.maxSpeed * (StreetGameScreen.spawnGap - 5) + 20 + jitter);
		} else {
			System.out.println("thua nhe-----------------------------------");
			// Integer division: spawnGap 7 gives 3.
			p.setY(-Vehicle.maxSpeed * (StreetGameScreen.spawnGap / 2));
		}
		return p;
	}

	/**
	 * Only the latest obstacle's lane is kept; the older flag is cleared.
	 */
	private void setLane(int lane) {
		for (int i = 0; i < this.takenLane.length; i++) {
			this.takenLane[i] = false;
		}
		this.takenLane[lane - 1] = true;
	}

	/**
	 * Must be called before the first update, which uses the player without a null check.
	 */
	public final void setPlayer(Vehicle p) {
		this.player = p;
	}

	public final boolean isVictory() {
		return this.victory;
	}

}
