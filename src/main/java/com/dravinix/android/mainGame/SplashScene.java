/*
 * Shows the loading image from ResourceManager.loadSplashGraphics at 60 % scale, on the same light
 * grey background as the menu; pausing and resuming do nothing.
 */
package com.dravinix.android.mainGame;

import com.dravinix.android.scene.AbstractScene;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends AbstractScene{

	@Override
	public void populate() {

		getBackground().setColor(0.94118f, 0.94118f, 0.94118f);


		final Sprite splashSprite = new Sprite(240, 400, res.splashTextureRegion, vbom);
		splashSprite.setScale(0.6f);
		attachChild(splashSprite);
	}

	@Override
	public void onPause() {
		
		
	}

	@Override
	public void onResume() {
		
	}

	


}
