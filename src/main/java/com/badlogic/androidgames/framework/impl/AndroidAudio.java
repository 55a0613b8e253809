/*
 * Hands out sounds and music from the activity's assets. Every sound shares one pool, and each
 * music track gets its own player. Load failures come back as unchecked exceptions that name the
 * file.
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Sound;

import java.io.IOException;

/**
 * Sounds and music from the assets: short sounds in a SoundPool, music in a MediaPlayer.
 */
public class AndroidAudio implements Audio {
	private final AssetManager assets;
	/**
	 * One pool plays every sound, with at most 20 streams playing at once.
	 */
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidAudio(Activity activity) {
		// Points the device's volume keys at the music stream, so they change the game's volume.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
	}

	@Override
	public Sound newSound(String fileName) {
		// The pool loads the sound with priority 1 and returns the id that AndroidSound later
		// plays. The descriptor closes when this block exits.
		try (AssetFileDescriptor afd = assets.openFd(fileName)) {
			return new AndroidSound(soundPool, soundPool.load(afd, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}

	@Override
	public Music newMusic(String fileName) {
		try (AssetFileDescriptor afd = assets.openFd(fileName)) {
			// AndroidMusic points its player at the descriptor's offset and length before the
			// descriptor closes.
			return new AndroidMusic(afd);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}
}
