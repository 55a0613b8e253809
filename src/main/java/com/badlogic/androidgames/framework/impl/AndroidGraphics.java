/*
 * Draws images and text straight into the frame buffer through one Canvas. Images are decoded from
 * assets as ARGB_4444 bitmaps and wrapped in AndroidPixmap, the only Pixmap this class can draw.
 */
package com.badlogic.androidgames.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
	private final AssetManager assets;
	private final Canvas canvas;
	private final Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		// The canvas wraps the frame buffer, so every draw lands in the bitmap that the render
		// view scales to the screen.
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// ARGB4444 is the only format.
		options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null for data it can't decode, which is turned into the same
			// error as a read failure.
			if (bitmap == null) {
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			}
			return new AndroidPixmap(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public Typeface newFonte(String fileName) {
		return Typeface.createFromAsset(assets, fileName);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// The cast means only pixmaps made by newPixmap can be drawn.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, Rect src) {
		// Source and destination are the same size, so nothing is scaled. For example, a 32 x 32
		// cell drawn at (100, 50) fills (100, 50) to (132, 82).
		dstRect.set(x, y, x + src.width(), y + src.height());
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, src, dstRect, null);
	}

	@Override
	public void drawText(String text, int x, int y, Paint paint) {
		// As with Canvas, y is the baseline of the text, not its top.
		canvas.drawText(text, x, y, paint);
	}
}
