/*
 * Builds each platform as a sprite and body pair: a box body sized to the texture in the world
 * given to create, a connector that moves the sprite with the body, user data pointing back at the
 * sprite, and a z index of 10. Static and moving platforms share one path and differ only in body
 * type and sideways speed. create must run first, because physicsWorld and vbom are null before
 * it.
 */
package com.dravinix.android.factory;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dravinix.android.entity.Platform;
import com.dravinix.android.mainGame.ResourceManager;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Singleton. Call create() with the scene's physics world and buffer manager before making platforms.
 */
public class PlatformFactory {

	/**
	 * Zero density, elasticity and friction, not a sensor; every Platform body shares this definition.
	 */
	public static final FixtureDef PLATFORM_FIXTURE = PhysicsFactory.createFixtureDef(0, 0, 0, false);

	/**
	 * Built once when the class loads. create may be called again; platforms made afterwards then
	 * go into the new world, and earlier ones stay where they were.
	 */
	private static PlatformFactory INSTANCE = new PlatformFactory();
	private PhysicsWorld physicsWorld;
	private VertexBufferObjectManager vbom;

	private PlatformFactory() {
		// do nothing
	}

	public static PlatformFactory getInstance() {
		return INSTANCE;
	}

	public void create(PhysicsWorld physicsWorld, VertexBufferObjectManager vbom) {
		this.physicsWorld = physicsWorld;
		this.vbom = vbom;
	}

	public Platform createPlatform(float x, float y) {
		return createPlatform(x, y, BodyDef.BodyType.StaticBody, 0);
	}

	/** A platform that moves sideways at the given speed, in metres a second. */
	public Platform createMovingPlatform(float x, float y, float speed) {
		return createPlatform(x, y, BodyDef.BodyType.KinematicBody, speed);
	}

	private Platform createPlatform(float x, float y, BodyDef.BodyType type, float speed) {
		Platform platform = new Platform(x, y, ResourceManager.getInstance().platformTextureRegion, vbom);
		Body platformBody = PhysicsFactory.createBoxBody(physicsWorld, x, y, platform.getWidth(), platform.getHeight(), type, PLATFORM_FIXTURE);
		// Box2D ignores velocity on a static body, and static platforms pass 0 anyway. So this
		// line only matters for kinematic ones, which then slide at a constant speed, unmoved by
		// gravity or contacts.
		platformBody.setLinearVelocity(speed, 0);
		// User data lets contact handling map the body back to its Platform.
		platformBody.setUserData(platform);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(platform, platformBody));
		// Between the default 0 and the player's 20. Like any AndEngine z index, it only changes
		// draw order once the parent sorts its children.
		platform.setZIndex(10);
		platform.setBody(platformBody);
		return platform;
	}
}
