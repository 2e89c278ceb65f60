// Stand-in for AndEngine's FontFactory.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		try {
			// Only checks that the asset opens; AndEngine builds the font from these arguments.
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch(IOException e) {
			throw new IllegalArgumentException("Could not load " + sAssetBasePath + pAssetPath, e);
		}
		return new Font();
	}
}
