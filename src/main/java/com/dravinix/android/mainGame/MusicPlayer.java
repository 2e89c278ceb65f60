/*
 * Starts the shared music, looping, only if the saved sound setting is on at the moment of the
 * call; stop always stops it, whatever the setting.
 */
package com.dravinix.android.mainGame;

/**
 * Singleton. Plays ResourceManager's music, looping, while sound is on.
 */
public class MusicPlayer {

	private static final MusicPlayer INSTANCE = new MusicPlayer();

	private MusicPlayer() {
	}

	public static MusicPlayer getInstance() {
		return INSTANCE;
	}

	public void play() {
		ResourceManager res = ResourceManager.getInstance();
		if (res.activity.isSound()) {
			res.music.setLooping(true);
			res.music.play();
		}
	}

	public void stop() {
		ResourceManager.getInstance().music.stop();
	}
}
