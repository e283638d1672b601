/*
 * Checks the menu tab's web menu. btnLeft on the menu types screen pushes a
 * MenuTypeWebViewActivity onto menuStack, and a location set to GoDirect opens the tab straight on
 * that page. MenuWebLink and GoDirect are written into the server data before start, so the app
 * loads them. webView finds the page's WebView so its shadow can report the address loaded.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The web menu of the selected location.
 */
@RunWith(RobolectricTestRunner.class)
public class WebMenuTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
	}

	@Test
	public void webMenuButtonOpensTheLocationsMenuPageAndGoesBack() throws Exception {
		AppHost.server().update("Location2", "1", "MenuWebLink", "www.demobistro.example/downtown/menu");
		AppHost.start();
		Activity menu = AppHost.tab(1);
		AppHost.click(menu.findViewById(R.id.btnLeft));
		Activity web = AppHost.top(MenuGroupActivity.menuStack);
		assertTrue(web instanceof MenuTypeWebViewActivity);
		// The link stored without a scheme is expected to load over http.
		assertEquals("http://www.demobistro.example/downtown/menu", shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
		AppHost.click(web.findViewById(R.id.btnLeft));
		// btnLeft pops the web page, so the menu types screen itself is back on top.
		assertEquals(menu, AppHost.top(MenuGroupActivity.menuStack));
	}

	@Test
	public void locationThatGoesDirectOpensTheMenuTabOnItsWebMenu() throws Exception {
		AppHost.server().update("Location2", "1", "MenuWebLink", "https://www.demobistro.example/downtown/menu");
		AppHost.server().update("Location2", "1", "GoDirect", "true");
		AppHost.start();
		Activity web = AppHost.tab(1);
		assertTrue(web instanceof MenuTypeWebViewActivity);
		// When the tab opens directly on the web menu, its left button is GONE.
		assertEquals(View.GONE, web.findViewById(R.id.btnLeft).getVisibility());
		// An https link is loaded as given.
		assertEquals("https://www.demobistro.example/downtown/menu", shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
	}

	/**
	 * Returns the first WebView in depth-first order, or null if the tree holds none.
	 */
	static WebView webView(View view) {
		if (view instanceof WebView)
			return (WebView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView found = webView(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
}
