/*
 * Overrides how a parallax layer is drawn so it moves only vertically.
 */
package com.dravinix.android.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;

/**
 * A parallax layer that moves up and down: its offset is the parallax value times the factor, wrapped to the
 * layer's height.
 */
public class VerticalParallaxEntity extends ParallaxEntity {

	public VerticalParallaxEntity(float parallaxFactor, IEntity entity) {
		super(parallaxFactor, entity);
	}

	@Override
	public void onDraw(float parallaxValue, Camera camera) {
		// Java's % keeps the sign, so a value of -1000 with factor 1 and height 800 gives -200,
		// not 600. The layer's y therefore stays strictly between minus and plus its height.
		mEntity.setY((parallaxValue * mParallaxFactor) % mEntity.getHeight());
	}
}
