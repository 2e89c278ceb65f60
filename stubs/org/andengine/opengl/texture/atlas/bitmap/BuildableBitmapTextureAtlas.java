// Stand-in for AndEngine's BuildableBitmapTextureAtlas: build throws when a region is larger than the atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

	private final List<ITextureRegion> mTextureRegions = new ArrayList<ITextureRegion>();

	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pBitmapTextureFormat, pTextureOptions);
	}

	void addTextureRegion(ITextureRegion pTextureRegion) { mTextureRegions.add(pTextureRegion); }

	/**
	 * Ignores the builder and checks each region alone against the atlas size, while AndEngine
	 * packs all regions together, so regions that each fit can still fail there.
	 */
	public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		for(ITextureRegion textureRegion : mTextureRegions) {
			if(textureRegion.getWidth() > getWidth() || textureRegion.getHeight() > getHeight()) {
				throw new TextureAtlasBuilderException("A region of " + textureRegion.getWidth() + "x" + textureRegion.getHeight() + " does not fit the atlas.");
			}
		}
	}
}
