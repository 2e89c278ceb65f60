package com.dravinix.android.mainGame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void showMenu() {
		run(1.5);
	}

	protected GameScene play() {
		showMenu();
		tap(230, 390);
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	/** A tap, down then up, at camera coordinates (0..480 right, 0..800 up). */
	protected void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float px = x / 480 * view.getWidth();
		float py = (1 - y / 800) * view.getHeight();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, px, py, 0));
		}
		run(0.02);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object object, String name) {
		return (T) ReflectionHelpers.getField(object, name);
	}
}
