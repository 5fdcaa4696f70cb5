package in.spice.flappybird2048;

import in.spice.flappybird2048.common.ConfigTest;
import in.spice.flappybird2048.objects.FlapBirdTest;
import in.spice.flappybird2048.objects.ObstructionBoxesTest;
import in.spice.flappybird2048.screen.GameScreenTest;
import in.spice.flappybird2048.screen.ScreensTest;
import in.spice.flappybird2048.store.RMSDataTest;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * All tests share one emulator and one MIDlet; ScreensTest runs last, since its last test ends the
 * MIDlet.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ConfigTest.class, ObstructionBoxesTest.class, FlapBirdTest.class,
		GameScreenTest.class, RMSDataTest.class, ScreensTest.class})
public class AllTests {
}
