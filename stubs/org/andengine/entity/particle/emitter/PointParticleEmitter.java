// Stand-in for AndEngine's PointParticleEmitter.
package org.andengine.entity.particle.emitter;

/**
 * Keeps the point but gives no particle positions.
 */
public class PointParticleEmitter {

	private final float mCenterX, mCenterY;

	public PointParticleEmitter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCenterX() { return mCenterX; }
	public float getCenterY() { return mCenterY; }
}
