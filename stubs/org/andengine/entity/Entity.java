// Stand-in for AndEngine's Entity.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {

	private float mX, mY, mWidth, mHeight;
	private float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	private float mScale = 1;
	private Color mColor = new Color(1, 1, 1);
	private boolean mVisible = true, mIgnoreUpdate, mCullingEnabled;
	private int mZIndex;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		setSize(pWidth, pHeight);
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setY(float pY) { mY = pY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	public void setCullingEnabled(boolean pCullingEnabled) { mCullingEnabled = pCullingEnabled; }
	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public void setScale(float pScale) { mScale = pScale; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY) {
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	/**
	 * Keeps the given Color object itself, where AndEngine's Entity copies its values.
	 */
	public void setColor(Color pColor) { mColor = pColor; }
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { setColor(new Color(pRed, pGreen, pBlue, pAlpha)); }

	/** The centre of this entity in its scene, going up through its parents (scaled about the anchor). */
	public float[] getSceneCenterCoordinates() {
		float x = mWidth * 0.5f;
		float y = mHeight * 0.5f;
		for(Entity entity = this; entity != null; entity = entity.mParent) {
			// Rotation and skew are not applied here, as this stub keeps neither.
			x = entity.mX + (x - entity.mWidth * entity.mAnchorCenterX) * entity.mScale;
			y = entity.mY + (y - entity.mHeight * entity.mAnchorCenterY) * entity.mScale;
		}
		return new float[] { x, y };
	}

	public void attachChild(IEntity pEntity) {
		Entity child = (Entity) pEntity;
		// Silently moves a child that already has a parent; AndEngine's attachChild throws in that
		// case.
		child.detachSelf();
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachSelf() {
		if(mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void detachChildren() {
		for(Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(Entity pA, Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public void onUpdate(float pSecondsElapsed) {
		if(!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Works on copies, so that a handler or a child may unregister or detach itself from inside. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for(IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if(modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for(IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for(Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
