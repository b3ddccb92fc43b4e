/*
 * Drives a whole Maxish through GameDriver's taps and frames and checks each player-facing job:
 * menus, level play, hints, the shop, saving, and the calls made on a mocked Communicator. Each
 * test gets a fresh temporary folder, so preferences start empty unless startAt writes them first.
 * Calling start() again in a test builds a new game on the same folder, which is how restarts are
 * checked. Coin figures follow from three starting coins, three more for a first clear, and hint
 * prices of 60 and 90.
 */
package com.soldeto.doors4pics1word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.soldeto.doors4pics1word.Levels.LastPage;
import com.soldeto.doors4pics1word.items.Coin;
import com.soldeto.doors4pics1word.items.Painting;
import com.soldeto.doors4pics1word.items.PopupBox;
import com.soldeto.doors4pics1word.items.WordBrick;
import com.soldeto.doors4pics1word.items.WordBrickNonAnswer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** One test a job of ../shared/JOBS.md, through Maxish as the launcher creates it. */
public class JobsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Tests verify the calls the game makes on this mock, and some replace it before start() so
	 * only the new game's calls count.
	 */
	Communicator phone = mock(Communicator.class);

	GameDriver start() {
		return new GameDriver(folder.getRoot(), new Maxish(phone));
	}

	/** A game that has already reached maxLevel. */
	GameDriver startAt(int maxLevel) {
		// Written before the game is created, so create() reads it as earlier progress.
		Preferences saved = GameDriver.prefs(folder.getRoot(), "my-preferences");
		saved.putInteger("maxlevel", maxLevel);
		saved.putInteger("coins", 3);
		saved.flush();
		return start();
	}

	@Test
	public void startScreenLeadsToShopFacebookLevelSelectAndExit() {
		GameDriver driver = start();
		// Bottom right of the start screen calls openFacebook and leaves the start screen up.
		driver.tap(500, 100);
		verify(phone).openFacebook();
		assertTrue(driver.game.startScreen);
		// Bottom left opens the shop, and two backs bring the start screen back.
		driver.tap(100, 100);
		assertTrue(driver.game.buyCoinsPage);
		driver.back();
		driver.back();
		assertTrue(driver.game.startScreen);
		driver.tap(340, 600);
		assertTrue(driver.game.levelSelect);
		assertFalse(driver.game.startScreen);
		// From level select the first back does not exit; only the second does.
		driver.back();
		verify(driver.app, never()).exit();
		driver.back();
		verify(driver.app).exit();
	}

	@Test
	public void levelSelectLoadsOnlyUnlockedLevelsAndKeepsTheLevelPlayed() {
		GameDriver driver = startAt(2);
		// Level 2 is on page (2+15)/16 = 1 in slot 1, so the tap lands at (267, 913).
		driver.openLevel(2);
		assertFalse(driver.game.levelSelect);
		driver.back();
		// Slot 4 of page 1 is level 5, beyond maxlevel 2, so level select stays up.
		driver.tap(118, 752);
		assertTrue(driver.game.levelSelect);
		driver.tap(340, 100);
		assertTrue(driver.game.startScreen);
		// The shop is opened from the start screen, yet back from it returns to level 2 rather
		// than to a menu.
		driver.tap(100, 100);
		driver.back();
		assertFalse(driver.game.levelSelect || driver.game.buyCoinsPage || driver.game.startScreen);
		assertEquals(2, driver.game.level);
		driver.frames(360);
		driver.placeWord("swim");
		driver.openDoor();
		// Clearing the highest level raises maxlevel from 2 to 3.
		assertEquals(3, driver.saved().getInteger("maxlevel"));
	}

	@Test
	public void lettersMoveBetweenPoolAndAnswerAndTheRightWordUnlocksTheDoor() {
		GameDriver driver = start();
		driver.openLevel(1);
		driver.placeWord("wa");
		assertEquals("wa___", driver.answerShown());
		// The first empty pool brick, where a letter taken off the answer is expected to land.
		WordBrickNonAnswer emptyPool = driver.items(WordBrickNonAnswer.class).stream().filter(b -> b.state == -1).findFirst().get();
		WordBrick first = driver.items(WordBrick.class).get(0);
		driver.tap(first.x + 32, first.y + 32);
		assertEquals("_a___", driver.answerShown());
		assertEquals('w' - 'a', emptyPool.state);
		driver.placeWord("wter");
		assertEquals("water", driver.answerShown());
		// The full right answer drops three coins and unlocks the door.
		assertEquals(3, driver.items(Coin.class).size());
		assertFalse(driver.game.currentLevel.finishDoor.locked);
	}

	@Test
	public void theOpenDoorLoadsTheNextLevelAndAReplayUnlocksNothing() {
		GameDriver driver = start();
		driver.openLevel(1);
		driver.placeWord("water");
		driver.openDoor();
		assertEquals(2, driver.game.level);
		// Level 2 starts with four empty slots.
		assertEquals("____", driver.answerShown());
		assertEquals(2, driver.saved().getInteger("maxlevel"));
		// Three starting coins plus three for the first clear of level 1.
		assertEquals(6, driver.saved().getInteger("coins"));
		driver.back();
		// Replaying level 1 leaves maxlevel and coins unchanged.
		driver.openLevel(1);
		driver.placeWord("water");
		driver.openDoor();
		assertEquals(2, driver.game.level);
		assertEquals(2, driver.saved().getInteger("maxlevel"));
		assertEquals(6, driver.saved().getInteger("coins"));
	}

	@Test
	public void aLetterHintShowsOneRightLetterOnceALevel() {
		GameDriver driver = start();
		// Credited on the next frame, so openLevel's frames bring it to 103.
		driver.game.coinsBought(100);
		driver.openLevel(1);
		// Opens the letter hint popup; the tap at (340, 600) closes it without buying.
		driver.tap(648, 167);
		driver.tap(340, 600);
		assertFalse(driver.items(PopupBox.class).get(0).on);
		assertEquals(103, driver.game.numCoins);
		// 103 - 60 = 43; exactly one letter appears, in its own slot, and leaves the pool.
		driver.buyHint(167);
		String shown = driver.answerShown();
		String revealed = shown.replace("_", "");
		assertEquals(1, revealed.length());
		assertEquals("water".charAt(shown.indexOf(revealed)), revealed.charAt(0));
		assertEquals(GameDriver.sorted("waterpkxgcnl".replaceFirst(revealed, "")), driver.poolLetters());
		assertEquals(43, driver.saved().getInteger("coins"));
		// lastbought 1 records the letter hint, and a second buy on the same level costs nothing.
		assertEquals(1, driver.saved().getInteger("lastbought"));
		driver.buyHint(167);
		assertEquals(43, driver.game.numCoins);
	}

	@Test
	public void aBombHintDropsTheLastThreeLettersOfTheList() {
		GameDriver driver = start();
		driver.game.coinsBought(100);
		driver.openLevel(1);
		driver.placeWord("wa");
		// The bomb empties the answer and removes c, n and l, the last three of level 1's twelve
		// pool letters; 103 - 90 = 13.
		driver.buyHint(82);
		assertEquals("_____", driver.answerShown());
		assertEquals(GameDriver.sorted("waterpkxg"), driver.poolLetters());
		assertEquals(13, driver.saved().getInteger("coins"));
		assertEquals(2, driver.saved().getInteger("lastbought"));
	}

	@Test
	public void aHintBoughtOnTheHighestLevelIsKeptWithoutPayingAgain() {
		GameDriver driver = start();
		driver.game.coinsBought(100);
		driver.openLevel(1);
		driver.buyHint(167);
		// A tap at (170, 974) leaves the level for level select.
		driver.tap(170, 974);
		driver.openLevel(1);
		assertEquals(1, driver.answerShown().replace("_", "").length());
		driver.buyHint(167);
		assertEquals(43, driver.game.numCoins);

		// A new game on the same folder still shows the letter and keeps 43 coins.
		driver = start();
		driver.openLevel(1);
		assertEquals(1, driver.answerShown().replace("_", "").length());
		assertEquals(43, driver.game.numCoins);
	}

	@Test
	public void leavingALevelOpensLevelSelectOnItsPage() {
		GameDriver driver = startAt(16);
		// Level 16 is the last slot of page 1, and clearing it loads 17 while the select page
		// stays 1.
		driver.openLevel(16);
		driver.placeWord("holiday");
		driver.openDoor();
		assertEquals(17, driver.game.level);
		assertEquals(1, driver.game.currentLevelSelectHandler.levelSelectNumber);
		// Back opens level select on page (17+15)/16 = 2.
		driver.back();
		assertTrue(driver.game.levelSelect);
		assertEquals(2, driver.game.currentLevelSelectHandler.levelSelectNumber);
		driver.openLevel(17);
		// The mocked GL gives every texture handle 1; a handle of 0 below shows this texture was
		// released once level 16 loaded.
		Texture left = driver.items(Painting.class).get(0).paintingTex.getTexture();
		driver.tap(170, 974);
		assertTrue(driver.game.levelSelect);
		driver.openLevel(16);
		assertEquals(0, left.getTextureObjectHandle());
	}

	@Test
	public void theShopCallsThePhoneSideForEachBandAndSavesEachLinkOnce() {
		GameDriver driver = start();
		driver.tap(100, 100);
		int[] packs = {10000, 4500, 2000, 750, 350};
		for (int i = 0; i < packs.length; i++) {
			// Pack bands start at y 133 and step by 82 (133, 215, 297, 379, 461) for the five
			// packs in order.
			driver.tap(500, 133 + 82 * i);
			verify(phone).buyCoins(packs[i]);
		}
		// The like, rate and two link rows are each tapped twice, yet each call is verified once
		// and each flag is saved.
		for (int i = 0; i < 2; i++) {
			driver.tap(500, 543);
			driver.tap(500, 625);
			driver.tap(500, 732);
			driver.tap(500, 861);
		}
		verify(phone).like();
		verify(phone).rate();
		verify(phone).linkToDoors(true);
		verify(phone).linkToFloors(true);
		for (String flag : new String[] {"hasliked", "hasrated", "hasdoors", "hasfloors"})
			assertTrue(flag, driver.saved().getBoolean(flag));
		// The bottom row leads to level select.
		driver.tap(500, 50);
		assertTrue(driver.game.levelSelect);
		assertFalse(driver.game.buyCoinsPage);
	}

	@Test
	public void boughtCoinsArriveOnTheNextFrame() {
		GameDriver driver = start();
		// The coins are not counted until the next render, which also saves them, so a new game
		// reads 4503.
		driver.game.coinsBought(4500);
		assertEquals(3, driver.game.numCoins);
		driver.frames(1);
		assertEquals(4503, driver.game.numCoins);
		assertEquals(4503, start().game.numCoins);
	}

	@Test
	public void clearingLevelTwentyShowsTheLastPage() {
		// Level 20 is page 2, slot 3, and its word is war.
		GameDriver driver = startAt(20);
		driver.openLevel(20);
		driver.placeWord("war");
		driver.openDoor();
		assertTrue(driver.game.currentLevel instanceof LastPage);
		assertEquals(21, driver.saved().getInteger("maxlevel"));
		// On the last page, a tap at y 200 calls linkToFloors(false) and one at y 600 returns to
		// level select.
		driver.tap(340, 200);
		verify(phone).linkToFloors(false);
		driver.tap(340, 600);
		assertTrue(driver.game.levelSelect);
	}

	@Test
	public void progressIsRestoredOnRestart() {
		GameDriver driver = start();
		driver.tap(100, 100);
		// The like row at y 543 is tapped so the restart can check it is not offered again.
		driver.tap(500, 543);
		driver.back();
		driver.openLevel(1);
		driver.placeWord("water");
		driver.openDoor();

		// A new mock, so only the restarted game's calls are verified.
		phone = mock(Communicator.class);
		driver = start();
		assertEquals(2, driver.game.currentMaxLevel);
		// Three starting coins plus three for clearing level 1.
		assertEquals(6, driver.game.numCoins);
		driver.tap(100, 100);
		driver.tap(500, 543);
		verify(phone, never()).like();
	}

	@Test
	public void aNewDayIsReportedOnceAndSaved() {
		// A lastdate from an earlier day makes create() report a new player and save today as
		// yyyyMMdd; a second start reports nothing.
		Preferences saved = GameDriver.prefs(folder.getRoot(), "my-preferences");
		saved.putInteger("maxlevel", 3);
		saved.putInteger("lastdate", 20000101);
		saved.flush();
		start();
		verify(phone).newPlayerToday();
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()),
				"" + GameDriver.prefs(folder.getRoot(), "my-preferences").getInteger("lastdate"));
		phone = mock(Communicator.class);
		start();
		verify(phone, never()).newPlayerToday();
	}

	@Test
	public void newlyUnlockedLevelsAreUploadedOnceFromLevelSelect() {
		GameDriver driver = start();
		driver.openLevel(1);
		driver.placeWord("water");
		driver.openDoor();
		driver.back();
		// After 60 frames back in level select, uploadLevel(1, 2) has been called.
		driver.frames(60);
		verify(phone).uploadLevel(1, 2);
		driver.openLevel(2);
		driver.back();
		driver.frames(60);
		// Reopening level 2 and coming back uploads nothing more.
		verify(phone, times(1)).uploadLevel(anyInt(), anyInt());
	}

	@Test
	public void theAdBannerMovesTouchesUpByItsHeight() {
		when(phone.updateAdSize()).thenReturn(100);
		GameDriver driver = start();
		// The first ad-size poll comes on the 150th frame after create(), not before.
		driver.frames(149);
		verify(phone, never()).updateAdSize();
		driver.frames(1);
		verify(phone).updateAdSize();
		// With the 100-high banner, a tap at y 200 hits the shop button that sits at y 100 without
		// one.
		driver.tap(100, 200);
		assertTrue(driver.game.buyCoinsPage);
	}
}
