// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier implements IEntityModifier {

	private final float mDuration, mFromScale, mToScale;
	private float mSecondsElapsed;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		mDuration = pDuration;
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		// Linear only; AndEngine's ScaleModifier can also take an ease function and a listener.
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		pItem.setScale(mFromScale + (mToScale - mFromScale) * mSecondsElapsed / mDuration);
	}

	@Override
	public boolean isFinished() { return mSecondsElapsed >= mDuration; }

	@Override
	public void reset() { mSecondsElapsed = 0; }
}
