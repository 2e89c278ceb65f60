// Stand-in for AndEngine's PhysicsConnector.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public class PhysicsConnector {

	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;

	public PhysicsConnector(IEntity pEntity, Body pBody) {
		this(pEntity, pBody, true, true);
	}

	/** Rotation is not kept by the stand-in, so pUpdateRotation has no effect. */
	public PhysicsConnector(IEntity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
	}

	public Body getBody() { return mBody; }

	public void onUpdate() {
		if(!mUpdatePosition) {
			return;
		}
		// Always uses the default ratio; AndEngine's connector can also take its own
		// pixel-to-meter ratio.
		Vector2 position = mBody.getPosition();
		mEntity.setPosition(position.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, position.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
	}
}
