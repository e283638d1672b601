/*
 * Callback that FriendlyGallery calls with its selected item position once a touch ends.
 */
package com.ixratro.controls;

public interface FoodItemChangeListener {
	public void selectedViewPosition(int selectedposition);
}
