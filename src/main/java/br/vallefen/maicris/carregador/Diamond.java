/*
 * Diamond pickup that blinks in and out at random spots like Corn; GameScreen updates it only
 * outside turbo, and collecting three of them switches the pig to turbo.
 */
package br.vallefen.maicris.carregador;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;

import java.util.Random;

public class Diamond {
   private Rect box = new Rect();
   Random rnd = new Random();
   private Game game;
   private int x, y;
   private float counter;
   public Boolean state;

   public Diamond(Game game) {

         this.game = game;
         reset(false);

   }

   public void reset(Boolean bstate) {
         x = rnd.nextInt(450) + 100;
         y = rnd.nextInt(350) + 40;
         state = bstate;

         // Each visible or hidden phase lasts 5 to 7 seconds, after which update flips state and
         // moves it to a fresh random spot.
         counter = 5 + rnd.nextFloat() * 2;

         box.set(new Rect(x + 5, y + 5, x + 37, y + 40));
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
               g.drawPixmap(Assets.diamond, x, y);
         }
   }
}
