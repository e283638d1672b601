package com.ixratro.controls;

import android.content.Context;
import android.util.AttributeSet;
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
}
