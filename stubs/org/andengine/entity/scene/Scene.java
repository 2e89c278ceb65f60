// Stand-in for AndEngine's Scene.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private Background mBackground = new Background(0, 0, 0);
	private Scene mChildScene;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Background getBackground() { return mBackground; }
	public void setBackground(Background pBackground) { mBackground = pBackground; }
	public void setChildScene(Scene pChildScene) { mChildScene = pChildScene; }
	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) { mOnSceneTouchListener = pOnSceneTouchListener; }

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if(mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		// Has no touch areas; AndEngine's Scene also offers the touch to registered touch areas.
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}
}
