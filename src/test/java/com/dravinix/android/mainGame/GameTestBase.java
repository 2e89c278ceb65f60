/*
 * Lets tests act like a player: launch builds and sets up a real activity before each test, run
 * advances the paused main Looper by simulated time so engine frames and timers fire, and tap and
 * back send real input events. steer, climb and crash build on these to play the game, aiming at
 * the next pair every frame, and field reads private state by reflection.
 */
package com.dravinix.android.mainGame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dravinix.android.entity.Platform;
import com.dravinix.android.entity.Player;

import java.time.Duration;
import java.util.LinkedList;
import java.util.Random;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts BaseActivity as the program does and drives it as a player would: time through the main Looper, taps on its
 * view in camera coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected BaseActivity activity;
	protected final ResourceManager res = ResourceManager.getInstance();

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	protected void run(double seconds) {
		// Fractions of a millisecond are dropped, so 1/60 of a second runs 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void showMenu() {
		// 1.5 seconds covers the one-second splash timer and the menu build that follows it.
		run(1.5);
	}

	protected GameScene play() {
		showMenu();
		tap(230, 390);
		GameScene game = (GameScene) SceneManager.getInstance().getCurrentScene();
		// A fixed layout of the pairs after the first, so that each run plays the same.
		game.rand = new Random(7);
		return game;
	}

	/** A tap, down then up, at camera coordinates (0..480 right, 0..800 up). */
	protected void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera coordinates to view pixels and flips y, since the view's y grows downward:
		// on an 800-pixel-tall view, camera y 210 becomes 590.
		float px = x / 480 * view.getWidth();
		float py = (1 - y / 800) * view.getHeight();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Down and up are sent back to back with no time between them, each stamped with the
			// current uptime.
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, px, py, 0));
		}
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Plays frame by frame for at most the given seconds, while the block is in the scene, each frame steering toward
	 * the x of the next pair's left platform plus the offset.
	 */
	protected void steer(GameScene game, float offset, double seconds) {
		Player player = field(game, "player");
		// Stops early once the block is detached, which is how crash knows the hit has been
		// handled; at 60 frames a second, 5 seconds is at most 300 frames.
		for (int frame = 0; frame < seconds * 60 && field(player, "mParent") != null; frame++) {
			LinkedList<Platform> next = field(game, "platformsToScore");
			// Aims only at the first platform still in platformsToScore, turned from scene x into
			// camera x by subtracting the camera's left edge.
			tap(next.getFirst().getX() + offset - res.camera.getXMin(), 400);
			run(1 / 60.0);
		}
	}

	/** Steers through the gaps. */
	protected void climb(GameScene game, double seconds) {
		// Aims half of gap2 to the right of the next left platform.
		steer(game, game.gap2 / 2, seconds);
	}

	/** Steers into the next left platform until the block hits it and is removed. */
	protected void crash(GameScene game) {
		// Offset 0 aims straight at the left platform, with 5 seconds as the limit if no hit
		// comes.
		steer(game, 0, 5);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object object, String name) {
		// The cast is unchecked, so a wrong expected type fails with ClassCastException where the
		// value is used, not here.
		return (T) ReflectionHelpers.getField(object, name);
	}
}
