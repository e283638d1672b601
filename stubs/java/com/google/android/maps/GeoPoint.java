// A plain stand-in for the Google Maps v1 add-on, which no served package provides.
package com.google.android.maps;

/**
 * A point on the map in microdegrees (degrees times 1,000,000).
 */
public class GeoPoint {
	private final int latE6;
	private final int lonE6;

	public GeoPoint(int latE6, int lonE6) {
		this.latE6 = latE6;
		this.lonE6 = lonE6;
	}

	public int getLatitudeE6() {
		return latE6;
	}

	public int getLongitudeE6() {
		return lonE6;
	}

	@Override
	public String toString() {
		return latE6 + "," + lonE6;
	}
}
