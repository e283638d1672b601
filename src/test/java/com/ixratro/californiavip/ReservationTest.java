/*
 * Checks that the reservation, online order, website and Citysearch buttons open an in-app page
 * with the expected title and address. It covers both the Home tab and a location's detail screen
 * in the Find Us tab. Each page is pushed onto its tab's stack, homeStack or findUsStack, so tests
 * read the top of that stack and press btnLeft to pop back. loadedUrl digs the address out of
 * whichever WebView sits in the page's view tree.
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
 * The reservation and online order pages, from Home and from a location's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
	}

	@Test
	public void homeOpensTheSelectedLocationsReservationAndOrderPages() throws Exception {
		AppHost.start();
		Activity home = AppHost.tab(0);
		AppHost.click(home.findViewById(R.id.btnReservation));
		Activity page = AppHost.top(HomeGroupActivity.homeStack);
		assertTrue(AppHost.texts(page).contains("Reservation"));
		assertEquals("http://www.demobistro.example/downtown/reserve", loadedUrl(page.getWindow().getDecorView()));
		AppHost.click(page.findViewById(R.id.btnLeft));
		// btnLeft pops the page, leaving the Home screen itself back on top of homeStack.
		assertEquals(home, AppHost.top(HomeGroupActivity.homeStack));
		AppHost.click(home.findViewById(R.id.btnOnlineOrder));
		page = AppHost.top(HomeGroupActivity.homeStack);
		assertTrue(AppHost.texts(page).contains("Website"));
		assertEquals("http://www.demobistro.example/downtown/order", loadedUrl(page.getWindow().getDecorView()));
	}

	@Test
	public void aLocationOpensItsReservationAndWebSitePages() throws Exception {
		// An address without a scheme is opened over http.
		AppHost.server().update("Location2", "1", "WebSiteName", "demobistro.example/dt");
		AppHost.start();
		// btnMyLoc on the Find Us tab (index 3) shows the detail screen later, so the lambda
		// yields null until the top of findUsStack is a FindUsLocationDetailActivity, and waitFor
		// then returns that screen.
		AppHost.click(AppHost.tab(3).findViewById(R.id.btnMyLoc));
		Activity detail = AppHost.waitFor(() -> AppHost.top(FindUsGroupActivity.findUsStack) instanceof FindUsLocationDetailActivity
				? AppHost.top(FindUsGroupActivity.findUsStack) : null);
		AppHost.click(detail.findViewById(R.id.btnReservationUrl));
		Activity page = AppHost.top(FindUsGroupActivity.findUsStack);
		assertTrue(AppHost.texts(page).contains("Reservation"));
		assertEquals("http://www.demobistro.example/downtown/reserve", loadedUrl(page.getWindow().getDecorView()));
		AppHost.click(page.findViewById(R.id.btnLeft));
		AppHost.click(detail.findViewById(R.id.btnWebSite));
		page = AppHost.top(FindUsGroupActivity.findUsStack);
		assertTrue(AppHost.texts(page).contains("Website"));
		assertEquals("http://demobistro.example/dt", loadedUrl(page.getWindow().getDecorView()));
		// Its reviews show, as its flags are "1".
		AppHost.click(page.findViewById(R.id.btnLeft));
		// isShown is true only when the view and all its ancestors are visible, so both review
		// buttons must really be on screen, not just set VISIBLE.
		assertTrue(detail.findViewById(R.id.btnReadReviewYealp).isShown() && detail.findViewById(R.id.btnCitySearch).isShown());
		AppHost.click(detail.findViewById(R.id.btnCitySearch));
		page = AppHost.top(FindUsGroupActivity.findUsStack);
		assertTrue(AppHost.texts(page).contains("Citysearch"));
		assertEquals("http://citysearch.example/demobistro-downtown", loadedUrl(page.getWindow().getDecorView()));
	}

	// The address last loaded by the web view under the view.
	private static String loadedUrl(View view) {
		// A WebView ends the search with whatever address its shadow recorded last, which may be
		// null.
		if (view instanceof WebView)
			return shadowOf((WebView) view).getLastLoadedUrl();
		// The loop condition also tests for ViewGroup, so a leaf that is not a WebView skips the
		// loop and yields null; children are searched depth first and the first non-null address
		// wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String strUrl = loadedUrl(((ViewGroup) view).getChildAt(i));
			if (strUrl != null)
				return strUrl;
		}
		return null;
	}
}
