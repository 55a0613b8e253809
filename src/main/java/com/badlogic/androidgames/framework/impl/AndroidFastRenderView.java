package com.badlogic.androidgames.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The render loop: each frame updates and presents the current screen on the frame buffer, then
 * shows the buffer scaled to the view.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private Thread renderThread;
	private volatile boolean running;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void run() {
		SurfaceHolder holder = getHolder();
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			Canvas canvas = holder.lockCanvas();
			if (canvas == null) {
				continue;
			}
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	/** Stops the loop and waits for its last frame. */
	public void pause() {
		running = false;
		while (renderThread != null) {
			try {
				renderThread.join();
				renderThread = null;
			} catch (InterruptedException e) {
				// retry
			}
		}
	}
}
