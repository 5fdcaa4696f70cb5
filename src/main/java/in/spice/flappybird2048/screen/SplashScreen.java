/*
 * Records the canvas size in Config after switching to full screen, so later screens can scale
 * their images to it. Then it scales the splash image to that size and calls Config.loadBitmap.
 * paint only draws the splash image.
 */
package in.spice.flappybird2048.screen;

import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.common.ScaleImage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SplashScreen extends Canvas {

	private static Image splash;
	 Image screen;
	 Sprite sprite;

	public SplashScreen() {
		this.setFullScreenMode(true);
		// These sizes must be set before the splash image is scaled to them on the lines below.
		Config.SCREEN_HEIGHT = this.getHeight();
		Config.SCREEN_WIDTH = this.getWidth();
		
		System.out.println(Config.SCREEN_HEIGHT +""+Config.SCREEN_WIDTH);
		splash = ScaleImage.CreateScaledImage(
				Config.getFolderImage("gameScreen",Config.splash_screen_bitmap),
				Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
		Config.loadBitmap();
	}


	protected void paint(Graphics g) {
			g.drawImage(splash, 0, 0, 0);
}
}
