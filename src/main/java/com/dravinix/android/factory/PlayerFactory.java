/*
 * Builds the climbing block: a dynamic box body of the sprite's size in the world given to create,
 * tied to the sprite by a connector and by user data. Density 1 gives the body mass, so gravity
 * and velocity act on it normally. Zero friction and elasticity mean it neither drags along nor
 * bounces off what it touches. create must run first, or the world and buffer manager are null.
 */
package com.dravinix.android.factory;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dravinix.android.entity.Player;
import com.dravinix.android.mainGame.ResourceManager;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Singleton. Call create() with the scene's physics world and buffer manager before createPlayer().
 */
public class PlayerFactory {

	/**
	 * Density 1, no elasticity or friction, not a sensor.
	 */
	public static final FixtureDef PLAYER_FIXTURE = PhysicsFactory.createFixtureDef(1, 0, 0, false);

	private static PlayerFactory INSTANCE = new PlayerFactory();
	private PhysicsWorld physicsWorld;
	private VertexBufferObjectManager vbom;

	private PlayerFactory() {
		// do nothing
	}

	public static PlayerFactory getInstance() {
		return INSTANCE;
	}

	public void create(PhysicsWorld physicsWorld, VertexBufferObjectManager vbom) {
		this.physicsWorld = physicsWorld;
		this.vbom = vbom;
	}

	public Player createPlayer(float x, float y) {
		Player player = new Player(x, y, ResourceManager.getInstance().playerTextureRegion, vbom);
		// Dynamic, unlike the platforms, so gravity and contacts move it as well as the velocities
		// that Player sets.
		Body playerBody = PhysicsFactory.createBoxBody(physicsWorld, x, y, player.getWidth(), player.getHeight(), BodyDef.BodyType.DynamicBody, PLAYER_FIXTURE);
		// User data lets contact handling map the body back to its Player.
		playerBody.setUserData(player);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(player, playerBody));
		// Draws above platforms at 10 once the scene sorts its children.
		player.setZIndex(20);
		player.setBody(playerBody);
		return player;
	}
}
