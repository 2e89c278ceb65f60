// Stand-in for AndEngine's PhysicsFactory.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class PhysicsFactory {

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	/**
	 * Always uses the default ratio; AndEngine also has overloads that take a rotation and a
	 * custom ratio.
	 */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, float pWidth, float pHeight, BodyType pBodyType, FixtureDef pFixtureDef) {
		float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pCenterX / ratio, pCenterY / ratio);
		Body body = pPhysicsWorld.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(pWidth / 2 / ratio, pHeight / 2 / ratio);
		pFixtureDef.shape = shape;
		body.createFixture(pFixtureDef);
		shape.dispose();
		return body;
	}
}
