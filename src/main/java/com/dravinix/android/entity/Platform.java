/*
 * A tiled sprite paired with a Box2D body that arrives later through setBody. PlatformFactory
 * builds that body, links it back here by user data and a physics connector, and then stores it in
 * this field.
 */
package com.dravinix.android.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One platform of a pair; touching it ends the run.
 */
public class Platform extends TiledSprite implements CollidableEntity {

	public static final String TYPE = "Platform";

	/**
	 * Null until the factory calls setBody, so getBody returns null on a platform built by hand.
	 */
	private Body body;

	public Platform(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public void setBody(Body body) {
		this.body = body;
	}
}
