/*
 * Checks the messages screen opened from the Home extras: the listed messages with their date
 * header and where each message's link leads, the text shown when there are none, and the offline
 * sync alert. The first test links message 78 to an offer through a server edit made before start.
 * It then taps each message in turn and returns with the left button, so every tap is made on the
 * messages screen. The empty-list test writes a copy of the service data without its alert blocks
 * and points the service at it through a system property held only around the reset.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Gallery;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The messages (alerts) of the Home extras and where their links lead.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
	}

	@Test
	public void messagesAreListedWithTheirDatesAndEachLinkOpensItsTarget() throws Exception {
		AppHost.server().update("PushAlertMessage", "78", "OfferId", "502");
		AppHost.start();
		Activity messages = HomeExtrasTest.extra(R.id.llMessages, "Jazz Night is back this week!");
		// Computed at run time in US English as full weekday, month name, day and year, so the
		// expected header always names the day before the run.
		String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US));
		assertTrue(AppHost.texts(messages).containsAll(Arrays.asList(yesterday,
				"Jazz Night is back this week!", "Our new website is live.", "Happy hour 4-6pm today.")));

		AppHost.clickText(messages, "Happy hour 4-6pm today.");
		// A message without a link leaves the messages screen on top.
		assertSame(messages, HomeExtrasTest.top());

		AppHost.clickText(messages, "Jazz Night is back this week!");
		Activity event = HomeExtrasTest.top();
		assertTrue(event instanceof HomeEventDetail);
		assertTrue(AppHost.texts(event).containsAll(Arrays.asList("Jazz Night", "Live jazz trio every week.")));
		AppHost.click(event.findViewById(R.id.btnLeft));

		// After the left button, the messages screen is on top again.
		AppHost.clickText(HomeExtrasTest.top(), "Our new website is live.");
		assertTrue(HomeExtrasTest.top() instanceof WebViewDemo);
		assertEquals("http://www.demobistro.example", HomeExtrasTest.page(HomeExtrasTest.top()));
		AppHost.click(HomeExtrasTest.top().findViewById(R.id.btnLeft));

		AppHost.clickText(HomeExtrasTest.top(), "10% off any lunch, see Offers.");
		// The offer message switches the app to tab 2. The Offers stack's gallery must then have
		// the linked offer selected.
		assertEquals(2, TabActivityDemo.tabs.getCurrentTab());
		Gallery offers = HomeExtrasTest.find(AppHost.top(OffersGroupActivity.offersStack).getWindow().getDecorView(), Gallery.class);
		assertTrue(AppHost.texts(offers.getSelectedView()).contains("Free drink with any burger when you show this app"));
	}

	@Test
	public void withNoMessagesTheListSaysSo() throws Exception {
		// The stand-in serves a copy of its data without alerts.
		Path data = Paths.get("target/no-alerts/restaurant.xml");
		Files.createDirectories(data.getParent());
		// (?s) lets the dot match line breaks, and the lazy .*? removes each block on its own
		// rather than everything from the first opening tag to the last closing tag.
		Files.writeString(data, Files.readString(Paths.get("stubs/data/restaurant.xml"))
				.replaceAll("(?s)<PushAlertMessage>.*?</PushAlertMessage>", ""));
		System.setProperty("restoservice.data", data.toString());
		try {
			AppHost.reset();
		} finally {
			// Cleared in finally, so the property is gone even if the reset throws.
			System.clearProperty("restoservice.data");
		}
		AppHost.returningUser();
		AppHost.start();
		HomeExtrasTest.extra(R.id.llMessages, "No alerts - check again soon!");
	}

	@Test
	public void offlineTheMessagesCannotSyncAndOkClosesThem() throws Exception {
		AppHost.start();
		// Going offline after start means only opening the messages needs the network.
		AppHost.setOnline(false);
		HomeExtrasTest.extra(R.id.llMessages, "Demo Bistro");
		AlertDialog dialog = AppHost.alert();
		assertEquals("Unable to Sync.", shadowOf(dialog).getTitle());
		AppHost.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(HomeExtrasTest.top() instanceof HomeActivity);
	}
}
