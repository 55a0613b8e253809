package com.badlogic.androidgames.framework;

/**
 * What a screen sees of the running game: its devices, the screen switch and the shared state.
 */
public interface Game {
	public Input getInput();

	public Graphics getGraphics();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getStartScreen();

	/** 1 shows the ad banner, 0 hides it. */
	public void setAd(int show);

	public boolean isPaused();

	public void setPaused(boolean paused);

	public void changePaused();

	public boolean isSoundActive();

	public void changeAudio();

	public int getHiscore();

	/** Keeps the score only when it beats the best so far. */
	public void setHiscore(int score);
}
