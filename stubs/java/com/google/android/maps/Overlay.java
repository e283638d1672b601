// A plain stand-in for the Google Maps v1 add-on, which no served package provides.
package com.google.android.maps;

import android.graphics.Canvas;

/**
 * Something drawn over the map that may answer taps on it.
 */
public abstract class Overlay {

	// Draws over the map. The map calls it once per frame with shadow false.
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	// Returns true when the overlay handled a tap at the given point.
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
