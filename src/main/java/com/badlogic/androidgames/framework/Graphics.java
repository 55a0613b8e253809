package com.badlogic.androidgames.framework;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Draws on the game's fixed 800 x 480 frame.
 */
public interface Graphics {
	public static enum PixmapFormat {
		ARGB4444
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public Typeface newFonte(String fileName);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	/** Draws the src cell of a sprite sheet at x, y, at its own size. */
	public void drawPixmap(Pixmap pixmap, int x, int y, Rect src);

	public void drawText(String text, int x, int y, Paint paint);
}
