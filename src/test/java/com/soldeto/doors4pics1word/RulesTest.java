/*
 * Checks the edges the job tests rely on: when an answer is judged, the coins a hint needs, the
 * ends of level select paging, exact shop band edges and the word table past its end. Each test
 * runs a fresh game on its own temporary folder with a mocked communicator.
 */
package com.soldeto.doors4pics1word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.soldeto.doors4pics1word.Levels.PicLevels;
import com.soldeto.doors4pics1word.items.Coin;
import com.soldeto.doors4pics1word.items.WordBrick;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules that the jobs rest on, at their edges. */
public class RulesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Communicator phone = mock(Communicator.class);

	GameDriver start() {
		return new GameDriver(folder.getRoot(), new Maxish(phone));
	}

	@Test
	public void theAnswerIsCheckedOnlyWhenEverySlotIsFilled() {
		GameDriver driver = start();
		driver.openLevel(1);
		// Four of five slots are filled, so no brick animates yet.
		driver.placeWord("wate");
		for (WordBrick brick : driver.items(WordBrick.class))
			assertTrue(brick.falseAnimation == -1 && brick.correctAnimation == -1);
		// Adding p makes a wrong five-letter word, so every brick gets the false animation, the
		// door stays locked and no coins drop.
		driver.placeWord("p");
		for (WordBrick brick : driver.items(WordBrick.class))
			assertTrue(brick.falseAnimation != -1 && brick.correctAnimation == -1);
		assertTrue(driver.game.currentLevel.finishDoor.locked);
		assertEquals(0, driver.items(Coin.class).size());
	}

	@Test
	public void hintsNeedMoreCoinsThanTheirPrice() {
		GameDriver driver = start();
		// 3 + 57 = 60 equals the letter price, so nothing is bought; adding 30 gives 90, the bomb
		// price, also refused, and lastbought stays 0.
		driver.game.coinsBought(57);
		driver.openLevel(1);
		driver.buyHint(167);
		assertEquals("_____", driver.answerShown());
		assertEquals(60, driver.game.numCoins);
		driver.game.coinsBought(30);
		driver.buyHint(82);
		assertEquals(GameDriver.sorted("waterpkxgcnl"), driver.poolLetters());
		assertEquals(90, driver.game.numCoins);
		assertEquals(0, driver.saved().getInteger("lastbought"));
	}

	@Test
	public void levelSelectPagesStopAtBothEnds() {
		GameDriver driver = start();
		driver.tap(340, 600);
		// Back on page 1 stays on page 1, and forward stops at page 3.
		driver.tap(160, 265);
		assertEquals(1, driver.game.currentLevelSelectHandler.levelSelectNumber);
		for (int page : new int[] {2, 3, 3}) {
			driver.tap(500, 265);
			assertEquals(page, driver.game.currentLevelSelectHandler.levelSelectNumber);
		}
	}

	@Test
	public void shopBandsEndAtTheirUpperEdgeAndNeedTheRightColumn() {
		GameDriver driver = start();
		driver.tap(100, 100);
		// y 174 still buys the 10000 pack, y 175 already buys 4500, and x 345 is outside the buy
		// column.
		driver.tap(500, 174);
		verify(phone).buyCoins(10000);
		driver.tap(500, 175);
		verify(phone).buyCoins(4500);
		driver.tap(345, 300);
		verify(phone, times(2)).buyCoins(anyInt());
	}

	@Test
	public void aLevelPastTheLastFallsBackToTheFirstWord() {
		PicLevels levels = new PicLevels();
		// Element 0 is the answer and element 1 the letter pool; level 21 still gets a word.
		assertEquals("war", levels.getWord(20)[0]);
		assertEquals("music", levels.getWord(21)[0]);
		assertEquals("waterpkxgcnl", levels.getWord(1)[1]);
	}
}
