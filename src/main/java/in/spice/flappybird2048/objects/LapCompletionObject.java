/*
 * Shows a rising "Great!!" banner after a lap, then tells the listener the animation is complete.
 */
package in.spice.flappybird2048.objects;

import in.spice.flappybird2048.animationlistener.CollisionAndScoreListener;
import in.spice.flappybird2048.common.Config;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class LapCompletionObject {
	private CollisionAndScoreListener listener;

	int currentXPos, currentYPos, scale = 10;

	int maxYpos;
	static int frequency;

	public LapCompletionObject(CollisionAndScoreListener listener) {
		this.listener = listener;
		frequency = 0;
		currentYPos = Config.SCREEN_HEIGHT / 2;
		currentXPos = Config.SCREEN_WIDTH / 2;
		maxYpos = 10;
	}

	public void decreaseYpos() {
		currentYPos -= 20;
	}

	public void drawLapCompletionObject(Graphics graphics) {

		frequency++;
		// Each draw lifts the text 20 pixels, starting from mid-screen; on a 320-pixel screen it
		// is drawn at 140, 120 and so on down to 0, eight frames, and every later call calls
		// animationComplete because the height no longer changes.
		if (currentYPos > maxYpos) {

			decreaseYpos();

			graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_BOLD, Font.SIZE_SMALL));
			graphics.setColor(Config.YELLOW);
			graphics.drawString("Great!!", (Config.SCREEN_WIDTH - graphics
					.getFont().stringWidth("Great!!")) / 2, currentYPos,
					0);
		}

		else {
			listener.animationComplete();
		}
	}
}
