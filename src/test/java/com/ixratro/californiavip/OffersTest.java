/*
 * Drives the offers tab, tab index 2, against the server data that AppHost serves. It checks what
 * the first offer shows, what its share intent carries, and how the arrow and info buttons move
 * through the offers. Tests that change data call AppHost.server().update before AppHost.start, so
 * the app loads the edited rows. The shown helper then waits until the first offer's layout is
 * visible before any assertion reads the screen.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The offers of the selected location.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

	/**
	 * Runs before every test, so each test begins from AppHost.reset and not from state left by an
	 * earlier one.
	 */
	@Before
	public void reset() throws Exception {
		AppHost.reset();
	}

	@Test
	public void offersOfTheLocationPageWithArrowsShareAndShowTheirInfo() throws Exception {
		AppHost.start();
		// shown blocks until llOfferOne is visible, so the texts read next belong to the loaded
		// offers rather than to a still-empty layout.
		Activity offers = shown(AppHost.tab(2));
		List<String> texts = AppHost.texts(offers);
		assertTrue(texts.containsAll(Arrays.asList("10% off any lunch", "Downtown,Beachside", "Email this offer to a friend")));
		// Neither of these two texts may appear on the offers screen, even though the app's data
		// holds them.
		assertFalse(texts.contains("Our patio is now open") || texts.contains("Jazz Night"));
		// llpoint is expected to hold three children, matching the three offer rows 500, 501 and
		// 502 that the other tests edit.
		assertEquals(3, ((LinearLayout) offers.findViewById(R.id.llpoint)).getChildCount());

		AppHost.click(offers.findViewById(R.id.tvOfferLink));
		// The share link starts an activity, and the application shadow records it, so
		// getNextStartedActivity returns the ACTION_SEND intent without any chooser running.
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("10% off any lunch", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Check out this offer I found on the Demo Bistro! App\nsent from android.", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
		assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));

		// One right arrow moves the gallery from position 0 to 1, and the share link is INVISIBLE
		// for that offer; the next test shows it VISIBLE again once row 502 allows sharing.
		AppHost.click(offers.findViewById(R.id.btnRightArrow));
		assertEquals(1, ((Gallery) offers.findViewById(R.id.offerItemsGallery)).getSelectedItemPosition());
		assertEquals(View.INVISIBLE, offers.findViewById(R.id.tvOfferLink).getVisibility());
		AppHost.click(offers.findViewById(R.id.btnInfo));
		// Info pushes its screen onto OffersGroupActivity.offersStack, so the screen is read from
		// the top of that stack rather than from the tab.
		Activity info = AppHost.top(OffersGroupActivity.offersStack);
		assertTrue(info instanceof OfferInfoActivity);
		assertTrue(AppHost.texts(info).containsAll(Arrays.asList("New: Spicy Chicken Burger", "Accepted at: Downtown,Beachside,Harbor")));
	}

	@Test
	public void shareAfterTheArrowsSendsTheOfferShown() throws Exception {
		// Set before start so the flag is part of the loaded data; two right arrows from position
		// 0 reach this third offer, 502.
		AppHost.server().update("Offer2", "502", "IsAllowSharing", "1");
		AppHost.start();
		Activity offers = shown(AppHost.tab(2));
		AppHost.click(offers.findViewById(R.id.btnRightArrow));
		AppHost.click(offers.findViewById(R.id.btnRightArrow));
		assertEquals(View.VISIBLE, offers.findViewById(R.id.tvOfferLink).getVisibility());
		AppHost.click(offers.findViewById(R.id.tvOfferLink));
		// The subject proves the share sends the offer on screen after the arrows, not the first
		// offer.
		assertEquals("Free drink with any burger when you show this app",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void locationWithNoOffersSaysSo() throws Exception {
		// Offers of the event type are events, not offers.
		for (String id : new String[] { "500", "501", "502" })
			AppHost.server().update("Offer2", id, "OfferTypeId", "2");
		AppHost.start();
		Activity offers = AppHost.tab(2);
		// shown cannot be used here because llOfferOne never becomes visible, so waitFor polls for
		// the empty message instead and its result is asserted.
		assertTrue(AppHost.waitFor(() -> AppHost.texts(offers).contains("Demo Bistro has no special offers at this time.")));
		assertEquals(View.GONE, offers.findViewById(R.id.llOfferOne).getVisibility());
	}

	// The offers screen once its offers are loaded.
	static Activity shown(Activity offers) throws Exception {
		// A VISIBLE first-offer layout marks the end of loading, after which callers read its
		// views directly.
		AppHost.waitFor(() -> offers.findViewById(R.id.llOfferOne).getVisibility() == View.VISIBLE);
		return offers;
	}
}
