// Stand-in for AndEngine's SequenceEntityModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if(!isFinished()) {
			mEntityModifiers[mCurrentIndex].onUpdate(pSecondsElapsed, pItem);
			if(mEntityModifiers[mCurrentIndex].isFinished()) {
				// Time left over after a child finishes is dropped; AndEngine's sequence hands it
				// to the next child in the same update.
				mCurrentIndex++;
			}
		}
	}

	@Override
	public boolean isFinished() { return mCurrentIndex == mEntityModifiers.length; }

	@Override
	public void reset() {
		mCurrentIndex = 0;
		for(IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
