/*
 * Covers what the splash screen does on a first start and on later starts, judged by the calls the
 * server records. Each test reads calls().size() before a start, so subList isolates the calls of
 * that start. A first start fetches every table, while a later start asks GetModifiedTable first
 * and fetches only what changed, or nothing. A table that fails, or no network on a first start,
 * leaves the app on the splash with an "Unable to Sync." alert. restartApp separates starts within
 * one test, and later starts rely on data kept from earlier ones.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The first start and the later starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
	}

	@Test
	public void firstStartSyncsEveryTableIntoTheTabs() throws Exception {
		int before = AppHost.server().calls().size();
		AppHost.start();
		List<String> calls = AppHost.server().calls().subList(before, AppHost.server().calls().size());
		// Sorting makes the check independent of the order in which the tables were fetched.
		Collections.sort(calls);
		assertEquals(Arrays.asList("BackgroundImage_Info", "CustomCollection", "FetchFoodItemIds",
				"FetchFoodItemsByUserIdWithOutLoc", "FetchMenuTypeAndCategory", "FetchOffersAndType",
				"FetchUserDetails", "FetchUserLocations"), calls);
		// Desserts are not served at the first location.
		List<String> menu = AppHost.texts(AppHost.tab(1));
		assertTrue(menu.containsAll(Arrays.asList("Lunch", "Drinks")));
		assertFalse(menu.contains("Desserts"));
		Activity findUs = AppHost.tab(3);
		AppHost.click(findUs.findViewById(R.id.btnFindUsList));
		// Two of the locations are grouped under their city.
		assertTrue(AppHost.texts(findUs).containsAll(Arrays.asList("Los Angeles", "Harbor")));
	}

	@Test
	public void aWifiOnlyPhoneAndAnEmptyTipSettingStillSyncTheFirstStart() throws Exception {
		AppHost.setOnline(true);
		// setOnline(true) comes first, and then the mobile network info is removed so only the
		// other connection is left; the empty TipCal value must not stop the sync either.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		AppHost.server().update("UserInfo2", "42", "TipCal", "");
		AppHost.start();
		assertTrue(AppHost.texts(AppHost.tab(1)).contains("Lunch"));
	}

	@Test
	public void laterStartSyncsOnlyTheChangedModule() throws Exception {
		AppHost.start();
		AppHost.server().update("MenuType2", "11", "TypeName", "Beverages");
		AppHost.restartApp();
		int before = AppHost.server().calls().size();
		AppHost.start();
		// After GetModifiedTable, only the changed MenuType module is fetched, in that order.
		assertEquals(Arrays.asList("GetModifiedTable", "FetchMenuTypeAndCategory"),
				AppHost.server().calls().subList(before, AppHost.server().calls().size()));
		assertTrue(AppHost.texts(AppHost.tab(1)).contains("Beverages"));
	}

	@Test
	public void laterStartWithNoChangeIsInSyncAndOfflineOpensFromLocalData() throws Exception {
		AppHost.start();
		AppHost.restartApp();
		int before = AppHost.server().calls().size();
		SplashScreen splash = AppHost.launch();
		// The IN SYNC alert shows the start had nothing to fetch.
		assertEquals("IN SYNC", shadowOf(AppHost.alert()).getMessage().toString());
		// waitFor returns the started intent once there is one, so a non-null result means the
		// splash moved on.
		assertTrue(AppHost.waitFor(() -> shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals(Arrays.asList("GetModifiedTable"), AppHost.server().calls().subList(before, AppHost.server().calls().size()));

		AppHost.restartApp();
		AppHost.setOnline(false);
		AppHost.start();
		// The offline third start makes no calls, so the count stays at before + 1, the single
		// GetModifiedTable of the second start.
		assertEquals(before + 1, AppHost.server().calls().size());
		assertTrue(AppHost.texts(AppHost.tab(1)).contains("Lunch"));
	}

	@Test
	public void aTableThatFailsKeepsTheSplashAndTheNextStartSyncsAgain() throws Exception {
		// A location order that is not a number makes the locations fail to parse.
		AppHost.server().update("Location2", "3", "OrderNo", "third");
		SplashScreen splash = AppHost.launch();
		assertEquals("Unable to Sync.", shadowOf(AppHost.alert()).getTitle().toString());
		// No activity is started, so the app stays on the splash.
		assertNull(shadowOf(splash).getNextStartedActivity());
		AppHost.server().update("Location2", "3", "OrderNo", "3");
		AppHost.restartApp();
		int before = AppHost.server().calls().size();
		AppHost.start();
		// Once the row is fixed, the next start fetches FetchUserDetails again, so the failed sync
		// is redone rather than skipped.
		assertTrue(AppHost.server().calls().subList(before, AppHost.server().calls().size()).contains("FetchUserDetails"));
	}

	@Test
	public void offlineFirstStartCannotSyncAndCloses() throws Exception {
		AppHost.setOnline(false);
		SplashScreen splash = AppHost.launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Unable to Sync.", shadowOf(dialog).getTitle());
		// Pressing the alert's positive button finishes the splash.
		AppHost.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(splash.isFinishing());
	}
}
