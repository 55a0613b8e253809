/*
 * Plays one track through a MediaPlayer that is set up in the constructor. A flag tracks
 * preparation so that play prepares the player only when it is needed. The synchronized methods
 * keep the flag and the player's state together.
 */
package com.badlogic.androidgames.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.badlogic.androidgames.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer that is prepared again on the first play after a stop.
 */
public class AndroidMusic implements Music {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * True between a successful prepare and the next stop.
	 */
	private boolean prepared;

	AndroidMusic(AssetFileDescriptor afd) throws IOException {
		mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	}

	@Override
	public synchronized void play() {
		// Already playing, so a second play changes nothing.
		if (prepared && mediaPlayer.isPlaying()) {
			return;
		}
		try {
			if (!prepared) {
				mediaPlayer.prepare();
				prepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't play music", e);
		}
	}

	@Override
	public synchronized void stop() {
		if (prepared) {
			// After stop the player must be prepared again before it can start, so the flag is
			// cleared.
			mediaPlayer.stop();
			prepared = false;
		}
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}
}
