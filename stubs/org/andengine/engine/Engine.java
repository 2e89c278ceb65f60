// Stand-in for AndEngine's Engine: ticks about 60 times a second on the main Looper while started; draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {

	private static final long TICK_MILLISECONDS = 1000 / 60;

	private final Camera mCamera;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTickMilliseconds;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Ticks through a Handler on the main thread; AndEngine's Engine updates on its own
			// update thread and renders on the GL thread.
			long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTickMilliseconds) / 1000f);
			Engine.this.mLastTickMilliseconds = now;
			Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	};

	public Engine(Camera pCamera) {
		mCamera = pCamera;
	}

	public void setScene(Scene pScene) { mScene = pScene; }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public void start() {
		stop();
		mLastTickMilliseconds = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLISECONDS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	private void onUpdate(float pSecondsElapsed) {
		for(IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if(mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
		if(mScene != null) {
			// Draws nothing, unlike AndEngine, which draws the background in its render pass.
			mScene.getBackground().onDraw(mCamera);
		}
	}

	/** Takes a touch in camera coordinates and hands it to the scene in scene coordinates. */
	public void onTouchEvent(int pAction, float pCameraX, float pCameraY) {
		if(mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(pAction, mCamera.getXMin() + pCameraX, mCamera.getYMin() + pCameraY));
		}
	}
}
