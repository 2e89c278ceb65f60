/*
 * Owns the one current scene and swaps it by destroying the old one before handing the new one to
 * the engine. The splash is returned rather than set, because the engine shows whatever
 * onCreateScene returns; a timer then loads everything else and moves on to the menu. The menu is
 * built once and shown again after each destroy, while every game is a fresh scene.
 */
package com.dravinix.android.mainGame;

import com.dravinix.android.scene.AbstractScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Singleton. Shows one scene at a time on the engine; the scene left is destroyed.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();
	// How long the splash shows before the rest loads.
	private static final float SPLASH_SECONDS = 1f;

	private AbstractScene currentScene;
	private MenuSceneWrapper menuScene;

	private SceneManager() {
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the splash for the engine to show first; after SPLASH_SECONDS loads fonts, audio and game graphics,
	 * builds the menu once and shows it.
	 */
	public AbstractScene showSplashScene() {
		final ResourceManager res = ResourceManager.getInstance();
		currentScene = new SplashScene();
		currentScene.populate();
		res.engine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistered first so that loading runs only once rather than again every
				// second.
				res.engine.unregisterUpdateHandler(pTimerHandler);
				res.loadFont();
				res.loadGameAudio();
				res.loadMenuGraphics();
				res.loadGameGraphics();
				menuScene = new MenuSceneWrapper();
				menuScene.populate();
				showMenuScene();
				// Only after the menu has replaced the splash, so the splash is no longer showing
				// when its textures go.
				res.unloadSplashGraphics();
			}
		}));
		return currentScene;
	}

	public void showMenuScene() {
		setCurrentScene(menuScene);
	}

	public void showGameScene() {
		final GameScene gameScene = new GameScene();
		gameScene.populate();
		setCurrentScene(gameScene);
	}

	private void setCurrentScene(AbstractScene scene) {
		if (currentScene != null) {
			currentScene.destroy();
		}
		currentScene = scene;
		ResourceManager.getInstance().engine.setScene(scene);
	}

	public AbstractScene getCurrentScene() {
		return currentScene;
	}
}
