// A plain stand-in for the Google Maps v1 add-on, which no served package provides.
package com.google.android.maps;

/**
 * One marked place: its point, a title and a snippet.
 */
public class OverlayItem {
	private final GeoPoint point;
	private final String strTitle;
	private final String strSnippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		strTitle = title;
		strSnippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return strTitle;
	}

	public String getSnippet() {
		return strSnippet;
	}
}
