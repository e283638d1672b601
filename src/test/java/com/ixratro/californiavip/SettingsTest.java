/*
 * Tests the settings screen that Home's right button opens. reset starts a returning user, opens
 * settings and stores the top of homeStack in the settings field, so every test begins on that
 * screen. The tests cover turning push on and off through PushManager, the location switch's
 * effect on Find Us distances, and the terms and powered-by pages shown within the same activity.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.urbanairship.push.PushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Set anew by reset before each test.
	 */
	private Activity settings;

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
		AppHost.start();
		AppHost.click(AppHost.tab(0).findViewById(R.id.btnRight));
		settings = AppHost.top(HomeGroupActivity.homeStack);
	}

	@Test
	public void pushTextNotificationsTurnOnAndOffAndOffClearsTheShownOnes() {
		AppHost.click(settings.findViewById(R.id.btnOnTextNotif));
		assertTrue(PushManager.isPushEnabled());
		NotificationManager notifications = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
		// A notification is posted directly so the test can see that turning push off clears shown
		// notifications: the shadow's count must then be zero.
		notifications.notify(1, new Notification());
		AppHost.click(settings.findViewById(R.id.btnOffTextNotif));
		assertFalse(PushManager.isPushEnabled());
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void turningOffTheLocationHidesTheDistancesInFindUs() {
		AppHost.click(settings.findViewById(R.id.btnOffCurrentLoc));
		Activity findUs = AppHost.tab(3);
		AppHost.click(findUs.findViewById(R.id.btnFindUsList));
		// A distance is recognised as a text ending in " mi", and none may remain in the list once
		// the location is off.
		assertFalse(AppHost.texts(findUs).stream().anyMatch(text -> text.endsWith(" mi")));
	}

	@Test
	public void termsOfServiceAndThePoweredByPage() {
		AppHost.click(settings.findViewById(R.id.btnTermsofService));
		// The terms text is shown inside the same settings activity, and btnRight then brings the
		// notification buttons back into view.
		assertTrue(AppHost.texts(settings).contains("Demo terms of service: all content in this app is test data."));
		AppHost.click(settings.findViewById(R.id.btnRight));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.btnOnTextNotif).getVisibility());

		AppHost.click(settings.findViewById(R.id.btnPoweredBy));
		// The powered-by page loads in a WebView on the settings screen itself, and its shadow
		// records the last address loaded.
		WebView page = (WebView) settings.findViewById(R.id.webview_compontent);
		assertEquals("http://m.vendor.example", shadowOf(page).getLastLoadedUrl());
	}
}
