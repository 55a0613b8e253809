package br.vallefen.maicris.carregador;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

/**
 * Shows the main menu or the help image and acts on taps. A touch release only records the chosen
 * action in menuLocker; a later update with no pending touch events or a non-zero menuLocker
 * carries it out and clears it, so one tap triggers one action. The constructor starts looping
 * music when sound is on.
 */
public class MenuScreen extends Screen {
	private boolean showhelp = false;
	private int menuLocker = 0; // Menu screen para click único

	public MenuScreen(Game game) {
		super(game);

		Assets.gameMusic.setLooping(true);

		game.setAd(1); // seta para exibir o ads sempre no menu

		if (game.isSoundActive()) { // se o som estiver ativo

			Assets.gameMusic.play();
		}
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (touchEvents.size() > 0 && menuLocker == 0){

				Input.TouchEvent event = touchEvents.get(0);

				if (event.type == Input.TouchEvent.TOUCH_UP) {

                   if (game.isSoundActive() ) {

                	   Assets.blip.play(1);

                   }
					// Regions: play 70..300 by 325..415, help 510..690 by 325..415, sound toggle
					// 20..80 by 20..73 over the icon drawn at (20, 20); a release elsewhere only
					// plays the blip, and while help is shown any release sets 5 to return to the
					// menu.
					if (!showhelp){

						//Play 

						if (event.x > 70 && event.x < 300
								&& event.y > 325
								&& event.y < 415){

							menuLocker = 1;

							//Help

						} else if (event.x > 510
								&& event.x < 690
								&& event.y > 325
								&& event.y < 415){

							menuLocker = 2;

							// audio on off

						} else if (event.x > 20 && event.x < 80
								&& event.y > 20
								&& event.y < 73){

							menuLocker = 3;

						}

					} else 

						// condicao para clicar na tela e voltar novamente ao menu

						menuLocker = 5;

				}

		} else {  // se o elseif de cima nao for verdadeiro

			if (menuLocker == 1){

				game.setScreen(new GameScreen(game)); // chama o jogo

			} else if (menuLocker == 2){

				showhelp =true;

			} else if (menuLocker == 3){

				// Music then follows the new sound setting.
				game.changeAudio();

				if (game.isSoundActive()){

					Assets.gameMusic.play();

				} else {

					Assets.gameMusic.stop();

				}

			} else if (menuLocker == 5){
				showhelp = false;
			}

			menuLocker = 0;

		}

	}

	@Override
	public void present(float deltaTime) {

		Graphics g = game.getGraphics();

		if (showhelp){

			g.drawPixmap(Assets.ajuda, 0, 0);

		} else {

			g.drawPixmap(Assets.menuScreen, 0, 0);

			if (game.isSoundActive()){

				g.drawPixmap(Assets.soundon, 20, 20);

			} else g.drawPixmap(Assets.soundoff, 20, 20);

		}

	}

	@Override
	public void pause() {

		// Music stops on pause and restarts on resume only when sound is on.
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
