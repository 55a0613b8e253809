/*
 * Drives a touch-controlled walking sprite through three states held in gameState. In starting it
 * blinks and waits for a release followed by a press. In running, finger drags set its direction
 * and it moves each frame within screen limits. In killed it blinks for three seconds and then
 * returns to starting. update reads the framework's touch events, advances state, position and
 * animation, then recomputes the sprite-sheet source rect and a smaller collision box that present
 * and getBoundingBox use; counterSprite is a single timer shared by the blink and walk cycles.
 */
package br.vallefen.maicris.carregador;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input.TouchEvent;

import java.util.List;

public class Perso {
	
	/**
	 * Size in pixels of one sprite-sheet cell; frame picks the column and dir the row.
	 */
	final int CONST_PERSO_WIDTH=93;
	final int CONST_PERSO_HEIGHT=71;
	/**
	 * Pixels per second at normal speed, multiplied by turboActive and the elapsed seconds in
	 * update.
	 */
	final int CONST_PERSO_STEP=100;

	/**
	 * These values double as sprite-sheet row indices when src is computed.
	 */
	final int CONST_PERSO_DIR_LEFT = 1;
	final int CONST_PERSO_DIR_RIGHT = 0;
	
	final int CONST_GS_STARTING = 0;
	final int CONST_GS_RUNNING = 1;
	final int CONST_GS_KILLED = 2;
	
	
	
	/**
	 * box is the collision rectangle handed out by getBoundingBox; src is the sheet cell drawn by
	 * present.
	 */
	private Rect box = new Rect();
	private Rect src = new Rect();
	boolean isTouched = false;
	private Game game;
	
	public int x, y;
	
	private int frame; // 0 a 1 = andar   2 = capturado
	private int dir; 
	private int dirY;
	private float fps;
	private float elapsedTime, updateTime;
	private boolean walking;
	public int gameState;
	/**
	 * Set in starting only after a frame with a release or with no touch, so a finger still down
	 * from the previous round cannot start the next one at once.
	 */
	private boolean touchTest;
	private boolean showpig;
	private float counterSprite;
	private float countGameOver;
	
	/**
	 * Previous touch position; -1 means no reference yet, so the next event only seeds it and
	 * causes no movement.
	 */
	private int lastY;	
	private int lastX;	

	public Perso (Game game) {
		this.game = game;
		x = 10;
		y = 205;
		frame = 0;
		dir = CONST_PERSO_DIR_RIGHT;
		
		fps = 0.10f;
		elapsedTime = 0;
		updateTime = elapsedTime + fps;	

		walking = false;
		src.set(frame*CONST_PERSO_WIDTH, dir*CONST_PERSO_HEIGHT, frame*CONST_PERSO_WIDTH+CONST_PERSO_WIDTH,dir*CONST_PERSO_HEIGHT+CONST_PERSO_HEIGHT);
		box.set(x, y, x+CONST_PERSO_WIDTH, y+CONST_PERSO_HEIGHT);
		gameState = CONST_GS_STARTING;
		touchTest = false;
		showpig = true;
		counterSprite = 0;
		countGameOver = 0;
		lastY = -1;
		lastX = -1;
		
	}
	
	/**
	 * elapsedTime is in seconds and turboActive scales speed, e.g. 2 doubles each step; only the
	 * first touch event of the frame is examined.
	 */
	public void update(float elapsedTime, int turboActive){
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		if(gameState == CONST_GS_STARTING){
			frame = 0;
			x = 10;
			dir = CONST_PERSO_DIR_RIGHT;
			dirY = 0;
			walking = false;
			//gerenciamento de toque
			if(len > 0){
				TouchEvent event = touchEvents.get(0);
				if(event.type == TouchEvent.TOUCH_UP){
					touchTest = true;
				} else if(event.type == TouchEvent.TOUCH_DOWN && touchTest == true){
					lastY = -1;
					gameState = CONST_GS_RUNNING;
				}
			} else {
				// A frame with no events counts as the finger being up.
				touchTest = true;
			}
			//controlador do sprite
			if(counterSprite > 0.2f){
				showpig = !showpig;
				counterSprite = 0;
				if(game.isSoundActive() && showpig)
					Assets.blip.play(1);
			}else
				counterSprite+= elapsedTime;
					
				
		}else if(gameState == CONST_GS_RUNNING){
			touchTest = false;
			showpig = true;
			isTouched = false;

			
			//gerenciamento de toque
			if(len > 0){
				
				TouchEvent event = touchEvents.get(0);
				if(event.type == TouchEvent.TOUCH_UP){
					//teste botão de pause
					if(event.x > 620 && event.x < 694 &&  
						event.y > 20 && event.y < 74  ){
						if(game.isSoundActive())
							Assets.blip.play(1);
						game.changePaused();
					}
					// Releasing ends the drag, so the next touch seeds a fresh reference instead
					// of registering a jump from the old position.
					lastY = -1;
					lastX = -1;
				}
				if(lastY < 0)
					lastY =	event.y;
				if(lastX < 0)
					lastX =	event.x;
				
				// Once set, walking is not cleared in the running state; only the starting branch
				// resets it.
				if(event.x != lastX || lastY != event.y){
					walking = true;
				}
				
				//movimento em y
					if(event.y -lastY > 1){
						if(dirY == -1)//movimento brusco
							dirY = 0;
						else
							dirY = 1;
					}else if(event.y -lastY < -1){
						if(dirY == 1)//movimento brusco
							dirY = 0;
						else
							dirY = -1;
					}
				
				//movimento em x
					if(event.x -lastX > 1){
							dir = CONST_PERSO_DIR_RIGHT;
					}else if(event.x -lastX < -1){
							dir = CONST_PERSO_DIR_LEFT;
					}
				
					lastY = event.y;
					lastX = event.x;
				
			}else{
				//caso não haja touch
				lastY = -1;
				lastX = -1;
			}
			
			//atualiza perso
			if(walking){
				
				// Two walk frames alternate every 0.15 s, with a step sound each time the cycle
				// wraps to frame 0.
				if(counterSprite > 0.15f){
					frame++;
					if(frame > 1){
						frame = 0;
						if(game.isSoundActive())
							Assets.passo.play(1);
					}
					counterSprite = 0;
				}else
					counterSprite+= elapsedTime;
				
				// The cast truncates, e.g. dirY 1, turbo 1 and 0.016 s give 1.6, so 1 pixel.
				y += (int)(dirY * this.CONST_PERSO_STEP * turboActive * elapsedTime);
				if(y < 20){
					y = 20;
				}
				if(y > 420){
					y = 420;
				}
				
				// Past x 570 the vertical range narrows to 175..244.
				if(x >570){
					if(y < 175){
						y = 175;
					}
					if(y > 244){
						y = 244;
					}
				}
				
				switch(dir){
				case CONST_PERSO_DIR_LEFT:
					if(x > 20)//min
						x -= (int)(turboActive * this.CONST_PERSO_STEP * elapsedTime);
					else
						x = 20;
					break;
				case CONST_PERSO_DIR_RIGHT:
					// Right of x 560, moving right is allowed only inside the 175..244 band; to
					// the left of it, at any height. There is no upper x limit here.
					if(x > 560 && y > 174 && y < 245 || x<= 560)
						x += (int)(turboActive * this.CONST_PERSO_STEP * elapsedTime);
					break;
					
				}		
				
					
			}
		}else if(gameState == CONST_GS_KILLED){
			frame = 2;
			touchTest = false;
			isTouched = false;
			//controlador do sprite
			if(counterSprite > 0.2f){
				showpig = !showpig;
				counterSprite = 0;
			}else
				counterSprite+= elapsedTime;
			// After more than 3 s killed, it returns to starting at the start height; the starting
			// branch resets x on the next update.
			if(countGameOver >3.0f){
				showpig = true;
				gameState = CONST_GS_STARTING;
				countGameOver = 0;
				y = 205;
			}else
				countGameOver += elapsedTime;
				
					
		}
		src.set(frame*CONST_PERSO_WIDTH, dir*CONST_PERSO_HEIGHT, frame*CONST_PERSO_WIDTH+CONST_PERSO_WIDTH,dir*CONST_PERSO_HEIGHT+CONST_PERSO_HEIGHT);
		// Inset 20 px on each side, 10 at the top and 20 at the bottom, giving a 53 by 41 pixel
		// box.
		box.set(x + 20, y+10, x+ CONST_PERSO_WIDTH - 20, y+CONST_PERSO_HEIGHT -20);
		
	}
	public Rect getBoundingBox(){
		return box;
	}
	
	public void present() {
		Graphics g = game.getGraphics();
		// Hidden on blink-off frames, while the state text below is still drawn.
		if(showpig)
			g.drawPixmap(Assets.perso, x, y, src);
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);
		
		if(gameState == CONST_GS_STARTING){
			paint.setColor(Color.YELLOW);
			paint.setTypeface(Assets.fonte01);
			paint.setTextSize(70);
			paint.setTextAlign(Align.CENTER);	
			g.drawText("Touch to Start", 400, 240, paint);
		}
		
		if(gameState == CONST_GS_KILLED){
			paint.setColor(Color.RED);
			paint.setTypeface(Assets.fonte01);
			paint.setTextSize(70);
			paint.setTextAlign(Align.CENTER);	
			g.drawText("Wolf Got You!", 400, 240, paint);
		}
		
		
	}
	
	

}
