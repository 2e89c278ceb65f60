// Stand-in for AndEngine's PhysicsConnector.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public class PhysicsConnector {

	private final IEntity mEntity;
	private final Body mBody;

	public PhysicsConnector(IEntity pEntity, Body pBody) {
		mEntity = pEntity;
		mBody = pBody;
	}

	public Body getBody() { return mBody; }

	public void onUpdate() {
		Vector2 position = mBody.getPosition();
		mEntity.setPosition(position.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, position.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
	}
}
