// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: sizes regions from the PNG header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	/**
	 * pX and pY are ignored here, while AndEngine places the region at that spot in the atlas.
	 */
	public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) { return createTiledFromAsset(pAtlas, pContext.getAssets(), pAssetPath, 1, 1); }
	public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath, int pX, int pY) { return createTiledFromAsset(pAtlas, pAssetManager, pAssetPath, 1, 1); }
	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) { return createTiledFromAsset(pAtlas, pContext.getAssets(), pAssetPath, 1, 1); }
	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath) { return createTiledFromAsset(pAtlas, pAssetManager, pAssetPath, 1, 1); }

	/** Reads the width and height from the PNG header (IHDR, bytes 16 to 23) and splits them in columns and rows. */
	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath, int pTileColumns, int pTileRows) {
		try(DataInputStream in = new DataInputStream(pAssetManager.open(sAssetBasePath + pAssetPath))) {
			in.skipBytes(16);
			TextureRegion textureRegion = new TextureRegion(in.readInt() / pTileColumns, in.readInt() / pTileRows);
			if(pAtlas instanceof BuildableBitmapTextureAtlas) {
				((BuildableBitmapTextureAtlas) pAtlas).addTextureRegion(textureRegion);
			}
			return textureRegion;
		} catch(IOException e) {
			throw new IllegalArgumentException("Could not load " + sAssetBasePath + pAssetPath, e);
		}
	}
}
