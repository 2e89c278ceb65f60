// Stand-in for AndEngine's AlphaParticleModifier.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {

	/**
	 * Ignores its arguments; AndEngine's fades each particle over that time span.
	 */
	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
	}
}
