/*
 * Checks the event calendar reached from Home's extras for a returning user: the list of coming
 * events, an event's details and the screens and intents they open, the month grid, and the
 * filters for past events and other locations. Event dates in the server data are offsets from
 * today, so a test can move an event with server().update before start and stay independent of the
 * day it runs.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The event calendar, its event details and where they lead.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/**
	 * Fixed to Locale.US so the weekday and month names match the app's labels whatever the
	 * machine's locale.
	 */
	private static final DateTimeFormatter fmtDay = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US);
	private static final DateTimeFormatter fmtMonth = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US);

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		// start is left to each test so that the server data can be changed first.
		AppHost.returningUser();
	}

	// Lifts a finger from the view, which is how the month arrows take a tap.
	private static void tapUp(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void theListShowsComingEventsAndAnEventLeadsToItsImageLinksVideoAndCall() throws Exception {
		AppHost.start();
		Activity calendar = HomeExtrasTest.extra(R.id.llEventCalendar, "Wine Tasting");
		List<String> list = AppHost.texts(calendar);
		String jazz = LocalDate.now().plusDays(3).format(fmtDay);
		// Each event shows as its date, title and location, in date order; the slice ends at the
		// second title, so that event's location is not compared.
		assertEquals(Arrays.asList(jazz, "Jazz Night", "Downtown", LocalDate.now().plusDays(5).format(fmtDay), "Wine Tasting"),
				list.subList(list.indexOf(jazz), list.indexOf("Wine Tasting") + 1));

		AppHost.clickText(calendar, "Jazz Night");
		Activity event = HomeExtrasTest.top();
		assertTrue(AppHost.texts(event).containsAll(Arrays.asList(jazz, "7:00 PM", "10:00 PM", "Jazz Night", "Live jazz trio every week.")));

		// Each target opens on top, and btnLeft closes it before the next button of the event is
		// tapped.
		AppHost.click(event.findViewById(R.id.ivEventImage));
		assertTrue(HomeExtrasTest.top() instanceof HomeEventImagePreview);
		assertTrue(AppHost.texts(HomeExtrasTest.top()).containsAll(Arrays.asList("Event Image", "Jazz Night")));
		AppHost.click(HomeExtrasTest.top().findViewById(R.id.btnLeft));

		AppHost.click(event.findViewById(R.id.btnTickets));
		assertTrue(AppHost.texts(HomeExtrasTest.top()).contains("Get Tickets"));
		assertEquals("http://tickets.example/demobistro-jazz", HomeExtrasTest.page(HomeExtrasTest.top()));
		AppHost.click(HomeExtrasTest.top().findViewById(R.id.btnLeft));
		AppHost.click(event.findViewById(R.id.btnWWW));
		assertTrue(AppHost.texts(HomeExtrasTest.top()).contains("Event Details"));
		assertEquals("http://www.demobistro.example/jazz", HomeExtrasTest.page(HomeExtrasTest.top()));
		AppHost.click(HomeExtrasTest.top().findViewById(R.id.btnLeft));

		AppHost.click(event.findViewById(R.id.btnVideos));
		// The video and the call leave the app, so they are read as started intents rather than as
		// screens.
		Intent video = HomeExtrasTest.started();
		assertEquals("com.google.android.youtube.WatchActivity", video.getComponent().getClassName());
		assertEquals("http://video.example/watch?v=jazz", video.getDataString());
		AppHost.click(event.findViewById(R.id.btnEventCall));
		Intent call = HomeExtrasTest.started();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5551234567", call.getDataString());
	}

	@Test
	public void theMonthShowsTodaysEventsThenThoseOfATappedDayAndTheArrowsChangeTheMonth() throws Exception {
		// Moves event 601, Wine Tasting, to today, so the month view has something to show before
		// any day is tapped.
		AppHost.server().update("Offer2", "601", "EventDate", "+0");
		AppHost.start();
		Activity calendar = HomeExtrasTest.extra(R.id.llEventCalendar, "Wine Tasting");
		AppHost.click(calendar.findViewById(R.id.btnMonth));
		TextView month = calendar.findViewById(R.id.tvMonth);
		assertEquals(LocalDate.now().format(fmtMonth), month.getText().toString());
		View shown = calendar.findViewById(R.id.llBottomEvenShow);
		assertEquals(Arrays.asList(LocalDate.now().format(fmtDay), "Wine Tasting", "Downtown"), AppHost.texts(shown));

		LocalDate jazz = LocalDate.now().plusDays(3);
		// Three days ahead may fall in the next month, which then has to be shown before its day
		// can be tapped.
		if (jazz.getMonth() != LocalDate.now().getMonth())
			tapUp(calendar.findViewById(R.id.btnNext));
		View days = calendar.findViewById(R.id.llDaysOfMonth);
		// Day cells are found by their day number used as the id, and a day without events takes
		// no clicks; the day before the jazz day is checked, or day 2 when the jazz day is the
		// 1st.
		assertFalse(days.findViewById(jazz.getDayOfMonth() > 1 ? jazz.getDayOfMonth() - 1 : 2).hasOnClickListeners());
		AppHost.click(days.findViewById(jazz.getDayOfMonth()));
		assertEquals(Arrays.asList(jazz.format(fmtDay), "Jazz Night", "Downtown"), AppHost.texts(shown));

		tapUp(calendar.findViewById(R.id.btnNext));
		// From the month after the jazz month, two taps back end one month before it.
		assertEquals(jazz.withDayOfMonth(1).plusMonths(1).format(fmtMonth), month.getText().toString());
		tapUp(calendar.findViewById(R.id.btnPrevious));
		tapUp(calendar.findViewById(R.id.btnPrevious));
		assertEquals(jazz.withDayOfMonth(1).minusMonths(1).format(fmtMonth), month.getText().toString());
	}

	@Test
	public void pastEventsAndEventsOfOtherLocationsAreNotShown() throws Exception {
		// With location 2 as the default and the other event moved to yesterday, nothing is left
		// to show: one event belongs elsewhere and the other is past.
		AppHost.server().update("UserInfo2", "42", "DefaultLocation", "2");
		AppHost.server().update("Offer2", "601", "EventDate", "-1");
		AppHost.start();
		HomeExtrasTest.extra(R.id.llEventCalendar, "No events at this location.");
	}
}
