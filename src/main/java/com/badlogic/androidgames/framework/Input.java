package com.badlogic.androidgames.framework;

import java.util.List;

public interface Input {
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		/** In the 800 x 480 frame. */
		public int x, y;
	}

	/** The touches that came since the previous call, oldest first. */
	public List<TouchEvent> getTouchEvents();
}
