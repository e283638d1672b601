// A plain stand-in for the Google Maps v1 add-on, which no served package provides.
package com.google.android.maps;

/**
 * Moves and zooms the MapView it belongs to. Moves take effect at once, without animation.
 */
public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	// Levels run from 1 (whole world) to 21; others are clamped. Returns the level now set.
	public int setZoom(int zoomLevel) {
		mapView.zoom = Math.max(1, Math.min(21, zoomLevel));
		mapView.requestLayout();
		mapView.invalidate();
		return mapView.zoom;
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.requestLayout();
		mapView.invalidate();
	}
}
