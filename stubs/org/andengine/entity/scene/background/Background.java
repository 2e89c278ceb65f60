// Stand-in for AndEngine's Background.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.util.adt.color.Color;

public class Background {

	private Color mColor;

	public Background(float pRed, float pGreen, float pBlue) {
		setColor(pRed, pGreen, pBlue);
	}

	public void setColor(float pRed, float pGreen, float pBlue) { mColor = new Color(pRed, pGreen, pBlue); }

	/**
	 * Empty here; AndEngine's clears the screen with the colour.
	 */
	public void onDraw(Camera pCamera) {
	}
}
