/*
 * Builds the devices around one shared frame buffer, then ties the screen's lifecycle to the
 * activity's. AndroidGraphics draws into the buffer, and the render view shows it on its thread.
 * Input listens on that view. The current screen is read by the render thread and swapped by
 * setScreen. Pause, best score and sound flags live here, and the best score is kept in the
 * activity's preferences.
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ads.AdBanner;
import br.daldelia.pigrun.R;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

/**
 * The activity that runs a game: screens draw on a fixed 800 x 480 frame, which a render thread
 * shows scaled on a SurfaceView.
 */
public abstract class AndroidGame extends Activity implements Game {
	public static final int FRAME_WIDTH = 800;
	public static final int FRAME_HEIGHT = 480;

	private AndroidFastRenderView renderView;
	private Graphics graphics;
	private Input input;
	private Audio audio;
	private AdBanner adBanner;
	private SharedPreferences prefs;
	/**
	 * Volatile so that the render thread sees a screen set from another thread.
	 */
	private volatile Screen screen;
	private boolean paused;
	private boolean soundActive = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The same bitmap goes to the render view, which shows it, and to AndroidGraphics, which
		// draws on it.
		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		// Touches are read on the render view, so AndroidInput scales them by that view's size.
		input = new AndroidInput(renderView);
		audio = new AndroidAudio(this);
		prefs = getPreferences(MODE_PRIVATE);
		adBanner = new AdBanner(this);

		// The layout must hold a view group with id root. The banner is added after the render
		// view, so it sits at index 1 and is drawn above the frame.
		setContentView(R.layout.activity_carregador);
		ViewGroup root = findViewById(R.id.root);
		root.addView(renderView);
		root.addView(adBanner, new FrameLayout.LayoutParams(320, 50,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// Made after every device exists, so the start screen can reach them through the getters.
		screen = getStartScreen();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The screen resumes before the thread starts, so the first frame never runs on a screen
		// that hasn't resumed.
		screen.resume();
		renderView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stopping the render view first joins its thread, so no update or present overlaps pause
		// or dispose.
		renderView.pause();
		screen.pause();
		if (isFinishing()) {
			// Disposed only when the activity is really ending, not on a temporary leave.
			screen.dispose();
		}
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		// The new screen resumes before it is published, so the render thread never updates a
		// screen that hasn't resumed.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public void setAd(int show) {
		// Any value other than 1 hides the banner.
		final int visibility = show == 1 ? View.VISIBLE : View.GONE;
		// The view change is posted to the UI thread because callers may be on the render thread.
		runOnUiThread(() -> adBanner.setVisibility(visibility));
	}

	@Override
	public boolean isPaused() {
		return paused;
	}

	@Override
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	@Override
	public void changePaused() {
		paused = !paused;
	}

	@Override
	public boolean isSoundActive() {
		return soundActive;
	}

	@Override
	public void changeAudio() {
		soundActive = !soundActive;
	}

	@Override
	public int getHiscore() {
		// Returns 0 until a score has been stored.
		return prefs.getInt("hiscore", 0);
	}

	@Override
	public void setHiscore(int score) {
		// A tie is not stored. With 5 stored, a score of 2 leaves 5, and 7 replaces it. commit
		// writes before returning.
		if (score > getHiscore()) {
			prefs.edit().putInt("hiscore", score).commit();
		}
	}
}
