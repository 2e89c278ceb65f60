// Stand-in for AndEngine's VelocityParticleInitializer.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> {

	/**
	 * Ignores all four velocities; AndEngine's gives each particle a random velocity within them.
	 */
	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
	}
}
