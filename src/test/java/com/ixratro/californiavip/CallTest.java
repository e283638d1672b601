/*
 * Checks that each call button asks before dialling and, only on Yes, starts an ACTION_CALL to the
 * right number; answer picks the dialog button by its label and returns the started intent, or
 * null if none was started.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Calling a location, the business and the loyalty number, each after a "Call …?" question.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
	}

	@Test
	public void homeCallsTheSelectedLocationOnlyOnYes() throws Exception {
		AppHost.start();
		Activity home = AppHost.tab(0);
		AppHost.click(home.findViewById(R.id.btnCall));
		// No starts nothing, so answer returns null.
		assertNull(answer("Call 5551234567?", "No"));
		AppHost.click(home.findViewById(R.id.btnCall));
		assertEquals("tel:5551234567", answer("Call 5551234567?", "Yes").getDataString());
	}

	@Test
	public void aLocationsDetailsCallItsPhone() throws Exception {
		AppHost.start();
		AppHost.click(AppHost.tab(3).findViewById(R.id.btnMyLoc));
		// btnMyLoc opens the selected location's details asynchronously, so the test polls until
		// that screen is on top of the Find Us stack.
		Activity detail = AppHost.waitFor(() -> AppHost.top(FindUsGroupActivity.findUsStack) instanceof FindUsLocationDetailActivity
				? AppHost.top(FindUsGroupActivity.findUsStack) : null);
		AppHost.click(detail.findViewById(R.id.btnCallUs));
		// The call dialog here is titled with the business and the location.
		assertEquals("Demo Bistro:\nDowntown", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("tel:5551234567", answer("Call 5551234567?", "Yes").getDataString());
	}

	@Test
	public void loyaltyCallsTheLoyaltyNumber() throws Exception {
		AppHost.start();
		Activity home = AppHost.tab(0);
		AppHost.click(home.findViewById(R.id.btnExtras));
		AppHost.click(home.findViewById(R.id.llLoyalty));
		AppHost.click(AppHost.top(HomeGroupActivity.homeStack).findViewById(R.id.btnCallUs));
		assertEquals("tel:5551230000", answer("Call 5551230000?", "Yes").getDataString());
	}

	// Taps the button with the label on the "Call …?" dialog and returns the call it started, if any.
	private static Intent answer(String strMessage, String strLabel) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(strMessage, shadowOf(dialog).getMessage().toString());
		// The button is found by its label, so the test does not depend on which side Yes and No
		// sit.
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE })
			if (dialog.getButton(button).getText().toString().equals(strLabel))
				AppHost.click(dialog.getButton(button));
		// getNextStartedActivity removes the intent it returns, so each call sees only what was
		// started since the last read.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent != null)
			assertEquals(Intent.ACTION_CALL, intent.getAction());
		return intent;
	}
}
