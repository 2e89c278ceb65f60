// Stand-in for AndEngine's RepeatingSpriteBackground.
package org.andengine.entity.scene.background;

public class RepeatingSpriteBackground {
}
