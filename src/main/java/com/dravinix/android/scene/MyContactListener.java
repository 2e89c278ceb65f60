/*
 * Watches the physics world for the player's contacts and turns a touch with a platform or wall
 * into the hit flag. It only sets that flag: nothing here stops the body or ends the run, and the
 * flag is never cleared.
 */
package com.dravinix.android.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.dravinix.android.entity.Ground;
import com.dravinix.android.entity.Platform;
import com.dravinix.android.entity.Player;

/**
 * Marks the player hit when its body touches a platform or the ground, unless it is already dead. The bodies are
 * told apart by their user data, which the factories set to their entities.
 */
public class MyContactListener implements ContactListener {

	private final Player player;

	public MyContactListener(Player player) {
		this.player = player;
	}

	@Override
	public void beginContact(Contact contact) {
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		// Box2D gives the two fixtures in no set order, so the player may be either one. If
		// neither is the player, other is null and the instanceof tests below fail.
		Object other = a == player ? b : b == player ? a : null;
		// Contacts with anything else, and every contact after die, are ignored.
		if ((other instanceof Platform || other instanceof Ground) && !player.isDead()) {
			player.setHit(true);
		}
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
