/*
 * Touches reach onTouch on the UI thread and are added to a pending list. The game's thread takes
 * the whole list with getTouchEvents, which leaves a fresh list behind. Both sides lock on this
 * object, so no event is lost or delivered twice.
 */
package com.badlogic.androidgames.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.androidgames.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues the touches on the render view in frame coordinates, scaled from the view's size.
 */
public class AndroidInput implements Input, View.OnTouchListener {
	private List<TouchEvent> pending = new ArrayList<TouchEvent>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		TouchEvent event = new TouchEvent();
		// The masked action ignores the pointer index. Extra-finger actions reach the default case
		// and are dropped.
		switch (motionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			event.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			event.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		// A cancel counts as a release, so a screen never sees a finger left down.
		case MotionEvent.ACTION_CANCEL:
			event.type = TouchEvent.TOUCH_UP;
			break;
		default:
			return true;
		}
		// The scale uses the view's current size. In a 400 x 240 view, a touch at x = 200 becomes
		// 200 × 800 / 400 = 400.
		event.x = (int) (motionEvent.getX() * AndroidGame.FRAME_WIDTH / view.getWidth());
		event.y = (int) (motionEvent.getY() * AndroidGame.FRAME_HEIGHT / view.getHeight());
		synchronized (this) {
			pending.add(event);
		}
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		// The caller owns the returned list, and touches after this call go to the new one.
		List<TouchEvent> events = pending;
		pending = new ArrayList<TouchEvent>();
		return events;
	}
}
