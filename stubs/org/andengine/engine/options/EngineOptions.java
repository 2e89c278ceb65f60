// Stand-in for AndEngine's EngineOptions.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions {

	private final Camera mCamera;

	/**
	 * Takes only the camera; AndEngine's also takes fullscreen, orientation and a resolution
	 * policy.
	 */
	public EngineOptions(Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }
}
