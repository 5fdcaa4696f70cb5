/*
 * Drives a FlapBird frame by frame on an off-screen Graphics. It checks that a tap raises the
 * bird, and that falling stops at the floor and ends the game.
 */
package in.spice.flappybird2048.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.spice.flappybird2048.Emulator;
import in.spice.flappybird2048.common.Config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class FlapBirdTest {

	private static Graphics g;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
		g = Image.createImage(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT).getGraphics();
	}

	@Test
	public void aTapLiftsTheBird() {
		FlapBird bird = new FlapBird();
		int y = bird.getYPos();
		// The tap only sets the bird up; the y it reaches is checked after one drawn frame.
		bird.flyBird();
		bird.drawBird(g, true, false);
		assertTrue(bird.getYPos() < y);
	}

	@Test
	public void theFloorClampEndsTheGame() {
		FlapBird bird = new FlapBird();
		bird.drawBird(g, true, false);
		// One frame after the start the bird has not fallen far enough to end the game.
		assertFalse(bird.isGameOver());
		for (int i = 0; i < 100; i++) {
			bird.drawBird(g, true, false);
		}
		// After 100 frames with no tap, the bird rests with its centre half its image height above
		// the screen bottom.
		assertEquals(Config.SCREEN_HEIGHT - Config.straightBird.getHeight() / 2, bird.getYPos());
		assertTrue(bird.isGameOver());
	}
}
