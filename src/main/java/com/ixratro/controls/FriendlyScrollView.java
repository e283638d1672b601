package com.ixratro.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The ScrollView inside a gallery cell. FriendlyGallery passes the vertical part of a drag to
 * the one of the current cell.
 */
public class FriendlyScrollView extends ScrollView {

	public FriendlyScrollView(Context context) {
		super(context);
	}

	public FriendlyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// The gallery takes every drag and decides its direction, so this view keeps none for itself.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Drags go on to the gallery, which decides their direction.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touches that reach this view directly are not consumed, so they go back up to the
		// parent.
		return false;
	}
}
