// Stand-in for AndEngine's IEntity.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

/**
 * Declares only a few of the methods in AndEngine's IEntity.
 */
public interface IEntity {
	float getX();
	float getY();
	void setY(float pY);
	float getWidth();
	float getHeight();
	void setPosition(float pX, float pY);
	void setScale(float pScale);
	boolean isVisible();
	boolean detachSelf();
	void registerEntityModifier(IEntityModifier pEntityModifier);
	float[] getSceneCenterCoordinates();
}
