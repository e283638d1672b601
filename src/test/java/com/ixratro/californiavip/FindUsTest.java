/*
 * Exercises the Find Us tab, tab 3, for a returning user: the map pin and its bubble, the
 * searchable location list with its categories, choosing a location and how the other tabs follow
 * it, and directions. Screens open on FindUsGroupActivity.findUsStack and load asynchronously, so
 * the tests poll with waitFor, and choosing a location starts a sync that waitForSync waits out.
 * The directions test ends in a System.exit call, which the custom runner turns into a recorded
 * status so the JVM keeps running.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.maps.MapView;
import com.ixratro.common.AppConstants;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.Function;

/**
 * Finding a location on the map or in the lists, choosing the selected location, and
 * directions. The directions end in System.exit; this runner takes that call over in
 * the classes of the map screen FindUsLocation, the only ones it instruments.
 */
@RunWith(FindUsTest.ExitRunner.class)
@Config(instrumentedPackages = "com.ixratro.californiavip.FindUsLocation$")
public class FindUsTest {
	/**
	 * An offer of the default location that Beachside does not have.
	 */
	private static final String FREE_DRINK = "Free drink with any burger when you show this app";

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
		// status is static, so it is cleared here to keep one test's exit from showing up in the
		// next.
		ExitInterceptor.status = null;
	}

	@Test
	public void aPinOnTheMapShowsABubbleWhoseArrowOpensTheLocation() throws Exception {
		AppHost.start();
		Activity findUs = AppHost.tab(3);
		MapView map = (MapView) findUs.findViewById(R.id.map);
		// The bubble is the map's first child view, and waitFor polls until it is there.
		View bubble = AppHost.waitFor(() -> map.getChildAt(0));
		AppHost.click(bubble);
		assertFalse(bubble.isShown());
		// The map opens on the selected location, so the point of its pin is at the centre.
		tap(map, map.getWidth() / 2, map.getHeight() / 2 - 2);
		assertEquals(Arrays.asList("Downtown"), AppHost.texts(map));
		// The bubble's 68 px height is scaled by the screen height ratio: on a screen 480 high it
		// stays 68, and on one 800 high it is 68 × 1.67 cut to 113.
		assertEquals((int) (AppConstants.getDeviceHeightRatio() * 68), map.getChildAt(0).getHeight());
		// The bubble's arrow is tapped where it shows on the map.
		int[] mapAt = new int[2], arrowAt = new int[2];
		map.getLocationInWindow(mapAt);
		FindUsHelloItemizedOverlay.ibArrow.getLocationInWindow(arrowAt);
		// Subtracting the map's window position turns the arrow's window position into map
		// coordinates, and the extra 5 px puts the tap inside the arrow rather than on its corner.
		tap(map, arrowAt[0] - mapAt[0] + 5, arrowAt[1] - mapAt[1] + 5);
		List<String> detail = AppHost.texts(AppHost.top(FindUsGroupActivity.findUsStack));
		assertTrue(detail.containsAll(Arrays.asList("Location Details", "Downtown", "100 Main St, Los Angeles, CA 90012",
				"5551234567", "Patio seating and free parking.")));
	}

	@Test
	public void theListSearchesByNameAndOpensACategoryAndItsLocations() throws Exception {
		AppHost.start();
		Activity findUs = AppHost.tab(3);
		View llList = findUs.findViewById(R.id.llList);
		AppHost.click(findUs.findViewById(R.id.btnFindUsList));
		AppHost.waitFor(() -> AppHost.texts(llList).contains("Harbor"));
		EditText etSearch = (EditText) findUs.findViewById(R.id.etSearchList);
		etSearch.setText("pier");
		// A search with no match shows the single row No Location found.
		assertTrue(AppHost.waitFor(() -> AppHost.texts(llList).equals(Arrays.asList("No Location found"))));
		// Matching ignores case, so BEACH finds Beachside; its row gives the name, then the street
		// and the city joined without a space.
		etSearch.setText("BEACH");
		assertTrue(AppHost.waitFor(() -> AppHost.texts(llList).size() == 3 && AppHost.texts(llList).get(0).equals("Beachside")));
		assertEquals("5 Ocean AveSanta Monica", AppHost.texts(llList).get(1));
		// Clearing the search brings back the categories, among them Los Angeles, whose list holds
		// Downtown and Beachside but not Harbor.
		etSearch.setText("");
		AppHost.clickText(findUs, "Los Angeles");
		Activity category = AppHost.top(FindUsGroupActivity.findUsStack);
		AppHost.click(category.findViewById(R.id.btnFindUsList));
		List<String> rows = AppHost.texts(category.findViewById(R.id.llList));
		assertTrue(rows.containsAll(Arrays.asList("Downtown", "Beachside")));
		assertFalse(rows.contains("Harbor"));
		AppHost.clickText(category, "Beachside");
		List<String> detail = AppHost.texts(AppHost.top(FindUsGroupActivity.findUsStack));
		assertTrue(detail.containsAll(Arrays.asList("Beachside", "5552345678", "Ocean view terrace.")));
	}

	@Test
	public void choosingALocationMakesTheAppFollowIt() throws Exception {
		AppHost.start();
		assertFalse(AppHost.texts(AppHost.tab(1)).contains("Desserts"));
		assertTrue(AppHost.texts(AppHost.tab(2)).contains(FREE_DRINK));
		Activity findUs = AppHost.tab(3);
		AppHost.click(findUs.findViewById(R.id.btnFindUsList));
		AppHost.waitFor(() -> AppHost.texts(findUs.findViewById(R.id.llList)).contains("Harbor"));
		AppHost.clickText(findUs, "Los Angeles");
		Activity category = AppHost.top(FindUsGroupActivity.findUsStack);
		AppHost.click(category.findViewById(R.id.btnFindUsList));
		// Calls are counted from here, so the check below can show that choosing a location asks
		// the server only for FetchFoodItemIds.
		int before = AppHost.server().calls().size();
		// The location icon of the row, not the row itself, selects the location.
		AppHost.click(row(category, "Beachside").findViewById(R.id.ivLocation));
		waitForSync();
		assertEquals(Arrays.asList("FetchFoodItemIds"), AppHost.server().calls().subList(before, AppHost.server().calls().size()));
		assertTrue(AppHost.texts(AppHost.tab(1)).contains("Desserts"));
		List<String> offers = AppHost.texts(AppHost.tab(2));
		assertTrue(offers.contains("Our patio is now open"));
		assertFalse(offers.contains(FREE_DRINK));
		Activity home = AppHost.tab(0);
		assertTrue(AppHost.texts(home).contains("Beachside"));
		// Beachside has no online ordering, so Home hides its button.
		assertFalse(home.findViewById(R.id.btnOnlineOrder).isShown());
		AppHost.click(home.findViewById(R.id.btnExtras));
		AppHost.click(home.findViewById(R.id.llEventCalendar));
		View calendar = AppHost.top(HomeGroupActivity.homeStack).getWindow().getDecorView();
		assertTrue(AppHost.waitFor(() -> AppHost.texts(calendar).contains("Wine Tasting")));
		assertFalse(AppHost.texts(calendar).contains("Jazz Night"));
		// The choice is kept for the next start.
		AppHost.restartApp();
		AppHost.start();
		assertTrue(AppHost.texts(AppHost.tab(0)).contains("Beachside"));
	}

	@Test
	public void theLocationIconOfTheDetailsSelectsItUnlessTheSyncFails() throws Exception {
		AppHost.start();
		Activity findUs = AppHost.tab(3);
		AppHost.click(findUs.findViewById(R.id.btnFindUsList));
		AppHost.waitFor(() -> AppHost.texts(findUs.findViewById(R.id.llList)).contains("Harbor"));
		AppHost.clickText(findUs, "Harbor");
		// Offline, the sync started by the icon fails; after the alert the details close and Find
		// Us is back on top.
		AppHost.setOnline(false);
		AppHost.click(AppHost.top(FindUsGroupActivity.findUsStack).findViewById(R.id.ivLocation));
		AlertDialog dialog = AppHost.alert();
		assertEquals("Unable to Sync.", shadowOf(dialog).getTitle());
		AppHost.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(findUs, AppHost.top(FindUsGroupActivity.findUsStack));
		AppHost.setOnline(true);
		AppHost.clickText(findUs, "Harbor");
		AppHost.click(AppHost.top(FindUsGroupActivity.findUsStack).findViewById(R.id.ivLocation));
		waitForSync();
		assertTrue(AppHost.texts(AppHost.tab(0)).contains("Harbor"));
	}

	@Test
	public void withOneLocationFindUsOpensOnItsDetailsWhichSelectIt() throws Exception {
		// Making locations 1 and 2 inactive leaves Harbor as the only active location.
		AppHost.server().update("Location2", "1", "Active", "false");
		AppHost.server().update("Location2", "2", "Active", "false");
		AppHost.start();
		// A later start reads the active locations from the database.
		AppHost.restartApp();
		AppHost.start();
		Activity detail = AppHost.tab(3);
		assertTrue(detail instanceof FindUsLocationDetailActivity);
		AppHost.click(detail.findViewById(R.id.ivLocation));
		waitForSync();
		assertTrue(AppHost.texts(AppHost.tab(0)).contains("Harbor"));
	}

	@Test
	public void directionsGoFromTheGpsFixToTheLocation() throws Exception {
		// The GPS fix becomes the start of the directions and the location's coordinates become
		// the destination, as the URL below shows.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(34.0407);
		fix.setLongitude(-118.2468);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		AppHost.start();
		AppHost.click(AppHost.tab(3).findViewById(R.id.btnMyLoc));
		Activity detail = AppHost.waitFor(() -> AppHost.top(FindUsGroupActivity.findUsStack) instanceof FindUsLocationDetailActivity
				? AppHost.top(FindUsGroupActivity.findUsStack) : null);
		AppHost.click(detail.findViewById(R.id.btnFindUs));
		MapView map = (MapView) AppHost.top(FindUsGroupActivity.findUsStack).findViewById(R.id.map);
		assertEquals(Arrays.asList("Downtown", "100 Main St, Los Angeles"), AppHost.texts(map));
		AppHost.click(map.getChildAt(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Warning", shadowOf(dialog).getTitle());
		AppHost.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://maps.google.com/maps?saddr=34.0407,-118.2468&daddr=34.0522,-118.2437", intent.getDataString());
		// Status 0 shows that the app called System.exit(0) after starting the maps view.
		assertEquals(Integer.valueOf(0), ExitInterceptor.status);
	}

	// Waits until the chosen location is stored and the "SYNCING..." dialog has gone.
	private static void waitForSync() throws Exception {
		// IS_HOME turning true marks the chosen location as stored; after that, every dialog that
		// was shown must have closed.
		AppHost.waitFor(() -> AppConstants.IS_HOME);
		AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}

	// Sends a finger down and up at a point of the view.
	private static void tap(View view, float x, float y) {
		// One timestamp for both events makes the down and the up a single quick tap, and idle
		// then runs whatever the tap posted.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The list row that shows the text.
	private static View row(Activity activity, String text) {
		ArrayList<View> vectFound = new ArrayList<View>();
		// Takes the first view in the window that shows the text, so the text must be on screen
		// and inside a ListView row.
		activity.getWindow().getDecorView().findViewsWithText(vectFound, text, View.FIND_VIEWS_WITH_TEXT);
		View view = vectFound.get(0);
		// Climbs until the parent is the ListView, so the view returned is the row itself, on
		// which findViewById can reach the row's icons.
		while (!(view.getParent() instanceof ListView))
			view = (View) view.getParent();
		return view;
	}

	/**
	 * Robolectric's runner with one more interceptor, made like its own ones for System time and
	 * arraycopy: in instrumented classes a call to System.exit only records the status, so the
	 * test's JVM goes on.
	 */
	public static class ExitRunner extends RobolectricTestRunner {
		public ExitRunner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected Collection<Interceptor> findInterceptors() {
			// Robolectric's own interceptors are kept, and this one is added after them.
			List<Interceptor> vectInterceptors = new ArrayList<Interceptor>(super.findInterceptors());
			vectInterceptors.add(new ExitInterceptor());
			return vectInterceptors;
		}
	}

	// Robolectric builds it again inside the sandbox, so the test reads the status there.
	public static class ExitInterceptor extends Interceptor {
		/**
		 * Set by exit inside the sandbox and read by the tests from there; null means no exit was
		 * called.
		 */
		public static Integer status;

		public ExitInterceptor() {
			// The MethodRef names System.exit as the call to intercept in instrumented classes.
			super(new MethodRef(System.class, "exit"));
		}

		public static void exit(int code) {
			status = code;
		}

		@Override
		public Function<Object, Object> handle(MethodSignature signature) {
			return (theClass, value, params) -> {
				// The first parameter is the boxed exit status, and returning null suits exit's
				// void result.
				exit((Integer) params[0]);
				return null;
			};
		}

		@Override
		public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
			// Looks up the static exit of this class with the call's own MethodType, which for
			// System.exit takes an int and returns void, so the rewritten call lands there.
			return MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit", type);
		}
	}
}
