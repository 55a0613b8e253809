/*
 * Loads the game's assets into Assets step by step before the menu appears. The constructor loads
 * the logo and font, then each update call loads the asset for the current step and advances step,
 * while present shows the logo and the step as a percentage. At step 100 update switches to
 * MenuScreen.
 */
package br.vallefen.maicris.carregador;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Graphics.PixmapFormat;
import com.badlogic.androidgames.framework.Screen;

public class LoadingScreen extends Screen {

	public LoadingScreen(Game game) {
		super(game);
		Graphics g = game.getGraphics();
		// Logo and font load here because present draws the logo from step 0.
		Assets.logo = g.newPixmap("logo.png", PixmapFormat.ARGB4444);
		Assets.fonte01 = g.newFonte("ARCHRISTY.ttf");
		step = 0;
	}

	private int step;

	@Override
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();

		// Each update loads at most one asset, so a frame is presented between loads and the
		// progress text can advance.
		switch (step) {

		case 0:

			Assets.menuScreen = g.newPixmap("main.png", PixmapFormat.ARGB4444);
			break;

		case 1:
			Assets.ajuda = g.newPixmap("help.png", PixmapFormat.ARGB4444);
			break;

		case 2:
			Assets.soundon = g.newPixmap("soundon.png", PixmapFormat.ARGB4444);
			break;

		case 3:
			Assets.soundoff = g.newPixmap("soundoff.png", PixmapFormat.ARGB4444);
			break;

		case 4:
			Assets.corn = g.newPixmap("corn.png", PixmapFormat.ARGB4444);
			break;

		case 5:
			Assets.diamond = g.newPixmap("diamond.png", PixmapFormat.ARGB4444);
			break;

		case 6:
			Assets.diamondSmall = g.newPixmap("diamondsmall.png",
					PixmapFormat.ARGB4444);
			break;
			
		case 7:
			Assets.fundoFase = g.newPixmap("game.png", PixmapFormat.ARGB4444);
			break;

		case 8:
			Assets.gameOver = g.newPixmap("gameover.png", PixmapFormat.ARGB4444);
			break;

		case 9:
			Assets.perso = g.newPixmap("sprite.png", PixmapFormat.ARGB4444);
			break;

		case 10:
			Assets.life = g.newPixmap("live.png", PixmapFormat.ARGB4444);
			break;

		case 11:
			Assets.vasos = g.newPixmap("wolfsprite.png", PixmapFormat.ARGB4444);
			break;

		case 12:
			Assets.pauseon = g.newPixmap("playbtn.png", PixmapFormat.ARGB4444);
			break;

		case 13:
			Assets.pauseoff = g
					.newPixmap("pausebtn.png", PixmapFormat.ARGB4444);
			break;

		case 14:
			// Steps 14 to 21 create short sound effects through the audio service; step 22 creates
			// gameMusic as Music, the type MenuScreen loops.
			Assets.passo = game.getAudio().newSound("pigrun.wav");
			break;

		case 15:
			Assets.wolf = game.getAudio().newSound("wolfsound.wav");
			break;

		case 16:
			Assets.yeah = game.getAudio().newSound("yeah.wav");
			break;

		case 17:
			Assets.yeah = game.getAudio().newSound("yeah.wav");
			break;

		case 18:
			Assets.kill = game.getAudio().newSound("pigkill.wav");
			break;

		case 19:
			Assets.blip = game.getAudio().newSound("blip.wav");
			break;

		case 20:
			Assets.gameover = game.getAudio().newSound("gameover.wav");
			break;

		case 21:
			Assets.cornSound = game.getAudio().newSound("cornsound.wav");
			break;

		case 22:
			Assets.gameMusic = game.getAudio().newMusic("gameMusic.wav");
			break;

		// Steps past the last load do nothing, so step climbs one per update until 100 opens the
		// menu; MenuScreen's constructor uses gameMusic, so it must be loaded by then.
		case 100:
			game.setScreen(new MenuScreen(game));
			break;
		
		}
		if (step < 100){
			step++;
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void present(float deltaTime) {
		// The percentage shown is the step counter itself, 0 to 99, not a count of loaded files.
		if (step < 100) {
			Graphics g = game.getGraphics();
			g.drawPixmap(Assets.logo, 0, 0);
			Paint paint = new Paint();
			paint.setStyle(Style.STROKE);
			paint.setColor(Color.WHITE);
			paint.setTextSize(30);
			paint.setTextAlign(Align.CENTER);
			g.drawText("Loading... " + step + "%", 400,
					430, paint);

		}
	}

	@Override
	public void dispose() {
	}

}
