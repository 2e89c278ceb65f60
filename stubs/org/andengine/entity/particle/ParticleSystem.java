// Stand-in for AndEngine's ParticleSystem: emits at its rate up to its maximum; holds its initializers and modifiers.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

public class ParticleSystem<T extends IEntity> extends Entity {

	private final IEntityFactory<T> mEntityFactory;
	private final PointParticleEmitter mParticleEmitter;
	private final float mRate;
	private final int mParticlesMaximum;
	/**
	 * Stored but never applied, so particles neither move, fade nor turn.
	 */
	private final List<Object> mParticleInitializersAndModifiers = new ArrayList<Object>();
	private float mParticlesDue;
	private int mParticlesEmitted;

	public ParticleSystem(IEntityFactory<T> pEntityFactory, PointParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum) {
		mEntityFactory = pEntityFactory;
		mParticleEmitter = pParticleEmitter;
		// Uses the midpoint; AndEngine picks a random rate between the two bounds.
		mRate = (pRateMinimum + pRateMaximum) / 2;
		mParticlesMaximum = pParticlesMaximum;
	}

	public void addParticleInitializer(VelocityParticleInitializer<T> pParticleInitializer) { mParticleInitializersAndModifiers.add(pParticleInitializer); }
	public void addParticleModifier(IParticleModifier<T> pParticleModifier) { mParticleInitializersAndModifiers.add(pParticleModifier); }

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for(mParticlesDue += mRate * pSecondsElapsed; mParticlesDue >= 1 && mParticlesEmitted < mParticlesMaximum; mParticlesDue--) {
			attachChild(mEntityFactory.create(mParticleEmitter.getCenterX(), mParticleEmitter.getCenterY()));
			mParticlesEmitted++;
		}
	}
}
