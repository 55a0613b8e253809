/*
 * Corn that blinks in and out at random spots: GameScreen calls update each frame, checks
 * getBoundingBox against the pig only while state is true, and calls reset(false) when it is
 * eaten.
 */
package br.vallefen.maicris.carregador;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;

import java.util.Random;

public class Corn {
   private Rect box = new Rect();
   Random rnd = new Random();
   private Game game;
   private int x, y;
   private float counter;
   public Boolean state;  

   public Corn(Game game) {
         this.game = game;
         reset(false);
   }

   public void reset(Boolean bstate) {

         // Picks x in 100..549 and y in 40..389; the hit box is a 15x25 area offset 10 pixels from
         // the draw position.
         x = rnd.nextInt(450) + 100;
         y = rnd.nextInt(350) + 40;
         state = bstate;
         counter = 5 + rnd.nextFloat() * 2;

         box.set(new Rect(x + 10, y + 10, x + 25, y + 35));

   }

   public int update(float deltaTime) {

         counter -= deltaTime;

         if (counter < 0) {
               state = !state;

               reset(state);
         }
         return 0;
   }

   public Rect getBoundingBox() {

         return box;
   }

   public void present() {
	   
         if (state) {
               Graphics g = game.getGraphics();
               g.drawPixmap(Assets.corn, x, y);
         }
   }
}
