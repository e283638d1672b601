package com.ixratro.californiavip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.maps.MapController;
import com.google.android.maps.MapView;

/**
 * Map overlay for the single location screen. It shows the marker of the location, and a tap on
 * the marker shows the balloon that FindUsLocation built and placed at that point. A click on
 * the balloon opens the directions dialog of FindUsLocation.
 */
public class FindUsSelectedHelloItemizedOverlay extends FindUsHelloItemizedOverlay {
	/**
	 * This is the balloon that FindUsLocation fills. This overlay only shows it and brings it
	 * forward.
	 */
	CustomView selectedView;

	/**
	 * mc is kept by the parent class and is used to centre the map on a tap.
	 */
	public FindUsSelectedHelloItemizedOverlay(Drawable defaultMarker, Context context,
			MapView absMap, MapController mc, CustomView customView) {
		super(defaultMarker, context, absMap, mc);
		selectedView = customView;
	}

	@Override
	protected boolean onTap(int index) {
		// The balloon is not rebuilt here; it already holds the name and address and sits at the
		// point. The map centres on the marker and the balloon comes to the front.
		mc.animateTo(mOverlays.get(index).getPoint());
		selectedView.setVisibility(View.VISIBLE);
		selectedView.bringToFront();

		// Returning true marks the tap as handled.
		return true;
	}
}
