// Stand-in for AndEngine's LoopEntityModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		mEntityModifier.onUpdate(pSecondsElapsed, pItem);
		if(mEntityModifier.isFinished()) {
			// Drops time left over past the end of a loop; AndEngine's carries it into the next.
			mEntityModifier.reset();
		}
	}

	@Override
	public boolean isFinished() { return false; }

	@Override
	public void reset() { mEntityModifier.reset(); }
}
