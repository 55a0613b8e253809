/*
 * Holds the player's lives, score and diamond count and draws them as a HUD. present shows the
 * score at the top left, one life icon per remaining life, and either the diamond tally with small
 * icons or a turbo banner when exactly three diamonds are held. The fields are public and change
 * through the inc and dec methods; nothing here bounds them.
 */
package br.vallefen.maicris.carregador;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;

public class Placar {
	
	final int CONST_PERSO_LIFE =3;
	
	public int life;
	private Game game;
	public int score;
	private int vasos;
	public int diamondCounter;
	
	
	public Placar(Game game){
		this.game = game;
		this.life = this.CONST_PERSO_LIFE;
		this.score = 0;
		this.vasos = 0;
		this.diamondCounter = 0;
		
	}
	
	public  void present() {
		Paint paint = new Paint();
		Graphics g = game.getGraphics();
		
		
		paint.setColor(Color.RED);
		paint.setTypeface(Assets.fonte01);
		paint.setTextSize(40);
		paint.setTextAlign(Align.LEFT);
		g.drawText("Your Score : " + this.score, 20, 40, paint);
		
		//life
		for (int i=0; i <this.life; i++)
			g.drawPixmap(Assets.life, i*50+400,10);
		
		if (this.diamondCounter == 3){
			paint.setColor(Color.RED);
			paint.setTypeface(Assets.fonte01);
			paint.setTextSize(30);
			paint.setTextAlign(Align.CENTER);
			g.drawText("TURBO PIG", 400, 420, paint);
				
		}else {
			paint.setColor(Color.YELLOW);
			paint.setTypeface(Assets.fonte01);
			paint.setTextSize(25);
			paint.setTextAlign(Align.LEFT);
			g.drawText("Diamonds Collected :" + this.diamondCounter, 180, 470, paint);
			
			//diamantes
			for (int i=0; i <this.diamondCounter; i++)
				g.drawPixmap(Assets.diamondSmall, i*40+420,450);
			}
	
	}
	
	public boolean incVaso(){
		this.vasos++;
		return false;
	}
	
	public void incLife(){
		this.life++;
	}
	public void incScore(){
		this.score++;
	}
	
	/**
	 * Returns true only once life goes below zero, so starting from 3 the fourth call is the first
	 * to report true.
	 */
	public boolean decLife(){
		this.life -= 1;
		if(this.life < 0){
			return true;
		}else 
			return false;
	}
}
