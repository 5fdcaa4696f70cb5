package in.spice.flappybird2048.midlet;

import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.screen.HomeScreen;
import in.spice.flappybird2048.screen.SplashScreen;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.UVserv;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

/**
 * This is the entry point for the application
 * 
 * Vserv Ad integration : the Ad engine is initialized inside start() 
 * and the rest of the startup happens in startMainApp
 *
 */
public class MainMidlet extends UVserv implements VservInterface {
	public static Display display = null;
    
	public MainMidlet() {
		// display is static and fetched only on first construction, so any later instance reuses
		// the same Display.
		if(display == null) {
			display = Display.getDisplay(this);
		}
		// Config.midlet is set before any screen is built.
		Config.midlet = this;
	}

	@Override
	public void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
	}

	@Override
	protected void pauseApp() {
		
	}

	@Override
	protected void start() throws MIDletStateChangeException
	{
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
		vservConfigTableAd.put("showAt", "start");
		vservConfigTableAd.put("timeout", "15");
		vservConfigTableAd.put("viewMandatory", "true");
		
		// The manager is never stored, only constructed.
		@SuppressWarnings("unused")
		VservManager vservManager = new VservManager(this,
				vservConfigTableAd);
		
	}

	@Override
	public void constructorMainApp() {
		
	}

	@Override
	public void resumeMainApp() {
	
	}

	@Override
	public void startMainApp() {
		display.setCurrent(new SplashScreen());
		try {
			// The splash stays up for Config.SPLASH_SCREEN_TIME before HomeScreen replaces it. An
			// interrupt only cuts the wait short.
			Thread.sleep(Config.SPLASH_SCREEN_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		display.setCurrent(new HomeScreen());
	}
	
}
