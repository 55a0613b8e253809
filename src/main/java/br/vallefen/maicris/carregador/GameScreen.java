/*
 * Runs one game session. While the state is normal and not paused, each update advances corn,
 * diamond, pig and the ten vaso entries, then tests the pig's box against them for death, scoring,
 * turbo and level advance; while paused it only watches the pause button. Placar's life, score and
 * diamond count are changed here directly, and present redraws everything from these fields. After
 * game over the screen waits a few seconds and switches to MenuScreen.
 */
package br.vallefen.maicris.carregador;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

public class GameScreen extends Screen {

	/**
	 * Vaso states: entries waiting in START are released by the spawn timer, and DELETED returned
	 * from update means the entry is recycled.
	 */
	final int CONST_VASO_NORMAL = 0;

	final int CONST_VASO_DELETED = 2;
	final int CONST_VASO_START = 500;

	Vaso[] vaso = new Vaso[10];
	Game game;
	Perso perso;
	Corn corn;
	Diamond diamond;
	Placar placar;
	int hiscore;

	final int CONST_GAMESTATE_NORMAL = 10;
	final int CONST_GAMESTATE_GAMEOVER = 20;

	/**
	 * wolfTime is the spawn countdown during play and is reused as the return-to-menu timer after
	 * game over.
	 */
	float wolfTime, countGamePaused;
	int gameState;

	/**
	 * 1 for normal play, 2 for turbo; it is passed to perso.update, and diamonds only update at 1.
	 */
	int turboActive;

	public GameScreen(Game game) {

		super(game);
		this.game = game;

		game.setAd(0);
		perso = new Perso(game);
		corn = new Corn(game);
		diamond = new Diamond(game);
		for (int i = 0; i < 10; i++) {
			vaso[i] = new Vaso(game);
		}
		placar = new Placar(game);

		wolfTime = 1.5f;
		countGamePaused = 0f;
		gameState = CONST_GAMESTATE_NORMAL;
		turboActive = 1;
		game.setPaused(false);

	}

	@Override
	public void update(float deltaTime) {

		if (gameState == CONST_GAMESTATE_NORMAL) {

			if (!game.isPaused()) {

				corn.update(deltaTime);

				if (turboActive == 1) {

					diamond.update(deltaTime);
				}

				perso.update(deltaTime, turboActive);

				// Wolves are released, moved and tested for hits only while the pig is running.
				if (perso.gameState == perso.CONST_GS_RUNNING) {
					// On expiry the first waiting entry is released and the next delay is 5 -
					// min(score, 20) / 5: score 10 gives 3 s, and 20 or more gives 1 s.
					if (wolfTime < 0) {
						for (int i = 0; i < 10; i++) {

							if (vaso[i].state == CONST_VASO_START) {

								vaso[i].state = CONST_VASO_NORMAL;

								break;
							}
						}

						int i = placar.score;

						if (i > 20) {
							i = 20;
						}

						wolfTime = 5f - i / 5f;
					} else {

						wolfTime -= deltaTime;
					}

					for (int i = 0; i < 10; i++) {
						if (vaso[i] != null) {

							int state = vaso[i].update(deltaTime);

							if (state == CONST_VASO_DELETED) {

								vaso[i].reset(placar.score);
							}

							// A hit costs a life, clears turbo and the diamond count, and ends the
							// loop, so at most one hit counts per frame.
							if (Rect.intersects(perso.getBoundingBox(),
									vaso[i].getBoundingBox())) {

								turboActive = 1;
								placar.diamondCounter = 0;
								perso.gameState = perso.CONST_GS_KILLED;

								placar.life--;

								if (game.isSoundActive()) {
									Assets.kill.play(1);
								}
								if (placar.life == 0) { // game over

									gameState = CONST_GAMESTATE_GAMEOVER;
									// Read before setHiscore so present can compare this score
									// with the earlier record.
									hiscore = game.getHiscore();
									game.setHiscore(placar.score);
									if (game.isSoundActive()) {

										Assets.gameover.play(1);
									}
									// Starts the game-over wait: update adds deltaTime until
									// wolfTime passes 8, about 3 seconds.
									wolfTime = 5f;
								}

								break;
							}
						}
					}

					if (corn.state && Rect.intersects(perso.getBoundingBox(),
							corn.getBoundingBox())) {

						corn.reset(false);
						placar.score++;
						if (game.isSoundActive()) {

							Assets.cornSound.play(1);
						}

					}

					// Diamonds count only while fewer than three are held; the third sets turbo,
					// which lasts until a hit clears the count.
					if ((placar.diamondCounter < 3) && diamond.state
							&& (Rect.intersects(perso.getBoundingBox(),
									diamond.getBoundingBox()))) {

						diamond.reset(false);
						if (game.isSoundActive()) {

							Assets.cornSound.play(1);
						}
						placar.diamondCounter++;

						if (placar.diamondCounter == 3) {

							turboActive = 2;

						}

					}

					// reset
					if (perso.gameState == perso.CONST_GS_KILLED) {

						turboActive = 1;
						placar.diamondCounter = 0;

						for (int i = 0; i < 10; i++) {
							vaso[i].reset(placar.score);
						}
						// Returning skips the level-advance check in the frame the pig died.
						return;
					}

					// avanca nivel
					if (perso.x > 650) {

						// Crossing x 650 finishes the level: the pig restarts at (10, 205), the
						// score goes up and every entry is reset.
						perso.gameState = perso.CONST_GS_STARTING;
						perso.x = 10;
						perso.y = 205;
						placar.incScore();
						for (int i = 0; i < 10; i++) {
							vaso[i].reset(placar.score);
						}
						if (game.isSoundActive()) {
							Assets.yeah.play(1);
						}
					}

				}

			} else { // game is paused

				// Only the first pending touch is checked; a release on the pause button drawn at
				// (620, 20) toggles pause.
				List<Input.TouchEvent> touchEvents = game.getInput()
						.getTouchEvents();
				int len = touchEvents.size();

				if (len > 0) {
					Input.TouchEvent event = touchEvents.get(0);

					if (event.type == Input.TouchEvent.TOUCH_UP) {

						if ((event.x > 620) && (event.x < 694) && (event.y > 20)
								&& (event.y < 74)) {

							if (game.isSoundActive()) {
								Assets.blip.play(1);
							}

							game.changePaused();

						}
					}

				}
				// Cycles from 0 to 1 second; present shows the paused text only above 0.5, so it
				// blinks.
				countGamePaused += deltaTime;
				if (countGamePaused > 1) {
					countGamePaused = 0;

				}
			}

		} else { // game is over

			// espera alguns segundos e volta ao menu

			if (wolfTime > 8) { 

				game.setScreen(new MenuScreen(game));

			} else {

				wolfTime += deltaTime;
			}

		}

	}

	@Override
	public void present(float deltaTime) {

		Graphics g = game.getGraphics();

		g.drawPixmap(Assets.fundoFase, 0, 0);
		perso.present();

		for (int i = 0; i < 10; i++)

			if (vaso[i].state == CONST_VASO_NORMAL) {

				vaso[i].present();

			}

		corn.present();
		diamond.present();
		placar.present();

		Paint paint = new Paint();

		if (game.isPaused()) {

			g.drawPixmap(Assets.pauseon, 620, 20);

			if (countGamePaused > 0.5f) {
				paint.setStyle(Style.STROKE);

				paint.setColor(Color.YELLOW);
				paint.setTypeface(Assets.fonte01);
				paint.setTextSize(50);
				paint.setTextAlign(Align.CENTER);
				g.drawText("Game Paused", 400, 240, paint);
			}

		} else {

			g.drawPixmap(Assets.pauseoff, 620, 20);

		}

		if (gameState == CONST_GAMESTATE_GAMEOVER) {

			g.drawPixmap(Assets.gameOver, 0, 0);

			paint.setStyle(Style.STROKE);
			paint.setColor(Color.YELLOW);
			paint.setTypeface(Assets.fonte01);
			paint.setTextSize(55);
			paint.setTextAlign(Align.CENTER);
			g.drawText("Your Score: " + placar.score, 600, 210, paint);
			// hiscore is the record from before this game, so beating it shows the score in red as
			// a new record.
			if (placar.score > hiscore) {
				paint.setColor(Color.RED);
				g.drawText("NEW Hi Score: " + placar.score, 600, 340, paint);
			} else {
				paint.setColor(Color.YELLOW);
				g.drawText("Hi Score: " + hiscore, 600, 340, paint);
			}

		}

	}

	@Override
	public void pause() {

		Assets.gameMusic.stop();

	}

	@Override
	public void resume() {
		if (game.isSoundActive()) {
			Assets.gameMusic.play();
		}
	}

	@Override
	public void dispose() {

	}

}
