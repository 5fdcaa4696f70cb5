package in.spice.flappybird2048.objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import in.spice.flappybird2048.Emulator;
import in.spice.flappybird2048.animationlistener.CollisionAndScoreListener;
import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.utils.ImageCache;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ObstructionBoxesTest {

	/**
	 * The shared Random is kept here so that each test can swap Config.random and have it put back
	 * afterwards.
	 */
	private static final Random random = Config.random;

	/** Records what a column tells the game, once each in turn. */
	private final StringBuffer told = new StringBuffer();

	/**
	 * The column reports on every frame. tell drops a report that repeats the last one recorded,
	 * so a state that lasts many frames is written only once.
	 */
	private final CollisionAndScoreListener listener = new CollisionAndScoreListener() {
		private void tell(String what) {
			if (!told.toString().endsWith(what + " ")) {
				told.append(what).append(' ');
			}
		}

		public void updateScore() {
		}

		public void isGameOver() {
			tell("collided");
		}

		public void isOutOfScreen(ObstructionBoxes box) {
			tell("out");
		}

		public void iscollideToCorrectNumber(int y, long number) {
			tell("touched " + number + " at " + y);
		}

		public void isObstructionCrossed(ObstructionBoxes box) {
			tell("crossed");
		}

		public void oneLapComplete() {
		}

		public void animationComplete() {
		}
	};

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	@After
	public void restoreRandom() {
		Config.random = random;
	}

	/** A Random that always picks the first (0) or the last (-1) of what it is offered. */
	private static Random picking(final int which) {
		return new Random() {
			public int nextInt(int bound) {
				return which < 0 ? bound - 1 : which;
			}
		};
	}

	/**
	 * Runs one column, made for bird number 2, through 80 frames past a bird fixed at birdY. It
	 * returns the reports in order.
	 */
	private String fly(int birdY) {
		Config.random = picking(0);
		ObstructionBoxes column = new ObstructionBoxes(listener, 2);
		// The bird's box is as tall as one number box, so its rows match the column's rows.
		XYRect bird = new XYRect(FlapBird.birdXpos, birdY, ImageCache.birdWidth,
				ImageCache.boxHeight);
		Graphics g = Image.createImage(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT).getGraphics();
		for (int i = 0; i < 80; i++) {
			column.drawObstruction(g, bird, false);
		}
		return told.toString();
	}

	private static Vector powers(int[] exponents) {
		Vector powers = new Vector();
		for (int i = 0; i < exponents.length; i++) {
			powers.addElement(new Integer(exponents[i]));
		}
		return powers;
	}

	@Test
	public void sixNumbersAroundTheBirdsOwn() {
		ObstructionBoxes column = new ObstructionBoxes(listener, 2);
		// For bird number 8 = 2^3, the list counts down from 3 to 1, then up from 4 to 6. For 2 =
		// 2^1 nothing lies below, so it runs 1 to 6.
		assertEquals(powers(new int[] {3, 2, 1, 4, 5, 6}), column.setBoxPowerNumber(8));
		assertEquals(powers(new int[] {1, 2, 3, 4, 5, 6}), column.setBoxPowerNumber(2));
	}

	@Test
	public void theTargetIsNeverLeftInTheBottomRow() {
		Config.random = picking(-1);
		ObstructionBoxes column = new ObstructionBoxes(listener, 8);
		// Even when Random always picks the last choice, 8 is not left in the last slot of the
		// six.
		assertArrayEquals(new long[] {64, 32, 16, 2, 8, 4}, (long[]) Emulator.field(column, "numberArr"));
	}

	@Test
	public void aBirdAtItsRowTouchesOnceThenCrossesAndTheColumnLeaves() {
		// At y 10 the bird lies in row 0, which holds 2. It touches once, then crosses, then the
		// column leaves the screen.
		assertEquals("touched 2 at 0 crossed out ", fly(10));
	}

	@Test
	public void aBirdOutsideTheGapCollidesAndOneJustBelowItsRowPasses() {
		assertEquals("collided out ", fly(150));
		told.setLength(0);
		// At y 40 the bird misses its number's row yet still passes through the gap, so it crosses
		// without touching.
		assertEquals("crossed out ", fly(40));
	}
}
