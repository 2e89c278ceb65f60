/*
 * Checks the activity end to end through GameTestBase: the splash-to-menu start, sound and best
 * score kept across a relaunch, the menu buttons reaching the games service, the back key, and
 * achievement thresholds. Calling launch again inside a test keeps the preferences saved by the
 * earlier launch.
 */
package com.dravinix.android.mainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;

public class BaseActivityTest extends GameTestBase {

	/** The start: the splash first, then the main menu with its items in place. Prints which scene shows. */
	@Test
	public void startsWithSplashThenMenu() {
		SceneManager scenes = SceneManager.getInstance();
		System.out.println("Showing: " + scenes.getCurrentScene().getClass().getSimpleName());
		assertTrue(scenes.getCurrentScene() instanceof SplashScene);
		// Three seconds covers the one-second splash timer with room to spare.
		run(3);
		System.out.println("Showing: " + scenes.getCurrentScene().getClass().getSimpleName());
		MenuSceneWrapper menu = (MenuSceneWrapper) scenes.getCurrentScene();
		MenuScene menuScene = field(menu, "mChildScene");
		List<IMenuItem> items = field(menuScene, "mMenuItems");
		// Each row holds an item id, then x, then y; the ids are 0, 1, 3 and 4, with no item for
		// 2.
		int[][] places = { { 0, 230, 390 }, { 1, 240, 210 }, { 3, 110, 210 }, { 4, 370, 210 } };
		assertEquals(places.length, items.size());
		for (int i = 0; i < places.length; i++) {
			assertEquals(places[i][0], items.get(i).getID());
			assertEquals(places[i][1], items.get(i).getX(), 0);
			assertEquals(places[i][2], items.get(i).getY(), 0);
		}
		// By this point the splash atlas has been unloaded.
		assertFalse(field(field(res, "splashTextureAtlas"), "mLoaded"));
	}

	@Test
	public void soundTogglesAndIsKept() {
		showMenu();
		MenuSceneWrapper menu = (MenuSceneWrapper) SceneManager.getInstance().getCurrentScene();
		// 240,210 is the sound item with id 1; since sound defaults to on, the first tap turns it
		// off.
		tap(240, 210);
		assertFalse(activity.isSound());
		assertTrue(menu.soundoff.isVisible());
		int selects = field(res.selectSound, "mPlayCount");
		activity.playSound(res.selectSound);
		// The unchanged play count shows that playSound skipped the muted sound.
		assertEquals(selects, (int) field(res.selectSound, "mPlayCount"));
		MusicPlayer.getInstance().play();
		assertFalse(res.music.isPlaying());
		// After the relaunch the menu must show the off state from the saved preference alone.
		launch();
		showMenu();
		menu = (MenuSceneWrapper) SceneManager.getInstance().getCurrentScene();
		assertFalse(activity.isSound());
		assertTrue(menu.soundoff.isVisible());
		tap(240, 210);
		assertTrue(activity.isSound());
		assertFalse(menu.soundoff.isVisible());
	}

	@Test
	public void leaderboardAndAchievementsShow() {
		showMenu();
		tap(110, 210);
		tap(370, 210);
		assertEquals(Arrays.asList(BaseActivity.LEADERBOARD, "achievements"), activity.games.shown);
	}

	@Test
	public void backOnTheMenuFinishes() {
		showMenu();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hiScoreIsKeptAndShownAtGameOver() {
		assertEquals(0, activity.getHiScore());
		activity.setHiScore(7);
		launch();
		assertEquals(7, activity.getHiScore());
		GameScene game = play();
		crash(game);
		// The game-over screen is up within 1.1 seconds of the crash.
		run(1.1);
		// The crash scores nothing, so the saved 7 is still the best shown.
		assertEquals("7", field(field(game, "hiText"), "mText").toString());
	}

	@Test
	public void achievementsUnlockUpToTheScoreAndScoresAreSubmitted() {
		activity.unlockAchievments(25);
		// A score of 25 reaches only the thresholds 10 and 25.
		assertEquals(new HashSet<String>(Arrays.asList("score_10", "score_25")), activity.games.unlocked);
		activity.addtoleaderboard(12);
		// The stub keeps scores as longs, so the expected value must be a Long.
		assertEquals(Long.valueOf(12), activity.games.bestScores.get(BaseActivity.LEADERBOARD));
	}
}
