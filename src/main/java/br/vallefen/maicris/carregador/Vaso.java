/*
 * Moves a sprite vertically across the screen in fixed time steps through the states START,
 * NORMAL, BROKED and DELETED, and update returns the current one. It spawns at a random x from 100
 * to 599, either above or below the screen, and may turn back once at the backDir height. It
 * becomes BROKED once it leaves the screen and DELETED half a second later. START freezes update
 * and hides present, and nothing here moves it out of START, so the public state must be changed
 * by its owner to launch it.
 */
package br.vallefen.maicris.carregador;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;

import java.util.Random;

public class Vaso {
	
	/**
	 * Bottom y past which a downward-moving sprite breaks.
	 */
	final int CONST_FASE_LIMIT = 480;
	final int CONST_VASOS_NUMBER = 5;
	final int CONST_VASO_HEIGHT= 83;
	final int CONST_VASO_WIDTH = 50;
	final int CONST_VASO_NORMAL = 0;
	final int CONST_VASO_BROKED = 1;
	final int CONST_VASO_DELETED = 2;
	final int CONST_VASO_START = 500;
	
	private int x, y;
	private int dir;// 1= baixo  // -1 = cima
	private int frame; // quadro da animação (0 ou 1)
	private int vel;
	private Rect src = new Rect();
	private Rect box = new Rect();
	Random rnd = new Random();
	private float fps;
	private float elapsedTime, updateTime;
	private Game game;
	private int atraso;
	public int state;
	private int backDir;
	private float deleteTime;
	
	
	public Vaso(Game game){
		this.game = game;
		this.x = rnd.nextInt(500)+ 100;
		int testdir = rnd.nextInt(10);
		if(testdir > 5){
			this.dir = 1;
			this.y = -30;
			this.backDir = 330;
			
		}else{
			this.y = 510;
			this.dir = -1;
			this.backDir = 40;
		}
			this.backDir =0;
		
		init(); 
	}
	
	private void init(){
		// atraso is 1 or 2, giving vel 7 or 10 pixels per step.
		atraso =  rnd.nextInt(2)+ 1;
		vel = atraso*3 + 4;
		this.frame = 0;
		this.state = CONST_VASO_START;
		//box
		box.left = x + 10;
		box.right = x + 30;
		box.top = y +10;
		box.bottom = y + 70;
		// Downward movers use sheet column 0 and upward ones column 1.
		int tempdir = dir;
		if(tempdir < 0){
			tempdir = 1;
		}else{
			tempdir = 0;
		}
		//draw
		src.set(tempdir*CONST_VASO_WIDTH , frame * CONST_VASO_HEIGHT,
				tempdir*CONST_VASO_WIDTH  + CONST_VASO_WIDTH ,frame * CONST_VASO_HEIGHT + CONST_VASO_HEIGHT);
		fps = 0.10f;
		elapsedTime = 0;
		updateTime = elapsedTime + fps;
		if(game.isSoundActive())
			Assets.wolf.play(0.3f);

	}
	
	public int update(float deltaTime){
		if(state != CONST_VASO_START){
			//update
			this.elapsedTime += deltaTime;
			// Moves at most once per 0.1 s whatever the frame rate, so vel is pixels per step,
			// e.g. vel 10 gives about 100 px/s.
			if(elapsedTime > updateTime){
				updateTime = elapsedTime + fps;
				
				switch(state){
				case CONST_VASO_NORMAL:
					y += vel * dir;
					
					frame++;
					if(frame > 1){
						frame = 0;
					}
					//box
					box.left = x + 10;
					box.right = x + 30;
					box.top = y +10;
					box.bottom = y + 70;
					// Once it leaves the screen on the side it heads to, it breaks, and it is deleted
					// 0.5 s later.
					if(y> CONST_FASE_LIMIT && dir == 1 || y <-80){
						this.state = CONST_VASO_BROKED;
						deleteTime = elapsedTime + 0.50f;
						if(game.isSoundActive())
							Assets.wolf.play(0.3f);
					}
					// A backDir of 0 means no turn; otherwise the sprite reverses once on crossing
					// that height, e.g. moving down with backDir 350 it turns upward once y
					// exceeds 350, then backDir is cleared.
					if(backDir != 0){
						if(dir == 1){
							if(y>backDir){
								dir = -1;
								backDir = 0;
							}
						}else{
							if(y<backDir){
								dir = 1;
								backDir = 0;
							}
							
						}
					}
					
					break;
				// Position and frame stay frozen while broken; only the delete timer runs.
				case CONST_VASO_BROKED:
					
					if(elapsedTime > deleteTime){
						state = CONST_VASO_DELETED;
					}
					break;
				}
				int tempdir = dir;
				if(tempdir < 0){
					tempdir = 1;
				}else{
					tempdir = 0;
				}
				src.set(tempdir * CONST_VASO_WIDTH, frame * CONST_VASO_HEIGHT,
						tempdir * CONST_VASO_WIDTH + CONST_VASO_WIDTH ,frame * CONST_VASO_HEIGHT + CONST_VASO_HEIGHT);
			}
		}
		
		return state;
	}
	
	public Rect getBoundingBox(){
		return box;
		}
		

	public void present() {
		if(state != CONST_VASO_START){
			Graphics g = game.getGraphics();
			g.drawPixmap(Assets.vasos, x, y, src);
		}
	}
	
	/**
	 * Unlike the constructor, downward spawns start at y -40, and score adds to the base speed
	 * after init sets it.
	 */
	public void reset(int score){
		this.state = CONST_VASO_START;
		this.x = rnd.nextInt(500)+ 100;
		int testdir = rnd.nextInt(10);
		if(testdir > 5){
			this.dir = 1;
			this.y = -40;
		}else{
			this.y = 510;
			this.dir = -1;
		}
		init();
		this.vel += score;
		// From score 90 on the bound stays at 1, because nextInt needs a positive bound. The speed
		// also rises with score, e.g. score 5 and atraso 2 give 15.
		int chanceBackDir = rnd.nextInt(Math.max(90-score, 1));
		if(chanceBackDir < 90){
			if(dir == 1){
				// Downward movers turn between y 300 and 389, upward ones between 0 and 89.
				this.backDir = rnd.nextInt(90)+ 300;
			}else{
				this.backDir = rnd.nextInt(90);
			}
		}else
			this.backDir =0;
		
	}

}
