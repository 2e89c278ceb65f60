// Stand-in for AndEngine's IParticleModifier.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public interface IParticleModifier<T extends IEntity> {
}
