package br.vallefen.maicris.carregador;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import br.daldelia.pigrun.R;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidFastRenderView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Launches Carregador as Android would, on a landscape 800 x 480 screen, and touches its render
 * view as a finger would. Once a test stops the render loop, step() plays one frame of chosen
 * length.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = ShadowDisplaySurfaceView.class)
public abstract class GameHost {
	ActivityController<Carregador> controller;
	Carregador game;

	@Before
	public void launch() {
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(Carregador.class).setup();
		game = controller.get();
	}

	@After
	public void stopLoop() {
		renderView(game).pause();
	}

	static AndroidFastRenderView renderView(Activity activity) {
		ViewGroup root = activity.findViewById(R.id.root);
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i) instanceof SurfaceView) {
				return (AndroidFastRenderView) root.getChildAt(i);
			}
		}
		throw new AssertionError("no render view");
	}

	/** Lets the render loop run until the current screen is of the given class. */
	Screen waitFor(Class<? extends Screen> type) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!type.isInstance(game.getCurrentScreen())) {
			assertTrue("no " + type.getSimpleName() + " in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return game.getCurrentScreen();
	}

	/** The menu, with the render loop stopped. */
	MenuScreen menu() throws InterruptedException {
		waitFor(MenuScreen.class);
		renderView(game).pause();
		return (MenuScreen) game.getCurrentScreen();
	}

	/** Play from the menu, a frame with no touch, then the press that starts the round. */
	GameScreen round() {
		tap(150, 370);
		GameScreen play = (GameScreen) game.getCurrentScreen();
		step(0.01f);
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		step(0.01f);
		return play;
	}

	void step(float deltaTime) {
		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		renderView(game).dispatchTouchEvent(event);
		event.recycle();
	}

	/** A press and a release a frame apart, then a frame with no touch. */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		step(0.01f);
		touch(MotionEvent.ACTION_UP, x, y);
		step(0.01f);
		step(0.01f);
	}

	boolean bannerShown() {
		ViewGroup root = game.findViewById(R.id.root);
		return root.getChildAt(1).getVisibility() == View.VISIBLE;
	}

	/** The menu music's player, which from now on fails on a call a device's player refuses. */
	static MediaPlayer music() throws ReflectiveOperationException {
		Field field = Assets.gameMusic.getClass().getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		MediaPlayer player = (MediaPlayer) field.get(Assets.gameMusic);
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		return player;
	}
}
