// Stand-in for AndEngine's MenuScene: a tap on a visible item calls the listener; items sit in camera coordinates.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {

	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
	}

	/** The stand-in lays nothing out: its callers place the items. */
	public void buildAnimations() {
	}

	/**
	 * Ignored here; in AndEngine it decides whether the scene's background is drawn.
	 */
	public void setBackgroundEnabled(boolean pBackgroundEnabled) {
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) { mOnMenuItemClickListener = pOnMenuItemClickListener; }

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if(!isVisible()) {
			return false;
		}
		float x = pSceneTouchEvent.getX() - mCamera.getXMin();
		float y = pSceneTouchEvent.getY() - mCamera.getYMin();
		IMenuItem touched = null;
		for(IMenuItem menuItem : mMenuItems) {
			if(menuItem.isVisible() && Math.abs(x - menuItem.getX()) <= menuItem.getWidth() / 2 && Math.abs(y - menuItem.getY()) <= menuItem.getHeight() / 2) {
				touched = menuItem;
			}
		}
		if(pSceneTouchEvent.isActionDown()) {
			mSelectedMenuItem = touched;
		} else if(pSceneTouchEvent.isActionUp() && touched != null && touched == mSelectedMenuItem && mOnMenuItemClickListener != null) {
			mSelectedMenuItem = null;
			return mOnMenuItemClickListener.onMenuItemClicked(this, touched, x, y);
		}
		return touched != null;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
