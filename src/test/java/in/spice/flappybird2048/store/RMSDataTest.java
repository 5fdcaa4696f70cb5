/*
 * Checks that the stored score, sound setting and coin total read their defaults when no store
 * exists, and read back what was last written.
 */
package in.spice.flappybird2048.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.spice.flappybird2048.Emulator;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Test;

public class RMSDataTest {

	@Test
	public void storedValuesReadTheirDefaultsWhenEmptyAndThenWhatWasWritten() throws Exception {
		Emulator.start();
		// Each store is deleted first, so the defaults are read from an empty state no matter what
		// earlier tests wrote.
		String[] stores = {RMSData.Score_REC_STORE, RMSData.Sound_REC_STORE, RMSData.TOTALCOINS};
		for (int i = 0; i < stores.length; i++) {
			try {
				RecordStore.deleteRecordStore(stores[i]);
			} catch (RecordStoreNotFoundException none) {
			}
		}
		assertEquals(0, RMSData.getScore());
		assertFalse(RMSData.isSoundEnabled());
		assertEquals(0, RMSData.getClassicGameTotalCoins());

		RMSData.setScore(300);
		RMSData.setSoundEnabled(true);
		RMSData.setClassicGameTotalCoins(35);
		assertEquals(300, RMSData.getScore());
		assertTrue(RMSData.isSoundEnabled());
		assertEquals(35, RMSData.getClassicGameTotalCoins());
		// Setting false after true checks that an existing value is overwritten.
		RMSData.setSoundEnabled(false);
		assertFalse(RMSData.isSoundEnabled());
	}
}
