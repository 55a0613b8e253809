package com.badlogic.androidgames.framework;

public interface Sound {
	/** volume from 0 to 1 */
	public void play(float volume);
}
