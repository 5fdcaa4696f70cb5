/*
 * Shows a yes/no exit popup over the current display, reusing the popup image, position and focus
 * pair held as statics on GameOverScreen. The constructor focuses the left button and requests a
 * Vserv ad. The ad comes back through the listener callbacks and is drawn centered along the top
 * edge. Touch and keys move focus between the two buttons. Confirming the left one sets up an
 * end-placement ad, and the key path also ends the MIDlet; confirming the right one shows a new
 * HomeScreen.
 */
package in.spice.flappybird2048.screen;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.midlet.MainMidlet;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class ExitScreen extends Canvas implements VservAdListener {
	private VservManager vservManager;
	private VservAd vservAd;
	Image imageAd;
	String textAd;


	/**
	 * Focus starts on the left button, so an immediate confirm key takes the left branch of
	 * keyPressed.
	 */
	public ExitScreen() {
		setFullScreenMode(true);
		GameOverScreen.focus1.setFocusLeft(true);

		GameOverScreen.focus1.setFocusRight(false);
		initlize();
	}

	/**
	 * Builds the ad manager from the MIDlet and an appId table, then requests an ad with this
	 * canvas as listener; the answer arrives later through vservAdReceived or vservAdFailed.
	 */
	private void initlize() {
		Hashtable vservConfigTable = new Hashtable();
		vservConfigTable.put("appId",
				"YOUR_VSERV_APP_ID");

		vservManager = new VservManager(Config.midlet,
				vservConfigTable);

		vservAd = new VservAd(this);
		vservAd.requestAd();

	}

	/**
	 * Keeps the ad by its reported type, "image" or "text"; any other type is dropped. Nothing
	 * repaints here, so the ad appears on the next paint.
	 */
	public void vservAdReceived(Object container) {
		if (((VservAd) container).getAdType().equals("image")) {
			imageAd = (Image) ((VservAd) container).getAd();
			System.out.println("image");

		} else if (((VservAd) container).getAdType().equals(
				"text")) {
			textAd = (String) ((VservAd) container).getAd();
			System.out.println("text");

		}
	}

	public void vservAdFailed(Object exception) {

		System.out.println("not received");
	}


	/**
	 * Set by showNotify so that paint lays blankScreen down only once per showing; later repaints
	 * draw just the popup and ad over it.
	 */
	public boolean isVisible = true;

	protected void paint(Graphics g) {

		if (isVisible) {
			g.drawImage(GameOverScreen.blankScreen, 0, 0, 0);

		}
		isVisible = false;
		GameOverScreen.focus1.drawBaseImage(g, GameOverScreen.WhiteScreenBG,
				GameOverScreen.x, GameOverScreen.y);

		GameOverScreen.focus1.draw(g, Config.YES_TEXT, Config.NO_TEXT ,
				Config.EXIT_MSG, Config.POP_UP_TEXT_COLOR, 0);
		// Centering example: a 200-wide image on a 240-wide screen lands at x = 20, y = 0.
		if (imageAd != null)
			g.drawImage(imageAd, (Config.SCREEN_WIDTH - imageAd.getWidth()) / 2,
					0, 0);


		if (textAd != null)
			g.drawString(textAd, (Config.SCREEN_WIDTH - g.getFont().stringWidth(
					textAd)) / 2, 0, 0);

	}

	protected void pointerPressed(int x, int y) {


		// The ad strip, y strictly between 0 and AD_MANAGER_HEIGHT, is tested first. Any button
		// area overlapping it never gets focus from a touch.
		if (x > 0 && x < Config.SCREEN_WIDTH && y > 0 && y < Config.AD_MANAGER_HEIGHT) {
			// touch inside the ad banner area
			if(vservAd.hasAction){
				vservAd.handleAdAction();
			}

		} else if (x > GameOverScreen.focus1.getLeftX()
				&& x < GameOverScreen.focus1.getLeftX()
				+ GameOverScreen.focus1.getImageWidth()
				&& y > GameOverScreen.focus1.getY()
				&& y < GameOverScreen.focus1.getY()
				+ GameOverScreen.focus1.getImageHeight()) {

			// A press only moves focus; the button's action runs in pointerReleased.
			GameOverScreen.focus1.setFocusLeft(true);
			GameOverScreen.focus1.setFocusRight(false);
			System.out.println("left me aaya");
			repaint();

		} else if (x > GameOverScreen.focus1.getRightX()
				&& x < GameOverScreen.focus1.getRightX()
				+ GameOverScreen.focus1.getImageWidth()
				&& y > GameOverScreen.focus1.getY()
				&& y < GameOverScreen.focus1.getY()
				+ GameOverScreen.focus1.getImageHeight()) {

			System.out.println("right me aaya");

			GameOverScreen.focus1.setFocusLeft(false);
			GameOverScreen.focus1.setFocusRight(true);
			repaint();
		}

	}

	/**
	 * Uses the same strict bounds as pointerPressed. Releasing on the left button creates a
	 * vAdEngine manager with the zone table and showAt set to end. Releasing on the right button
	 * shows a new HomeScreen, and a release anywhere else does nothing.
	 */
	protected void pointerReleased(int x, int y) {
		if (x > GameOverScreen.focus1.getLeftX()
				&& x < GameOverScreen.focus1.getLeftX()
				+ GameOverScreen.focus1.getImageWidth()
				&& y > GameOverScreen.focus1.getY()
				&& y < GameOverScreen.focus1.getY()
				+ GameOverScreen.focus1.getImageHeight()) {

			Hashtable vservConfigTableAd = new Hashtable();
			vservConfigTableAd.put("zoneId", "YOUR_VSERV_ZONE_ID");

			vservConfigTableAd.put("showAt",
					"end");
			new vAdEngine.VservManager(
					Config.midlet, vservConfigTableAd);

		} else if (x > GameOverScreen.focus1.getRightX()
				&& x < GameOverScreen.focus1.getRightX()
				+ GameOverScreen.focus1.getImageWidth()
				&& y > GameOverScreen.focus1.getY()
				&& y < GameOverScreen.focus1.getY()
				+ GameOverScreen.focus1.getImageHeight()) {

			MainMidlet.display.setCurrent(new HomeScreen());


		}

	}

	protected void keyPressed(int keycode) {
		String Key = getKeyName(keycode);
		int GameKey = getGameAction(keycode);
		System.out.println("key" + Key + " " + GameKey);
		// Confirm is "g", "5" or FIRE. The left branch queues an analytics page view and calls
		// destroyApp(false), swallowing any state-change exception. It then creates the
		// end-placement ad manager.
		if (Key.equals("g") || GameKey == FIRE || Key.equals("5")) {
			if (GameOverScreen.focus1.IsFocusLeft) {

				Tracker tracker = Tracker.getInstance(Config.midlet,
						"UA-XXXXXXXX-X");
				PageView pageView = new PageView("/midlet_end");
				tracker.addToQueue(pageView);

				try {
					Config.midlet.destroyApp(false);
				} catch (MIDletStateChangeException e) {

				}

				Hashtable vservConfigTableAd = new Hashtable();
				vservConfigTableAd.put("zoneId", "YOUR_VSERV_ZONE_ID");

				vservConfigTableAd.put("showAt",
						"end");
				new vAdEngine.VservManager(
						Config.midlet, vservConfigTableAd);

			} else {
				MainMidlet.display.setCurrent(new HomeScreen());

			}
		}

		if (Key.equals("6") || GameKey == RIGHT) {
			if (GameOverScreen.focus1.IsFocusLeft) {
				GameOverScreen.focus1.setFocusRight(true);
				GameOverScreen.focus1.setFocusLeft(false);

			}
			repaint();

		} else if (Key.equals("4") || GameKey == LEFT) {

			if (GameOverScreen.focus1.IsFocusRight) {

				GameOverScreen.focus1.setFocusLeft(true);
				GameOverScreen.focus1.setFocusRight(false);
			}
			repaint();
		}
	}

	protected void showNotify() {
		isVisible = true;

	}
	
	 /**
	  * Queues the same page view each time the canvas is hidden, so going back to HomeScreen is
	  * counted too.
	  */
	 protected void hideNotify() {
	 Tracker tracker = Tracker.getInstance(Config.midlet,
	 "UA-XXXXXXXX-X");
	 PageView pageView = new PageView("/midlet_end");
	 tracker.addToQueue(pageView);
	
	 }

}
