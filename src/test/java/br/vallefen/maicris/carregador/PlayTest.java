/*
 * Each test opens a round from the menu with the render loop stopped, then sets fields of the game
 * screen directly and steps frames to check the result. The positions used are frame coordinates:
 * (400, 240) is the press, (650, 40) the pause button.
 */
package br.vallefen.maicris.carregador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Steering, corn, diamonds, wolves, levels, pause and game over, played from the menu on the
 * render view.
 */
public class PlayTest extends GameHost {
	/** Drags right until the pig walks right, then lets it walk for 0.1 s. */
	void walkRight() {
		// Each move is 20 px right of the last, and each step runs 0.1 s.
		touch(MotionEvent.ACTION_MOVE, 420, 240);
		step(0.1f);
		touch(MotionEvent.ACTION_MOVE, 440, 240);
		step(0.1f);
	}

	/** A released wolf over the pig. */
	void wolfHits(GameScreen play) {
		// vaso[9] is given state 0 and the pig's box, so the next frame sees the collision.
		play.vaso[9].state = 0;
		play.vaso[9].getBoundingBox().set(play.perso.getBoundingBox());
		step(0.01f);
	}

	@Test
	public void pressAfterReleaseStartsRoundAndDragsSteer() throws Exception {
		menu();
		tap(150, 370);
		GameScreen play = (GameScreen) game.getCurrentScreen();
		// A finger still down from the menu starts nothing; a press after a release does.
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		step(0.01f);
		// gameState is 0 before a round starts and 1 while it runs.
		assertEquals(0, play.perso.gameState);
		touch(MotionEvent.ACTION_UP, 400, 240);
		step(0.01f);
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		step(0.01f);
		assertEquals(1, play.perso.gameState);

		walkRight();
		int x = play.perso.x;
		step(0.1f);
		// Normal speed is 10 px per 0.1 s.
		assertEquals(x + 10, play.perso.x);
		touch(MotionEvent.ACTION_MOVE, 420, 240);
		step(0.1f);
		touch(MotionEvent.ACTION_MOVE, 400, 240);
		step(0.1f);
		// After the drag back to 400, the pig stands at x + 10 again.
		assertEquals(x + 10, play.perso.x);
	}

	@Test
	public void cornUnderThePigScoresAndHides() throws Exception {
		menu();
		GameScreen play = round();
		play.corn.state = false;
		play.corn.getBoundingBox().set(play.perso.getBoundingBox());
		step(0.01f);
		// A corn with state false doesn't score even when it overlaps the pig.
		assertEquals(0, play.placar.score);
		play.corn.state = true;
		step(0.01f);
		assertEquals(1, play.placar.score);
		assertFalse(play.corn.state);
	}

	@Test
	public void thirdDiamondDoublesSpeedUntilWolfHit() throws Exception {
		menu();
		GameScreen play = round();
		walkRight();
		play.diamond.state = false;
		play.diamond.getBoundingBox().set(play.perso.getBoundingBox());
		step(0.01f);
		// A hidden diamond isn't counted.
		assertEquals(0, play.placar.diamondCounter);
		for (int i = 0; i < 3; i++) {
			// turboActive stays 1 before the third diamond.
			assertEquals(1, play.turboActive);
			play.diamond.state = true;
			play.diamond.getBoundingBox().set(play.perso.getBoundingBox());
			step(0.01f);
		}
		assertEquals(3, play.placar.diamondCounter);
		int x = play.perso.x;
		step(0.1f);
		// With three diamonds the pig covers 20 px per 0.1 s, twice the normal speed.
		assertEquals(x + 20, play.perso.x);

		wolfHits(play);
		// The hit clears the diamond count, and turboActive is back at 1.
		assertEquals(0, play.placar.diamondCounter);
		assertEquals(1, play.turboActive);
	}

	@Test
	public void wolvesComeFasterWithScoreAndCatchThePig() throws Exception {
		menu();
		GameScreen play = round();
		play.placar.score = 10;
		// A wolf from the bottom, heading up at 17 px a tick.
		play.vaso[0].rnd = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		play.vaso[0].reset(play.placar.score);
		// A negative timer makes the next frame release a wolf and reset the timer to 3 s.
		play.wolfTime = -1;
		step(0.01f);
		assertEquals(0, play.vaso[0].state);
		assertEquals(3f, play.wolfTime, 0.001f);
		step(0.1f);
		assertEquals(0, play.vaso[0].state);
		// After one 0.1 s step the wolf's top has left its start.
		assertEquals(510 - 17 + 10, play.vaso[0].getBoundingBox().top);

		walkRight();
		wolfHits(play);
		// The hit leaves 2 lives and puts the pig in state 2.
		assertEquals(2, play.placar.life);
		assertEquals(2, play.perso.gameState);
		step(2.9f);
		step(0.01f);
		// After 2.91 s the pig is still in state 2, and after 3.12 s the round is back at its
		// start.
		assertEquals(2, play.perso.gameState);
		step(0.2f);
		step(0.01f);
		// Back at the start, where a press in the first frame starts nothing.
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		step(0.01f);
		assertEquals(0, play.perso.gameState);
		assertEquals(10, play.perso.x);
	}

	@Test
	public void passingTheExitScoresAndRestartsAtLeft() throws Exception {
		menu();
		GameScreen play = round();
		walkRight();
		play.vaso[0].state = 0;
		// Wolves are reset for the new score, here 90.
		play.placar.score = 89;
		// One px short of the exit; a 0.02 s step carries the pig past it.
		play.perso.x = 649;
		step(0.02f);
		assertEquals(90, play.placar.score);
		assertEquals(10, play.perso.x);
		assertEquals(0, play.perso.gameState);
		// Reaching the exit scores and resets wolves for 90, which gives vaso[0] state 500.
		assertEquals(500, play.vaso[0].state);
	}

	@Test
	public void pauseButtonFreezesAndResumes() throws Exception {
		menu();
		GameScreen play = round();
		walkRight();
		tap(650, 40);
		assertTrue(game.isPaused());
		int x = play.perso.x;
		float wolfTime = play.wolfTime;
		step(1f);
		step(1f);
		assertEquals(x, play.perso.x);
		// While paused, neither the pig nor the wolf timer moves.
		assertEquals(wolfTime, play.wolfTime, 0f);
		tap(650, 40);
		assertFalse(game.isPaused());
		x = play.perso.x;
		step(0.1f);
		assertEquals(x + 10, play.perso.x);
	}

	@Test
	public void lastLifeEndsGameKeepingTheBestScore() throws Exception {
		menu();
		GameScreen play = round();
		play.placar.score = 5;
		play.placar.life = 1;
		wolfHits(play);
		// The first game over sees a best score of 0.
		assertEquals(0, play.hiscore);
		step(2.9f);
		step(0.2f);
		// The game-over screen holds through 3.1 s, and the next frame returns to the menu.
		assertTrue(game.getCurrentScreen() == play);
		step(0.01f);
		assertTrue(game.getCurrentScreen() instanceof MenuScreen);

		play = round();
		play.placar.score = 2;
		play.placar.life = 1;
		wolfHits(play);
		// The second round reports the 5 stored by the first.
		assertEquals(5, play.hiscore);

		// A new activity reads the same preferences, so the best score outlives the activity.
		Carregador again = Robolectric.buildActivity(Carregador.class).setup().get();
		renderView(again).pause();
		assertEquals(5, again.getHiscore());
	}
}
