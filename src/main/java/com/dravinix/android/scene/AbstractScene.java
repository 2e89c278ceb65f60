/*
 * Gives every scene the shared engine, activity, buffer manager and camera, plus the hooks that
 * SceneManager and BaseActivity call. populate runs once after construction, onPause and onResume
 * follow the activity, and destroy runs when the scene is replaced.
 */
package com.dravinix.android.scene;

import com.dravinix.android.mainGame.BaseActivity;
import com.dravinix.android.mainGame.ResourceManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene. The references are taken from ResourceManager when the scene is made, so create must have
 * run first.
 */
public abstract class AbstractScene extends Scene {

	protected ResourceManager res = ResourceManager.getInstance();
	protected Engine engine = res.engine;
	protected BaseActivity activity = res.activity;
	protected VertexBufferObjectManager vbom = res.vbom;
	protected Camera camera = res.camera;

	public abstract void populate();

	public abstract void onPause();

	public abstract void onResume();

	/**
	 * Does nothing by default; BaseActivity has already consumed the key by the time this is
	 * called.
	 */
	public void onBackKeyPressed() {
	}

	public void destroy() {
	}
}
