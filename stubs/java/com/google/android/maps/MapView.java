// A plain stand-in for the Google Maps v1 add-on, which no served package provides.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A map with a centre and a zoom level, projected with Web Mercator (256 px world at level 0).
 * It draws a plain background and its overlays (no tiles) and places each child at the pixel of
 * its LayoutParams point plus the offset. A touch that ends on the map goes to the overlays.
 */
public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private boolean isStreetView;
	private final ArrayList<Overlay> vectOverlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return vectOverlays;
	}

	// No zoom controls are drawn, so these change nothing.
	public void setBuiltInZoomControls(boolean on) {
	}

	public void displayZoomControls(boolean takeFocus) {
	}

	// Only recorded; there is no street layer to show.
	public void setStreetView(boolean on) {
		isStreetView = on;
	}

	public boolean isStreetView() {
		return isStreetView;
	}

	// Fractions of the world width: x from the longitude, y from the Mercator latitude.
	private static double worldX(GeoPoint point) {
		return (point.getLongitudeE6() / 1E6 + 180) / 360;
	}

	private static double worldY(GeoPoint point) {
		double sin = Math.sin(Math.toRadians(point.getLatitudeE6() / 1E6));
		sin = Math.max(-0.9999, Math.min(0.9999, sin));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	/**
	 * toPixels and fromPixels sit on the view here, while the add-on has them on getProjection().
	 */
	Point toPixels(GeoPoint point) {
		double size = 256.0 * (1 << zoom);
		return new Point(
				(int) Math.round((worldX(point) - worldX(center)) * size) + getWidth() / 2,
				(int) Math.round((worldY(point) - worldY(center)) * size) + getHeight() / 2);
	}

	GeoPoint fromPixels(int x, int y) {
		double size = 256.0 * (1 << zoom);
		double wx = worldX(center) + (x - getWidth() / 2) / size;
		double wy = worldY(center) + (y - getHeight() / 2) / size;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
		return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round((wx * 360 - 180) * 1E6));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	// Children without MapView.LayoutParams, or without a point, sit at the top left.
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int x = 0, y = 0;
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				Point pt = lp.point == null ? new Point() : toPixels(lp.point);
				x = pt.x + lp.x;
				y = pt.y + lp.y;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xE8, 0xE4, 0xD8));
		for (Overlay overlay : vectOverlays)
			overlay.draw(canvas, this, false);
	}

	// The top overlay gets the tap first; the first one to handle it ends the search.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
			for (int i = vectOverlays.size() - 1; i >= 0; i--) {
				if (vectOverlays.get(i).onTap(point, this)) {
					invalidate();
					break;
				}
			}
		}
		return true;
	}

	/**
	 * Size, point and pixel offset of a child. Only TOP_LEFT alignment is used: the child's top
	 * left corner goes to the point's pixel plus (x, y).
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
