// Stand-in for AndEngine's FixedStepPhysicsWorld.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

	private final float mTimeStep;
	private final int mMaximumStepsPerUpdate;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(int pStepsPerSecond, int pMaximumStepsPerUpdate, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1.0f / pStepsPerSecond;
		mMaximumStepsPerUpdate = pMaximumStepsPerUpdate;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		for(int steps = 0; steps < mMaximumStepsPerUpdate && mSecondsElapsedAccumulator >= mTimeStep; steps++) {
			step(mTimeStep);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
	}
}
