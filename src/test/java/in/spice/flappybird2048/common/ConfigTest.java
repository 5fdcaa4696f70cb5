/*
 * Exercises the shared helpers in Config after the emulator is up: whole-number log2, the screen
 * scale factor, the font size search, and text wrapping and drawing. Each expected value is worked
 * out from the inputs the test gives.
 */
package in.spice.flappybird2048.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import in.spice.flappybird2048.Emulator;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigTest {

	/**
	 * Config's drawing helpers need the emulator running before they can be called.
	 */
	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	@Test
	public void log2FloorsAndRejectsZero() {
		assertEquals(11, Config.log2(2048));
		// log2 rounds down: 1000 lies between 2^9 = 512 and 2^10 = 1024, so the answer is 9.
		assertEquals(9, Config.log2(1000));
		assertEquals(0, Config.log2(1));
		try {
			Config.log2(0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void aspectRatioFitIsTheWholeFactorOverThe320By240Base() {
		// The expected values are the smaller of width/240 and height/320, cut to a whole number:
		// 480 by 360 gives min(2, 1.125) = 1, and 176 by 220 gives 0.
		assertEquals(1f, Config.calculateAspectRatioFit(240, 320), 0f);
		assertEquals(2f, Config.calculateAspectRatioFit(480, 640), 0f);
		assertEquals(1f, Config.calculateAspectRatioFit(480, 360), 0f);
		assertEquals(0f, Config.calculateAspectRatioFit(176, 220), 0f);
	}

	/**
	 * The timeout fails the test instead of hanging the whole suite if the font search never
	 * stops.
	 */
	@Test(timeout = 10000)
	public void fontHeightEndsOnTextWiderThanTheItem() {
		Graphics g = Image.createImage(240, 320).getGraphics();
		Config.setFontHeight(g, 53, 1, "2048 ");
		assertEquals(Font.SIZE_SMALL, g.getFont().getSize());
	}

	@Test
	public void multilineStringBreaksAtSpacesWithinTheWidth() {
		Font font = Font.getFont(0, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		Graphics g = Image.createImage(240, 320).getGraphics();
		// The width is measured without the trailing space, yet the first line keeps that space.
		// The next word, "want", would not fit after it.
		int width = font.stringWidth("Are you sure you");

		Vector lines = Config.wrap(Config.EXIT_MSG, font, width);
		assertEquals(2, lines.size());
		assertEquals("Are you sure you ", lines.elementAt(0));
		assertEquals("want to exit?", lines.elementAt(1));
		// The returned y is the start y plus one font height per drawn line. With null text
		// nothing is drawn and y comes back unchanged.
		assertEquals(10 + 2 * font.getHeight(),
				Config.drawMultilineString(g, font, Config.EXIT_MSG, 0, 10, 0, width));
		assertEquals(10, Config.drawMultilineString(g, font, null, 0, 10, 0, width));
	}
}
