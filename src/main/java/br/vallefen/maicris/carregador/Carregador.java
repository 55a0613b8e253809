/*
 * Starts the game on LoadingScreen, which fills Assets and then opens the menu.
 */
package br.vallefen.maicris.carregador;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

public class Carregador extends AndroidGame {
	
	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}
}
