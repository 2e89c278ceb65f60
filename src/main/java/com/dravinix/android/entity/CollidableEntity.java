/*
 * Declares what the collision code needs from a scene entity: a type string and a Box2D body that
 * can be read and replaced.
 */
package com.dravinix.android.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public interface CollidableEntity extends IEntity {  
  String getType();
  Body getBody();
  void setBody(Body body);
}
