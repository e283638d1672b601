package com.ixratro.californiavip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Map overlay for the single location screen. It shows the marker of the location, and a tap on
 * the marker shows the balloon that FindUsLocation built and placed at that point. A click on
 * the balloon opens the directions dialog of FindUsLocation.
 */
public class FindUsSelectedHelloItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	public ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	MapController mc;
	CustomView customView;

	public FindUsSelectedHelloItemizedOverlay(Drawable defaultMarker, Context context,
			MapView absMap, MapController mc, CustomView customView) {
		// boundCenterBottom puts the bottom centre of the marker image on the point rather than
		// its top-left corner.
		super(boundCenterBottom(defaultMarker));
		this.mc = mc;
		this.customView = customView;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		// populate() must run after each add, or ItemizedOverlay never reads the new item through
		// size() and createItem().
		populate();
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		// The balloon is not rebuilt here; it already holds the name and address and sits at the
		// point. The map centres on the marker and the balloon comes to the front.
		mc.animateTo(mOverlays.get(index).getPoint());
		customView.setVisibility(View.VISIBLE);
		customView.bringToFront();

		// Returning true marks the tap as handled.
		return true;
	}
}
