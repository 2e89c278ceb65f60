// Stand-in for AndEngine's BaseGameActivity: builds the engine and turns touches into camera coordinates.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {

	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();
	public abstract void onCreateResources();
	public abstract Scene onCreateScene();

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		Camera camera = onCreateEngineOptions().getCamera();
		mEngine = new Engine(camera);
		// A plain View that draws nothing, unlike AndEngine's RenderSurfaceView.
		View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View pView, MotionEvent pMotionEvent) {
				// Stretches the view onto the camera with no resolution policy as in AndEngine,
				// and flips y: (540, 480) on a 1080x1920 view with an 800x480 camera gives (400,
				// 360).
				BaseGameActivity.this.mEngine.onTouchEvent(pMotionEvent.getActionMasked(),
						pMotionEvent.getX() / pView.getWidth() * camera.getWidth(),
						(1 - pMotionEvent.getY() / pView.getHeight()) * camera.getHeight());
				return true;
			}
		});
		setContentView(view);
		onCreateResources();
		mEngine.setScene(onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}
}
