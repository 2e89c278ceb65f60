// Stand-in for AndEngine's RotationParticleModifier.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class RotationParticleModifier<T extends IEntity> implements IParticleModifier<T> {

	/**
	 * Ignores its arguments; AndEngine's turns each particle over that time span.
	 */
	public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
	}
}
