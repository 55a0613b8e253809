package br.vallefen.maicris.carregador;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.locks.LockSupport;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's display: Robolectric's SurfaceView holder gives no Canvas, so this one hands out a
 * Bitmap-backed Canvas of the view's size once the view is laid out, and takes a frame 60 times a
 * second, as a device's display does.
 */
@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {
	@RealObject
	private SurfaceView view;
	private Bitmap screen;
	private long nextFrame;

	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			if (view.getWidth() == 0 || view.getHeight() == 0) {
				return null;
			}
			if (screen == null) {
				screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			}
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			long now = System.nanoTime();
			if (now < nextFrame) {
				LockSupport.parkNanos(nextFrame - now);
			}
			nextFrame = Math.max(now, nextFrame) + 1000000000L / 60;
		}
	};

	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
