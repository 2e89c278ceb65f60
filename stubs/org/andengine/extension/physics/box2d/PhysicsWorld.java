// Stand-in for AndEngine's PhysicsWorld, over a real Box2D World.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

	/** Pixels a metre. */
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final World mWorld;
	private final int mVelocityIterations, mPositionIterations;
	private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		step(pSecondsElapsed);
	}

	protected void step(float pSeconds) {
		mWorld.step(pSeconds, mVelocityIterations, mPositionIterations);
		for(PhysicsConnector physicsConnector : mPhysicsConnectors) {
			physicsConnector.onUpdate();
		}
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) { mPhysicsConnectors.add(pPhysicsConnector); }
	public void clearPhysicsConnectors() { mPhysicsConnectors.clear(); }
	public void setContactListener(ContactListener pContactListener) { mWorld.setContactListener(pContactListener); }
	public void clearForces() { mWorld.clearForces(); }
	public Body createBody(BodyDef pBodyDef) { return mWorld.createBody(pBodyDef); }

	/** A fresh iterator over the bodies at the time of the call. */
	public Iterator<Body> getBodies() {
		Array<Body> bodies = new Array<Body>();
		mWorld.getBodies(bodies);
		return bodies.iterator();
	}

	/** Drops the body's connectors too, so that no step reads a destroyed body. */
	public void destroyBody(Body pBody) {
		// AndEngine's destroyBody only destroys the body and leaves its connectors registered.
		for(Iterator<PhysicsConnector> iterator = mPhysicsConnectors.iterator(); iterator.hasNext();) {
			if(iterator.next().getBody() == pBody) {
				iterator.remove();
			}
		}
		mWorld.destroyBody(pBody);
	}
}
