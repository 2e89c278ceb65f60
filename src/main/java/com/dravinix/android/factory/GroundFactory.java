/*
 * Builds static wall sprites, each paired with a Box2D box body in a shared physics world. create
 * must supply the world and vertex buffer manager before createEnemy runs, because both fields
 * start null.
 */
package com.dravinix.android.factory;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dravinix.android.entity.Ground;
import com.dravinix.android.mainGame.ResourceManager;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GroundFactory {
	
	/**
	 * Zero density, elasticity and friction and not a sensor, so walls stop bodies without
	 * bouncing or slowing them by friction.
	 */
	public static final FixtureDef ENEMY_FIXTURE = PhysicsFactory.createFixtureDef( 0, 0, 0, false);
	
	private static GroundFactory INSTANCE = new GroundFactory();
	private PhysicsWorld physicsWorld;
	private VertexBufferObjectManager vbom;
	
	private GroundFactory(){
		// do nothing
	}
	
	public static GroundFactory getInstance(){
		return INSTANCE;
	}
	
	public void create(PhysicsWorld physicsWorld, VertexBufferObjectManager vbom){
		this.physicsWorld = physicsWorld;
		this.vbom = vbom;
	}
	
	public Ground createEnemy(final float x, final float y) {
			
		ResourceManager.getInstance().wallsTextureRegion.setTextureHeight(999999);
			
			final Ground enemy = new Ground(x, y,ResourceManager.getInstance().wallsTextureRegion, vbom);
			// (x, y) is the wall's bottom-left corner.
			enemy.setAnchorCenter(0, 0);
			
			// The sprite is anchored at its corner but Box2D boxes are centred, so the body goes
			// at the sprite's scene centre; e.g. a 20 by 800 wall at (0, 0) gets a body centred at
			// (10, 400).
			float[] sceneCenterCoordinates = enemy.getSceneCenterCoordinates();
			final float centerX = sceneCenterCoordinates[0];
			final float centerY = sceneCenterCoordinates[1];
			final Body enemyBody = PhysicsFactory.createBoxBody(physicsWorld, centerX, centerY, enemy.getWidth(), enemy.getHeight(), BodyDef.BodyType.StaticBody, ENEMY_FIXTURE);
			enemyBody.setUserData(enemy);
			// The static body never moves, so the connector leaves the corner-anchored sprite where it is.
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(enemy, enemyBody, false, false));
			// The z-index only takes effect once the parent sorts its children.
			enemy.setZIndex(10);
			enemy.setBody(enemyBody);
			enemy.setCullingEnabled(true);
			return enemy;
	}
	
}
