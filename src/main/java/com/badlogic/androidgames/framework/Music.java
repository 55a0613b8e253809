/*
 * Controls one music track: starting it, stopping it, and whether it repeats.
 */
package com.badlogic.androidgames.framework;

public interface Music {
	public void play();

	public void stop();

	public void setLooping(boolean looping);
}
