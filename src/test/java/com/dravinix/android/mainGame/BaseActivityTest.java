package com.dravinix.android.mainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
		run(3);
		System.out.println("Showing: " + scenes.getCurrentScene().getClass().getSimpleName());
		MenuSceneWrapper menu = (MenuSceneWrapper) scenes.getCurrentScene();
		MenuScene menuScene = field(menu, "mChildScene");
		List<IMenuItem> items = field(menuScene, "mMenuItems");
		int[][] places = { { 0, 230, 390 }, { 1, 240, 210 }, { 3, 110, 210 }, { 4, 370, 210 } };
		assertEquals(places.length, items.size());
		for (int i = 0; i < places.length; i++) {
			assertEquals(places[i][0], items.get(i).getID());
			assertEquals(places[i][1], items.get(i).getX(), 0);
			assertEquals(places[i][2], items.get(i).getY(), 0);
		}
		assertFalse(field(field(res, "splashTextureAtlas"), "mLoaded"));
	}
}
