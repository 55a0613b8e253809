/*
 * Shared static holders for the images, sounds, music and font used by every screen. LoadingScreen
 * assigns them, the logo and font in its constructor and the rest one per frame, and the other
 * screens read them directly, so a field read before its load step is still null.
 */
package br.vallefen.maicris.carregador;

import android.graphics.Typeface;

import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.Sound;

public class Assets{
	   
	   public static Pixmap logo;
	   public static Pixmap menuScreen;
	   public static Pixmap ajuda;
	   public static Pixmap fundoMenu;
	   public static Pixmap pauseon;
	   public static Pixmap pauseoff;
	   public static Pixmap itensMenu;
	   public static Pixmap gameOver;
	   public static Pixmap fundoFase;
	   public static Pixmap perso;
	   public static Pixmap corn;
	   public static Pixmap diamond;
	   public static Pixmap diamondSmall;
	   public static Pixmap vasos;
	   public static Pixmap vasosPontos;
	   public static Pixmap vasosVidas;
	   public static Pixmap life;
	   public static Pixmap soundon;
	   public static Pixmap soundoff;
	   
	   public static Sound passo;
	   public static Sound yeah;
	   public static Sound kill;
	   public static Sound cornSound;
	   public static Sound blip;
	   public static Sound wolf;
	   public static Sound gameover;
	   /**
	    * Streamed track that MenuScreen sets to loop and both screens stop or restart on pause and
	    * resume.
	    */
	   public static Music gameMusic;
	   public static Typeface fonte01;


}
