/*
 * Plays the game as a user would, through key presses, commands and taps on the live MIDlet. Every
 * test starts from a fresh HomeScreen. The tests run in name order; the game tests use the stored
 * score and shared statics, and the last test ends the MIDlet for the rest of the JVM.
 */
package in.spice.flappybird2048.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import in.spice.flappybird2048.Emulator;
import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.midlet.MainMidlet;
import in.spice.flappybird2048.objects.FlapBird;
import in.spice.flappybird2048.store.RMSData;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * What a player does, through MainMidlet and its screens in the emulator. The tests run in name
 * order, and the last one, on the exit screen, ends the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreensTest {

	@Before
	public void startAtHome() throws Exception {
		Emulator.start();
		Emulator.home();
	}

	/**
	 * Pressing 5 on the home screen starts a game. The helper waits until that GameScreen is
	 * current.
	 */
	private static GameScreen play() throws Exception {
		((HomeScreen) Emulator.current()).keyPressed(Canvas.KEY_NUM5);
		return (GameScreen) Emulator.waitFor(GameScreen.class);
	}

	private static int score(GameScreen game) {
		return ((Integer) Emulator.field(game, "score")).intValue();
	}

	/**
	 * Taps whenever the bird sinks below the row of its number in the column ahead, until the
	 * score rises.
	 */
	private static void flyThroughColumn(GameScreen game, FlapBird bird) throws Exception {
		int before = score(game);
		game.keyPressed(Canvas.KEY_NUM5);
		for (int i = 0; i < 1500 && score(game) == before; i++) {
			Vector columns = (Vector) Emulator.field(game, "vec");
			int target = columns.isEmpty() ? Config.SCREEN_HEIGHT / 2
					: ((Integer) Emulator.field(columns.elementAt(0), "currentYPos")).intValue();
			if (bird.getYPos() > target + 16) {
				game.keyPressed(Canvas.KEY_NUM5);
			}
			Thread.sleep(10);
		}
		assertEquals(before + 1, score(game));
	}

	@Test
	public void startShowsSplashThenHome() {
		assertTrue(Emulator.firstScreen instanceof SplashScreen);
		// The 50 ms slack covers the coarse timing of the sleep and of Emulator's polling.
		assertTrue(Emulator.splashMillis >= Config.SPLASH_SCREEN_TIME - 50);
		assertTrue(Emulator.current() instanceof HomeScreen);
	}

	@Test
	public void homeOpensGameAndExitScreen() throws Exception {
		play();
		HomeScreen home = Emulator.home();
		// DOWN moves the focus to the second item, and FIRE chooses it.
		home.keyPressed(home.getKeyCode(Canvas.DOWN));
		home.keyPressed(home.getKeyCode(Canvas.FIRE));
		Emulator.waitFor(ExitScreen.class);
	}

	@Test
	public void playDoublesTheNumberAndFallEndsTheGame() throws Exception {
		try {
			// Removing the stored score makes a score of 1 count as a new high score.
			RecordStore.deleteRecordStore(RMSData.Score_REC_STORE);
		} catch (RecordStoreNotFoundException none) {
		}
		GameScreen game = play();
		FlapBird bird = (FlapBird) Emulator.field(game, "bird");
		flyThroughColumn(game, bird);
		// Crossing one column moves the bird's number from 2 to 4.
		assertEquals(4, bird.getCuurentNumber());

		// No taps follow the crossing, so the bird falls and the game ends on its own.
		GameOverScreen over = (GameOverScreen) Emulator.waitFor(GameOverScreen.class);
		assertEquals(1, over.score);
		assertTrue(over.isHighScore);
		assertEquals(1, RMSData.getScore());
	}

	@Test
	public void crossingTo2048EndsTheLapAndTheTimerStartsTheNext() throws Exception {
		GameScreen game = play();
		FlapBird bird = (FlapBird) Emulator.field(game, "bird");
		// Starting at 1024 means one crossing doubles the number to 2048.
		bird.setCurrentNumber(1024);
		Config._obstructionCount = 9;
		flyThroughColumn(game, bird);

		assertEquals(2048, bird.getCuurentNumber());
		assertTrue(((Vector) Emulator.field(game, "vec")).isEmpty());
		assertEquals(1, game.lapNo);
		assertTrue(game.isAnimationStart);
		// Waits up to 4 seconds for the lap animation to end. Once it does, the bird is back at 2
		// and the game restarts.
		for (int i = 0; i < 400 && game.isAnimationStart; i++) {
			Thread.sleep(10);
		}
		assertFalse(game.isAnimationStart);
		assertEquals(2, bird.getCuurentNumber());
		assertTrue(((Boolean) Emulator.field(game, "isGameStart")).booleanValue());
	}

	@Test
	public void pauseOrBackThenNoResumesTheSameGame() throws Exception {
		GameScreen game = play();
		game.keyPressed(Canvas.KEY_NUM5);
		MIDletAccess access = MIDletBridge.getMIDletAccess();
		// MainMidlet's startApp returns at once after the first start, so the resume keeps this
		// same game on screen.
		access.pauseApp();
		access.startApp();
		Thread.sleep(100);
		assertSame(game, Emulator.current());

		game.oneLapComplete();
		Emulator.command("Back");
		Emulator.waitFor(Alert.class);
		Emulator.command("No");
		assertSame(game, Emulator.waitFor(GameScreen.class));
		Thread.sleep(100);
		// After No, the game's runner thread is still alive, and the lap animation started by
		// oneLapComplete runs to its end.
		assertTrue(game.runner.isAlive());
		for (int i = 0; i < 400 && game.isAnimationStart; i++) {
			Thread.sleep(10);
		}
		assertFalse(game.isAnimationStart);

		Emulator.command("Back");
		Emulator.waitFor(Alert.class);
		Emulator.command("Yes");
		Emulator.waitFor(HomeScreen.class);
		// Yes clears the held game as well as going home.
		assertNull(GameScreen.screen);
	}

	@Test
	public void gameOverReplaysOrExits() throws Exception {
		int games = Config.gameCount;
		GameOverScreen over = new GameOverScreen(3, false, 0);
		MainMidlet.display.setCurrent(over);
		over.keyPressed(Canvas.KEY_NUM5);
		// Replay shows the GameScreen held in GameScreen.screen and counts one more game.
		assertSame(GameScreen.screen, Emulator.waitFor(GameScreen.class));
		assertEquals(games + 1, Config.gameCount);

		over = new GameOverScreen(3, false, 0);
		MainMidlet.display.setCurrent(over);
		// RIGHT moves the focus to the second choice, so the next 5 picks it and goes home.
		over.keyPressed(over.getKeyCode(Canvas.RIGHT));
		over.keyPressed(Canvas.KEY_NUM5);
		Emulator.waitFor(HomeScreen.class);
		assertNull(GameScreen.screen);
	}

	@Test
	public void theExitScreenGoesHomeOnNoAndEndsTheMidletOnYes() throws Exception {
		// Back on the home screen opens the exit screen.
		Emulator.command("Back");
		ExitScreen exit = (ExitScreen) Emulator.waitFor(ExitScreen.class);
		exit.keyPressed(exit.getKeyCode(Canvas.RIGHT));
		exit.keyPressed(Canvas.KEY_NUM5);
		HomeScreen home = (HomeScreen) Emulator.waitFor(HomeScreen.class);

		// The tap lands just inside the second item's corner. It is a pointer press followed by a
		// release.
		int x = home.focus2.getXCordinate() + 1;
		int y = home.focus2.getyCordinates() + 1;
		home.pointerPressed(x, y);
		home.pointerReleased(x, y);
		exit = (ExitScreen) Emulator.waitFor(ExitScreen.class);
		// Paints the exit screen once before the tap's point is read from GameOverScreen.focus1.
		exit.repaint();
		exit.serviceRepaints();
		x = GameOverScreen.focus1.getLeftX() + 1;
		y = GameOverScreen.focus1.getY() + 1;
		assertSame(Config.midlet, MIDletBridge.getCurrentMIDlet());
		exit.pointerPressed(x, y);
		exit.pointerReleased(x, y);
		// After Yes, the emulator no longer reports this MIDlet as current. This is why the test
		// must run last.
		assertNotSame(Config.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
