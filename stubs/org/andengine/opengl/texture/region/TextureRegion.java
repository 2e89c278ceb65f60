// Stand-in for AndEngine's texture.
package org.andengine.opengl.texture.region;

/**
 * Unlike AndEngine's TextureRegion, this one also acts as a tiled region.
 */
public class TextureRegion implements ITiledTextureRegion {

	private final float mWidth;
	private float mHeight;

	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() { return mWidth; }

	@Override
	public float getHeight() { return mHeight; }

	@Override
	public void setTextureHeight(float pTextureHeight) { mHeight = pTextureHeight; }
}
