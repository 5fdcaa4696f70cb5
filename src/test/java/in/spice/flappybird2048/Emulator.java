package in.spice.flappybird2048;

import in.spice.flappybird2048.midlet.MainMidlet;
import in.spice.flappybird2048.screen.GameScreen;
import in.spice.flappybird2048.screen.HomeScreen;
import in.spice.flappybird2048.screen.SplashScreen;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: runs the suite's MainMidlet once for the whole test JVM in MicroEmulator, headless,
 * and reads and drives the screens the way the device does.
 */
public final class Emulator {

	/** What the start showed first, and how long it stayed before HomeScreen. */
	public static Displayable firstScreen;
	public static long splashMillis;

	private static boolean started;

	public static synchronized void start() throws InterruptedException {
		if (started) {
			return;
		}
		started = true;
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "240", "320", MainMidlet.class.getName()});
		firstScreen = waitFor(SplashScreen.class);
		long shown = System.currentTimeMillis();
		waitFor(HomeScreen.class);
		splashMillis = System.currentTimeMillis() - shown;
	}

	public static Displayable current() {
		return MainMidlet.display == null ? null : MainMidlet.display.getCurrent();
	}

	/** Waits up to ten seconds for a screen of the given type to be current. */
	public static Displayable waitFor(Class type) throws InterruptedException {
		for (int i = 0; i < 2000; i++) {
			Displayable current = current();
			if (type.isInstance(current)) {
				return current;
			}
			Thread.sleep(5);
		}
		throw new AssertionError("no " + type.getSimpleName() + " but " + current());
	}

	/** Starts from a fresh HomeScreen with no game held, as GameOverScreen's Exit leaves it. */
	public static HomeScreen home() throws InterruptedException {
		MainMidlet.display.setCurrent(new HomeScreen());
		GameScreen.screen = null;
		return (HomeScreen) waitFor(HomeScreen.class);
	}

	/** Chooses the current screen's command with this label, as a soft key does. */
	public static void command(String label) {
		DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		Vector commands = access.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			if (command.getLabel().equals(label)) {
				access.commandAction(command, access.getCurrent());
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + access.getCurrent());
	}

	/** Reads a private field, for state that no screen shows to a test. */
	public static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
