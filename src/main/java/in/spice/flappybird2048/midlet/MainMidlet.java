/*
 * Entry point of the game. The constructor stores the shared Display and registers the midlet in
 * Config. startApp hands control once to the ad engine along with a table of settings.
 * startMainApp, a VservInterface callback, shows the splash screen, waits, then shows the home
 * screen.
 */
package in.spice.flappybird2048.midlet;

import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.screen.HomeScreen;
import in.spice.flappybird2048.screen.SplashScreen;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class MainMidlet extends MIDlet implements VservInterface {

	static public Display display;

	public MainMidlet() {
		if (display == null) {
			display = Display.getDisplay(this);
		}

		Config.midlet = this;
	}

	public void destroyApp(boolean unconditional) throws MIDletStateChangeException {

	}

	protected void pauseApp() {

	}

	private boolean isStarted;

	/**
	 * MIDP calls startApp again after each resume; only the first call builds the VservManager
	 * from this table, so a resume keeps the current screen.
	 */
	protected void startApp() throws MIDletStateChangeException {
		if (isStarted) {
			return;
		}
		isStarted = true;
		// The ad engine reads these keys from the table; the timeout and the flag are passed as
		// strings, not numbers or booleans.
		Hashtable vservConfigTableAd = new Hashtable();
                   vservConfigTableAd.put("zoneId","YOUR_ZONE_ID");
                   vservConfigTableAd.put("showAt","start");
                   vservConfigTableAd.put("timeout","15");
                   vservConfigTableAd.put("viewMandatory","true");
                    new VservManager(this,vservConfigTableAd);
	}

	public void constructorMainApp() {
		
	}

	public void resumeMainApp() {
		
	}

	public void startMainApp() {
                // Thread.sleep blocks whichever thread calls this for the whole splash time; an
                // interrupt only ends the wait early, and the home screen still follows.
                display.setCurrent(new SplashScreen());
                try {
                    Thread.sleep(Config.SPLASH_SCREEN_TIME);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                display.setCurrent(new HomeScreen());
	}

	

}
