/*
 * Moves the climbing block only by rewriting its body's linear velocity: jump and turnLeft replace
 * the x part and setClimbSpeed replaces the y part, each keeping the other. hit and dead are plain
 * flags read by other code; MyContactListener sets hit, and it stops setting it once die has run.
 */
package com.dravinix.android.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The climbing block. It moves only by the velocities set here: a climb set by setClimbSpeed and a fixed
 * sideways speed.
 */
public class Player extends TiledSprite implements CollidableEntity {

	public static final String TYPE = "Player";
	// Sideways speed of a steer, in metres a second.
	private static final float SIDE_SPEED = 12f;

	/**
	 * Public, and read directly by the tests. It is null until setBody, so jump, turnLeft and
	 * setClimbSpeed throw NullPointerException if called before it is set.
	 */
	public Body body;
	private boolean hit;
	private boolean dead;

	public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Steers toward the given scene x, keeping the climb. */
	public void jump(float x) {
		// Only the side matters: a target left of the sprite's x gives -12, and anything else,
		// including an equal x, gives +12. The distance never scales the speed.
		body.setLinearVelocity(x < getX() ? -SIDE_SPEED : SIDE_SPEED, body.getLinearVelocity().y);
	}

	public void turnLeft() {
		body.setLinearVelocity(-SIDE_SPEED, body.getLinearVelocity().y);
	}

	/** Sets the climb speed, keeping the sideways one. */
	public void setClimbSpeed(float speed) {
		body.setLinearVelocity(body.getLinearVelocity().x, speed);
	}

	public boolean isHit() {
		return hit;
	}

	public void setHit(boolean hit) {
		this.hit = hit;
	}

	public void notHit() {
		hit = false;
	}

	/**
	 * Only sets the flag; the body keeps whatever velocity it has.
	 */
	public void die() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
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
