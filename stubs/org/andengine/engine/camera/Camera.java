// Stand-in for AndEngine's Camera.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {

	private final float mInitialXMin, mInitialYMin, mWidth, mHeight;
	private float mXMin, mYMin;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mInitialXMin = pX;
		mInitialYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		reset();
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getYMax() { return mYMin + mHeight; }
	public float getCenterY() { return mYMin + mHeight / 2; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setChaseEntity(IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }
	public void setHUD(HUD pHUD) { mHUD = pHUD; }

	public void setCenter(float pCenterX, float pCenterY) {
		mXMin = pCenterX - mWidth / 2;
		mYMin = pCenterY - mHeight / 2;
	}

	/** Back to the bounds it was made with. */
	public void reset() {
		mXMin = mInitialXMin;
		mYMin = mInitialYMin;
	}

	public void onUpdate(float pSecondsElapsed) {
		// The HUD is never updated here, unlike AndEngine's Camera, which updates its HUD each
		// tick.
		if(mChaseEntity != null) {
			float[] center = mChaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}
}
