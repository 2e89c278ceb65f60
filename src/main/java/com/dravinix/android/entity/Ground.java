/*
 * Binds a plain sprite to a Box2D body so one object serves for both drawing and collision. The
 * body is supplied afterwards through setBody, and getType gives a fixed tag that every wall
 * shares.
 */
package com.dravinix.android.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A wall made by GroundFactory; touching it ends the run.
 */
public class Ground extends Sprite implements CollidableEntity {

	public static final String TYPE = "Ground";

	/**
	 * Stays null until setBody runs, because the constructor creates no body.
	 */
	private Body body;

	public Ground(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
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
