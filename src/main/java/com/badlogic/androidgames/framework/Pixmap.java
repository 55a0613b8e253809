package com.badlogic.androidgames.framework;

/**
 * An image loaded by Graphics.newPixmap, to be drawn by Graphics.
 */
public interface Pixmap {
}
