/*
 * Checks a first run on empty preferences: after three frames the start screen is up, with
 * maxlevel 1 and 3 coins saved.
 */
package com.soldeto.doors4pics1word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void firstRunOpensTheStartScreenWithLevelOneAndThreeCoinsSaved() throws Exception {
		// Built with the no-argument constructor the desktop launcher uses.
		GameDriver driver = new GameDriver(folder.getRoot(), new Maxish());
		driver.frames(3);

		assertTrue(driver.game.startScreen);
		assertEquals(1, driver.saved().getInteger("maxlevel"));
		assertEquals(3, driver.saved().getInteger("coins"));
	}
}
