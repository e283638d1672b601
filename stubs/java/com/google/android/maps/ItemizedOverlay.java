// A plain stand-in for the Google Maps v1 add-on, which no served package provides.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Draws one marker per item, with the marker's bounds taken relative to the item's pixel, and
 * turns a tap on a marker into onTap(index).
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final ArrayList<Item> vectItems = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		marker = defaultMarker;
	}

	// Sets the bounds so the bottom centre of the image sits on the point.
	protected static Drawable boundCenterBottom(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		drawable.setBounds(-width / 2, -height, width - width / 2, 0);
		return drawable;
	}

	// Reads the items again through size() and createItem().
	protected final void populate() {
		vectItems.clear();
		for (int i = 0; i < size(); i++)
			vectItems.add(createItem(i));
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		for (Item item : vectItems) {
			Point pt = mapView.toPixels(item.getPoint());
			canvas.save();
			canvas.translate(pt.x, pt.y);
			// Each item's own marker and the shadow pass are ignored here, while the add-on draws
			// both.
			marker.draw(canvas);
			canvas.restore();
		}
	}

	// The last item is drawn on top, so it is hit-tested first.
	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point ptTap = mapView.toPixels(point);
		Rect rectBounds = marker.getBounds();
		for (int i = vectItems.size() - 1; i >= 0; i--) {
			Point pt = mapView.toPixels(vectItems.get(i).getPoint());
			if (rectBounds.contains(ptTap.x - pt.x, ptTap.y - pt.y))
				return onTap(i);
		}
		return false;
	}
}
