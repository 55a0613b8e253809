/*
 * Creates sound effects and music tracks from named files, for screens to play.
 */
package com.badlogic.androidgames.framework;

public interface Audio {
	public Sound newSound(String fileName);

	public Music newMusic(String fileName);
}
