// Stand-in for AndEngine's Sound.
package org.andengine.audio.sound;

public class Sound {

	private int mPlayCount;

	/**
	 * Only counts plays; AndEngine's Sound plays through a SoundPool.
	 */
	public void play() { mPlayCount++; }
}
