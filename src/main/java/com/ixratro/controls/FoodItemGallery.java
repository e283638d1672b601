package com.ixratro.controls;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gallery of the offers and of an item's photos. It pages and reports the shown position the
 * way FriendlyGallery does.
 */
public class FoodItemGallery extends FriendlyGallery {

	/**
	 * The class adds nothing to FriendlyGallery. This constructor is for code, and the next one is
	 * for layout inflation.
	 */
	public FoodItemGallery(Context context) {
		super(context);
	}

	public FoodItemGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
