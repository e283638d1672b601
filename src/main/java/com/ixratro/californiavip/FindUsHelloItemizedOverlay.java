/*
 * Draws location markers on a map. When a marker is tapped or a search result is chosen, it shows
 * a bubble over the map with the location's name and an arrow button. addOverlay stores each item
 * and calls populate, after which the base overlay reads the items back through size and
 * createItem. onTap and setSearchPosition build the same bubble: they clear the map's child views,
 * look up the full location by the item's title, size the name text and anchor the bubble to the
 * item's point. The arrow opens the detail screen inside the parent activity, passing the location
 * as a serializable extra, and tapping the bubble hides it.
 */
package com.ixratro.californiavip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.LocationObject;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public class FindUsHelloItemizedOverlay extends ItemizedOverlay {
	/**
	 * Static, so every instance and every tap shares it. A tap resets it to 100 for names of 30
	 * or more characters.
	 */
	private static int VIEW_WIDTH = 100;
	/**
	 * Backs createItem and size, so the index onTap receives is the position at which addOverlay
	 * appended the item.
	 */
	public ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	Context mContext;
	MapController mc;
	MapView absMap;
	CustomView customView;
	/**
	 * Static and replaced each time a bubble is built, so the delayed re-enable in onTap acts on
	 * whichever button was built last.
	 */
	public static ImageButton ibArrow;

	/**
	 * Leaves mContext, mc and absMap unset, and onTap and setSearchPosition read all three.
	 */
	public FindUsHelloItemizedOverlay(Drawable defaultMarker) {
		super(defaultMarker);
	}

	public FindUsHelloItemizedOverlay(Drawable defaultMarker, Context context,
			MapView absMap, MapController mc) {
		// boundCenterBottom sets the marker's bounds so the bottom centre of the image sits on the
		// item's point.
		super(boundCenterBottom(defaultMarker));
		mContext = context;
		this.mc = mc;
		this.mc.setZoom(18);
		this.absMap = absMap;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	/**
	 * populate runs after each add so that the base overlay picks up the new count and items.
	 */
	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		populate();
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onTap(int index) {

		customView = new CustomView(mContext);
		// Clearing the map's child views first means only the newest bubble is ever attached.
		absMap.removeAllViews();
		absMap.addView(customView);
		customView.setBackgroundResource(R.drawable.maplocation1);
		customView.setVisibility(View.INVISIBLE);
		customView.removeAllViews();
		AbsoluteLayout.LayoutParams tv2Params = null;
		OverlayItem item = mOverlays.get(index);
		Log.i("index", index + "");
		GeoPoint point = item.getPoint();

		Log.i("on tap", point+"");
		mc.animateTo(point);
		customView.bringToFront();
		customView.setVisibility(View.VISIBLE);
		LocationBusinessLayer locationBusinessLayer = new LocationBusinessLayer();
		// The item's title is the lookup key, and the result's LocationName is read right after,
		// so the title must resolve to a location.
		final LocationObject locationObject = locationBusinessLayer
				.SelectLocationObject(item.getTitle());

		// Short names shrink the bubble to fit the text
		if (locationObject.LocationName.length() < 30)
			VIEW_WIDTH = locationObject.LocationName.length()
					* ((int) (8 * AppConstants.getDeviceWidthRatio()));
		else
			VIEW_WIDTH = 100;

		TextView tv2 = new TextView(mContext);

		tv2.setText("");
		tv2.setText(locationObject.LocationName + "");
		tv2.setTextColor(Color.WHITE);
		tv2.setTextSize(12);
		tv2.setTypeface(Typeface.DEFAULT_BOLD);
		// The cast applies to 8 times the ratio, not to the product. A 12-character name with a
		// width ratio of 1.5 gives (int) 12.0 = 12 per character, so 144 px of text at 15, 15.
		tv2Params = new AbsoluteLayout.LayoutParams(VIEW_WIDTH,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, 15, 15);

		customView.addView(tv2, tv2Params);

		ibArrow = new ImageButton(mContext);
		ibArrow.setBackgroundResource(R.drawable.arrow_button);
		ibArrow.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabling the button for 300 ms keeps a quick second tap from starting the
				// detail activity twice.
				ibArrow.setClickable(false);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						ibArrow.setClickable(true);
					}
				}, 300);

				// The casts require mContext to be an Activity whose parent is an
				// AnimatedActivity.
				Intent y = new Intent(mContext,
						FindUsLocationDetailActivity.class);
				Bundle aBundle = new Bundle();
				aBundle.putSerializable("LocationObject", locationObject);
				y.putExtras(aBundle);
				((AnimatedActivity) ((Activity) mContext).getParent())
						.startChildActivity("FindUsLocationDetailActivity", y);

			}
		});
		// The arrow sits at x = VIEW_WIDTH + 50, which leaves 30 px before the bubble's right edge
		// at VIEW_WIDTH + 80.
		customView.addView(ibArrow, new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				VIEW_WIDTH + 50, 10));

		// The bubble is VIEW_WIDTH + 80 wide, and the x offset of -(VIEW_WIDTH / 2 + 40) centres
		// it on the point. With a width of 100 the bubble is 180 wide and shifted by -90. An
		// offset of -100 lifts it above the marker. Its height of 68 is scaled by the screen's
		// height ratio.
		customView.setLayoutParams(new MapView.LayoutParams(VIEW_WIDTH + 80,
				(int) (AppConstants.getDeviceHeightRatio() * 68), point,
				-(VIEW_WIDTH / 2 + 40), -100, MapView.LayoutParams.TOP_LEFT));
		// A tap only hides the bubble. It stays attached until the next bubble build removes all
		// the map's child views.
		customView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				customView.setVisibility(View.INVISIBLE);
			}
		});

		// Returning true tells the map the tap was handled.
		return true;
	}
	
	/**
	 * Builds the same bubble as onTap for an item passed in directly. It also centres the map on
	 * the point before animating, its arrow has no 300 ms lock, and the bubble's height is a fixed
	 * 68.
	 */
	protected boolean setSearchPosition(OverlayItem item) {

		customView = new CustomView(mContext);
		absMap.removeAllViews();
		absMap.addView(customView);
		customView.setBackgroundResource(R.drawable.maplocation1);
		customView.setVisibility(View.INVISIBLE);
		customView.removeAllViews();
		AbsoluteLayout.LayoutParams tv2Params = null;
		GeoPoint point = item.getPoint();
		absMap.getController().setCenter(point);
		mc.animateTo(point);
		customView.bringToFront();
		customView.setVisibility(View.VISIBLE);
		LocationBusinessLayer locationBusinessLayer = new LocationBusinessLayer();
		final LocationObject locationObject = locationBusinessLayer
				.SelectLocationObject(item.getTitle());

		// Short names shrink the bubble to fit the text
		if (locationObject.LocationName.length() < 30)
			VIEW_WIDTH = locationObject.LocationName.length()
					* ((int) (8 * AppConstants.getDeviceWidthRatio()));
		else
			VIEW_WIDTH = 100;

		TextView tv2 = new TextView(mContext);

		tv2.setText("");
		tv2.setText(locationObject.LocationName + "");
		tv2.setTextColor(Color.WHITE);
		tv2.setTextSize(12);
		tv2.setTypeface(Typeface.DEFAULT_BOLD);
		tv2Params = new AbsoluteLayout.LayoutParams(VIEW_WIDTH,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, 15, 15);

		customView.addView(tv2, tv2Params);

		ibArrow = new ImageButton(mContext);
		ibArrow.setBackgroundResource(R.drawable.arrow_button);
		ibArrow.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent y = new Intent(mContext,
						FindUsLocationDetailActivity.class);
				Bundle aBundle = new Bundle();
				aBundle.putSerializable("LocationObject", locationObject);
				y.putExtras(aBundle);
				((AnimatedActivity) ((Activity) mContext).getParent())
						.startChildActivity("FindUsLocationDetailActivity", y);

			}
		});
		customView.addView(ibArrow, new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				VIEW_WIDTH + 50, 10));

		// Unlike onTap, the height of 68 is not scaled by the device height ratio.
		customView.setLayoutParams(new MapView.LayoutParams(VIEW_WIDTH + 80,
				68, point,
				-(VIEW_WIDTH / 2 + 40), -100, MapView.LayoutParams.TOP_LEFT));
		customView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				customView.setVisibility(View.INVISIBLE);
			}
		});

		return true;
	}
	
	/**
	 * Converts degrees to the integer microdegrees GeoPoint takes, truncating toward zero; for
	 * example, 34.05 becomes 34050000.
	 */
	private GeoPoint getPoint(double lat, double lon) {
		return (new GeoPoint((int) (lat * 1000000), (int) (lon * 1000000)));
	}
}
