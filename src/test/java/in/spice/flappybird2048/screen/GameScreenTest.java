/*
 * Tests GameScreen's score-driven rules on a fresh screen per test: column speed, the backdrop
 * cycle, and how a fall's duration is counted. The score is raised one point at a time through
 * updateScore and read back by reflection.
 */
package in.spice.flappybird2048.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import in.spice.flappybird2048.Emulator;
import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.objects.FlapBird;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenTest {

	private GameScreen game;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	@Before
	public void newGame() {
		game = new GameScreen();
	}

	/**
	 * Clears isStart on each test's screen before the next test makes its own.
	 */
	@After
	public void stopGame() {
		game.isStart = false;
	}

	/**
	 * Calls updateScore one point at a time until the private score reaches the target, so every
	 * threshold passed along the way is applied.
	 */
	private void scoreTo(int score) {
		while (((Integer) Emulator.field(game, "score")).intValue() < score) {
			game.updateScore();
		}
	}

	@Test
	public void columnsStartMovingEarlierAsTheScoreRises() {
		// The value returned drops from 7 at score 0, to 3 at score 4, to 1 at score 5.
		assertEquals(7, game.getMovingObstruction());
		scoreTo(4);
		assertEquals(3, game.getMovingObstruction());
		scoreTo(5);
		assertEquals(1, game.getMovingObstruction());
	}

	@Test
	public void theBackdropCyclesEveryEightyPoints() {
		scoreTo(40);
		assertSame(Config.evening, Emulator.field(game, "bgLayer7"));
		scoreTo(60);
		assertSame(Config.night, Emulator.field(game, "bgLayer7"));
		scoreTo(99);
		assertSame(Config.morning, Emulator.field(game, "bgLayer7"));
		scoreTo(100);
		// At 100 the backdrop field is null, which starts the cycle again.
		assertNull(Emulator.field(game, "bgLayer7"));
	}

	@Test
	public void durationCountsTheStepsOfAFallToTheBottom() {
		int distance = FlapBird.MAX_UP_DISTANCE;
		int mass = FlapBird.mass;
		// These are statics shared with the other tests, so the finally block restores them even
		// when the assertion fails.
		FlapBird.MAX_UP_DISTANCE = 30;
		FlapBird.mass = 1;
		try {
			assertEquals(26, GameScreen.getDuration());
		} finally {
			FlapBird.MAX_UP_DISTANCE = distance;
			FlapBird.mass = mass;
		}
	}
}
