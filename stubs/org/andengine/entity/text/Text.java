// Stand-in for AndEngine's Text.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private final TextOptions mTextOptions;
	private CharSequence mText;
	private AutoWrap mAutoWrap;
	private float mAutoWrapWidth;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Size stays zero; AndEngine's Text sizes itself from the font and text.
		super(pX, pY, 0, 0);
		mText = pText;
		mTextOptions = pTextOptions;
	}

	public void setText(CharSequence pText) { mText = pText; }
	public void setAutoWrap(AutoWrap pAutoWrap) { mAutoWrap = pAutoWrap; }
	public void setAutoWrapWidth(float pAutoWrapWidth) { mAutoWrapWidth = pAutoWrapWidth; }
}
