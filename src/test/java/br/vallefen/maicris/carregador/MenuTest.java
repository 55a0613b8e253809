/*
 * Every test starts a fresh activity through GameHost. Most wait for the menu and stop the render
 * loop, then drive frames with tap and step.
 */
package br.vallefen.maicris.carregador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.androidgames.framework.Input.TouchEvent;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

/** Loading, the menu (music, banner, sound, help, play), leaving and returning, and touch input. */
public class MenuTest extends GameHost {
	@Test
	public void launchLoadsEveryAssetThenOpensMenu() throws Exception {
		// Right after launch the loading screen is current.
		assertTrue(game.getCurrentScreen() instanceof LoadingScreen);
		waitFor(MenuScreen.class);
		// Each public static field of Assets must be filled once the menu opens.
		for (Field field : Assets.class.getFields()) {
			// No screen loads or draws these four.
			if (!List.of("fundoMenu", "itensMenu", "vasosPontos", "vasosVidas").contains(field.getName())) {
				assertNotNull(field.getName(), field.get(null));
			}
		}
	}

	@Test
	public void menuLoopsMusicAndShowsBanner() throws Exception {
		// The banner starts hidden and only the menu shows it.
		assertFalse(bannerShown());
		menu();
		assertTrue(music().isPlaying());
		assertTrue(music().isLooping());
		assertTrue(bannerShown());
	}

	@Test
	public void soundIconTurnsSoundOffAndOn() throws Exception {
		menu();
		// (50, 50) is the sound icon, and each tap flips the sound flag.
		tap(50, 50);
		assertFalse(game.isSoundActive());
		assertFalse(music().isPlaying());
		tap(50, 50);
		assertTrue(game.isSoundActive());
		assertTrue(music().isPlaying());
	}

	@Test
	public void helpTakesTheNextTapBackToMenu() throws Exception {
		menu();
		// (600, 370) opens the help page.
		tap(600, 370);
		// On the help page a tap on Play's place only closes the help.
		tap(150, 370);
		assertTrue(game.getCurrentScreen() instanceof MenuScreen);
		tap(150, 370);
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
	}

	@Test
	public void playOpensGameAndHidesBanner() throws Exception {
		menu();
		tap(20, 300); // outside every button
		assertTrue(game.getCurrentScreen() instanceof MenuScreen);
		tap(150, 370);
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
		assertFalse(bannerShown());
		assertTrue(music().isPlaying());
	}

	@Test
	public void leavingStopsLoopAndMusicAndReturningRestartsThem() throws Exception {
		// A leave and return before the menu restarts the render thread, which still reaches the
		// menu.
		controller.pause();
		controller.resume();
		waitFor(MenuScreen.class);
		controller.pause();
		assertFalse(music().isPlaying());
		// With the thread joined, these touches wait in the queue with no loop to read them.
		touch(MotionEvent.ACTION_DOWN, 150, 370);
		Thread.sleep(100);
		touch(MotionEvent.ACTION_UP, 150, 370);
		Thread.sleep(100);
		assertTrue("no loop reads the tap", game.getCurrentScreen() instanceof MenuScreen);
		controller.resume();
		// Returning resumes the menu, which starts the music again.
		assertTrue(music().isPlaying());

		controller.pause();
		// tap steps the menu directly, so sound is turned off while away, and the return then
		// keeps the music silent.
		tap(50, 50);
		controller.resume();
		assertFalse(music().isPlaying());
	}

	@Test
	public void touchesComeScaledToTheFrameAndOnlyOnce() throws Exception {
		menu();
		// A view half the frame's size doubles each coordinate: (200, 120) becomes (400, 240).
		renderView(game).layout(0, 0, 400, 240);
		touch(MotionEvent.ACTION_DOWN, 100, 60);
		touch(MotionEvent.ACTION_MOVE, 150, 90);
		touch(MotionEvent.ACTION_UP, 200, 120);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		assertEquals(3, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(0).type);
		assertEquals(TouchEvent.TOUCH_DRAGGED, events.get(1).type);
		assertEquals(TouchEvent.TOUCH_UP, events.get(2).type);
		assertEquals(400, events.get(2).x);
		assertEquals(240, events.get(2).y);
		// The first call emptied the queue.
		assertTrue(game.getInput().getTouchEvents().isEmpty());
	}
}
