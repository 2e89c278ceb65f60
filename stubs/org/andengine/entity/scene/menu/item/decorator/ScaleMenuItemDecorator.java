// Stand-in for AndEngine's ScaleMenuItemDecorator.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator extends Entity implements IMenuItem {

	private final IMenuItem mMenuItem;

	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		// Ignores both scales; AndEngine's decorator scales the wrapped item when selected.
		super(pMenuItem.getX(), pMenuItem.getY(), pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
	}

	@Override
	public int getID() { return mMenuItem.getID(); }
}
