// Stand-in for AndEngine's Font.
package org.andengine.opengl.font;

public class Font {

	/**
	 * Empty in this stub, unlike AndEngine's Font, whose load loads the font.
	 */
	public void load() {
	}
}
