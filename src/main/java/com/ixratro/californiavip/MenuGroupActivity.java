/*
 * Hosts the menu tab's child screens. It records itself in a static field and opens either the
 * web-view menu or the native menu-type list as the first child.
 */
package com.ixratro.californiavip;

import android.content.Intent;
import android.os.Bundle;

import com.ixratro.businesslayer.LocationBusinessLayer;

public class MenuGroupActivity extends AnimatedActivity {
	public static MenuGroupActivity menuStack;
	LocationBusinessLayer locationBusinessLayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set on every onCreate, so it refers to the latest instance.
		menuStack = this;
		locationBusinessLayer = new LocationBusinessLayer();
		// A value of 1 selects the web view; any other value opens MenuTypeActivity.
		if (locationBusinessLayer.getGoDirect() == 1) {
			startChildActivity("Menu", new Intent(this,
					MenuTypeWebViewActivity.class));
		} else {
			startChildActivity("Menu", new Intent(this, MenuTypeActivity.class));
		}
	}

}
