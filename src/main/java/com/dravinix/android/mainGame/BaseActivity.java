/*
 * Hosts the engine and hands Android's back key, pause and resume to whatever scene SceneManager
 * currently shows. The engine calls onCreateEngineOptions, onCreateResources and onCreateScene in
 * that order, so only the splash graphics are loaded when the splash first appears. Sound and best
 * score live in the activity's private preferences and are read afresh on each call, so they
 * survive a relaunch; score and achievement calls pass straight to the games service.
 */
package com.dravinix.android.mainGame;

import ads.InterstitialAd;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import games.GamesService;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The only activity: a 480x800 camera, the splash then the menu, and the settings, scores and services that the
 * scenes call.
 */
public class BaseActivity extends BaseGameActivity {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	static final String LEADERBOARD = "hi_score";
	// A score at or above each threshold unlocks the achievement "score_" + threshold.
	static final int[] ACHIEVEMENT_SCORES = { 10, 25, 50, 100 };

	private Camera camera;
	final GamesService games = new GamesService();
	final InterstitialAd ad = new InterstitialAd();

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(camera);
	}

	@Override
	public void onCreateResources() {
		// Must come before any scene is built, because AbstractScene copies these references in
		// its field initialisers.
		ResourceManager.getInstance().create(this, getEngine(), camera, getVertexBufferObjectManager());
		ResourceManager.getInstance().loadSplashGraphics();
	}

	@Override
	public Scene onCreateScene() {
		return SceneManager.getInstance().showSplashScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so the activity never handles back itself; a scene
			// that should close the app must do so in onBackKeyPressed.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SceneManager.getInstance().getCurrentScene().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SceneManager.getInstance().getCurrentScene().onResume();
	}

	private SharedPreferences prefs() {
		return getPreferences(MODE_PRIVATE);
	}

	public boolean isSound() {
		// Sound is on when nothing has been saved yet.
		return prefs().getBoolean("sound", true);
	}

	public void setSound(boolean sound) {
		prefs().edit().putBoolean("sound", sound).apply();
	}

	public int getHiScore() {
		return prefs().getInt("hiScore", 0);
	}

	/**
	 * Overwrites without comparing, so callers must check that the new score is higher.
	 */
	public void setHiScore(int score) {
		prefs().edit().putInt("hiScore", score).apply();
	}

	public void playSound(Sound sound) {
		if (isSound()) {
			sound.play();
		}
	}

	public void addtoleaderboard(int score) {
		games.submitScore(LEADERBOARD, score);
	}

	public void showleaderboard() {
		games.showLeaderboard(LEADERBOARD);
	}

	public void showAchievments() {
		games.showAchievements();
	}

	/**
	 * Unlocks every threshold reached, not just the highest. A score of 25 unlocks score_10 and
	 * score_25 but not score_50, and lower thresholds are sent again on every later call.
	 */
	public void unlockAchievments(int score) {
		for (int threshold : ACHIEVEMENT_SCORES) {
			if (score >= threshold) {
				games.unlock("score_" + threshold);
			}
		}
	}

	public void showAds() {
		ad.show();
	}
}
