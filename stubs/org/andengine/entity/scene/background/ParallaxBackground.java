// Stand-in for AndEngine's ParallaxBackground.
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;

public class ParallaxBackground extends Background {

	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	private float mParallaxValue;

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void setParallaxValue(float pParallaxValue) { mParallaxValue = pParallaxValue; }
	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) { mParallaxEntities.add(pParallaxEntity); }

	@Override
	public void onDraw(Camera pCamera) {
		// Skips the colour fill AndEngine draws first through super.onDraw; only the layers are
		// visited.
		for(ParallaxEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onDraw(mParallaxValue, pCamera);
		}
	}

	public static class ParallaxEntity {

		protected final float mParallaxFactor;
		protected final IEntity mEntity;

		public ParallaxEntity(float pParallaxFactor, IEntity pEntity) {
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
		}

		/** Where a layer is offset by the parallax value; the stand-in draws nothing, so a plain layer stays. */
		public void onDraw(float pParallaxValue, Camera pCamera) {
		}
	}
}
