/*
 * Exercises the Menu tab from the type list through categories and items to the item detail, whose
 * gallery shows one item per cell. openItem is the shared entry point: it sets up a returning
 * user, starts the app, opens Lunch and then Burgers, taps an item and waits until the detail
 * gallery has a selected cell. The other helpers read or drive that screen: name, cell, first and
 * swipe. top polls the Menu stack until a screen of the asked class is on top, so each step waits
 * for whatever its tap pushed. The enlarged photo, nutrition and more-photos views open outside
 * the tab and are reached through popup windows and started intents.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Browsing the menu down to an item, what the item detail shows, and calling, mailing, linking
 * and watching from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void reset() throws Exception {
		// Only the reset runs here, because every test goes through openItem, which sets the
		// returning user itself.
		AppHost.reset();
	}

	@Test
	public void browseTypesCategoriesAndItemsThenStepAndSwipeThroughTheItems() throws Exception {
		MenuItemDetailActivity detail = openItem("Veggie Burger");
		assertEquals("Veggie Burger", name(detail));
		assertTrue(AppHost.texts(detail).containsAll(
				Arrays.asList("Browse Burgers", "8.99 ", "Black bean patty with avocado.")));
		// The category's order is House, Veggie, then Spicy Chicken. From Veggie the left arrow
		// reaches House, the first item, whose left arrow is hidden.
		AppHost.click(detail.findViewById(R.id.btnLeftArrow));
		assertEquals("House Burger", name(detail));
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnLeftArrow).getVisibility());
		// A negative dx drags leftwards, which pages forward. Two swipes from House reach Spicy
		// Chicken, the last item, so the right arrow is hidden.
		swipe(detail.foodItemsGallery, -200);
		swipe(detail.foodItemsGallery, -200);
		assertEquals("Spicy Chicken Burger", name(detail));
		// This location sells it at its own special price.
		assertTrue(cell(detail).containsAll(Arrays.asList("Special Price :", "7.49 ", "Crispy chicken with chili mayo.")));
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnRightArrow).getVisibility());

		// A type without categories lists its items at once.
		AppHost.tab(1);
		// The result of tab(1) is unused. The wait in top only passes once the Menu stack shows
		// the type list again.
		open(top(MenuTypeActivity.class), "Drinks");
		Activity drinks = top(MenuFoodItemsListActivity.class);
		assertTrue(AppHost.waitFor(() -> AppHost.texts(drinks)
				.containsAll(Arrays.asList("Lemonade", "Iced Tea"))));
	}

	@Test
	public void itemShowsEnlargedPhotoMorePhotosSignatureNutritionAndPairings() throws Exception {
		MenuItemDetailActivity detail = openItem("House Burger");
		View cell = detail.foodItemsGallery.getSelectedView();
		AppHost.click(detail.findViewById(R.id.ivMask));
		// The popup can appear after the image loads, so the latest popup window is polled until
		// there is one.
		PopupWindow photo = AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		assertNotNull(((ImageView) photo.getContentView().findViewById(R.id.ivClassifiedDetail)).getDrawable());
		AppHost.click(photo.getContentView());
		// Tapping the photo dismisses it, and a second of looper time lets the queued dismissal
		// finish before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(photo.isShowing());

		AppHost.click(cell.findViewById(R.id.btnSignature));
		assertEquals("Demo Bistro's signature item!\nThis is one of restaurant's\nspecialities and recommended\ndishes. Enjoy!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		AppHost.click(cell.findViewById(R.id.btnNutrition));
		PopupWindow nutrition = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(AppHost.texts(nutrition.getContentView()).containsAll(Arrays.asList("1 burger (320 g)", "720", "42g", "38g", "30%")));
		AppHost.click(nutrition.getContentView().findViewById(R.id.btnnutritionClose));
		assertFalse(nutrition.isShowing());

		// More photos open outside the tab, with the two the service lists for the item.
		AppHost.click(cell.findViewById(R.id.btnMediaPhotos));
		// The intent is not shown inside the tab, so the test builds the photos screen itself from
		// that same intent, carrying whatever the detail put into it.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		FoodItemPhotosActivity photos = Robolectric.buildActivity(FoodItemPhotosActivity.class, intent).setup().get();
		View next = photos.findViewById(R.id.btnRightArrow);
		// The right arrow turns visible once the photos have loaded. One tap from the first of two
		// photos reaches the last, which hides the right arrow and shows the left one.
		assertTrue(AppHost.waitFor(() -> next.getVisibility() == View.VISIBLE));
		assertTrue(AppHost.texts(photos).contains("House Burger"));
		AppHost.click(next);
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertEquals(View.VISIBLE, photos.findViewById(R.id.btnLeftArrow).getVisibility());
		AppHost.clickText(photos, "Close");
		assertTrue(photos.isFinishing());

		assertTrue(cell(detail).containsAll(Arrays.asList("Pairings", "Lemonade", "Iced Tea")));
		AppHost.clickText(detail, "Iced Tea");
		MenuItemDetailActivity paired = top(MenuItemDetailActivity.class);
		// A paired item pushes a new detail screen instead of reusing the current one.
		assertTrue(paired != detail);
		assertEquals("Iced Tea", name(paired));
	}

	@Test
	public void moreInfoReplacesTheItemUntilBackAndThenItemsLeavesTheDetail() throws Exception {
		MenuItemDetailActivity detail = openItem("Spicy Chicken Burger");
		AppHost.click(detail.foodItemsGallery.getSelectedView().findViewById(R.id.btnInfo));
		assertEquals(View.GONE, detail.foodItemsGallery.getVisibility());
		assertTrue(AppHost.texts(detail).contains("Made with free-range chicken."));
		// The first back only closes the info view. The second leaves the detail for the items
		// list.
		AppHost.click(detail.btnLeft);
		assertEquals(View.VISIBLE, detail.foodItemsGallery.getVisibility());
		AppHost.click(detail.btnLeft);
		assertNotNull(top(MenuFoodItemsListActivity.class));
	}

	@Test
	public void offlineTheEnlargedPhotoAsksForInternet() throws Exception {
		MenuItemDetailActivity detail = openItem("House Burger");
		// Going offline after the detail is loaded means only the enlarged photo tap needs the
		// network.
		AppHost.setOnline(false);
		AppHost.click(detail.findViewById(R.id.ivMask));
		assertEquals("Internet needed to install enlarged image onto your device.", shadowOf(AppHost.alert()).getMessage().toString());
	}

	@Test
	public void itemVideoCallEmailAndItsOwnWebLink() throws Exception {
		MenuItemDetailActivity detail = openItem("House Burger");
		AppHost.click(detail.foodItemsGallery.getSelectedView().findViewById(R.id.btnVideo));
		Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("http://video.example/watch?v=houseburger", video.getDataString());
		assertEquals("com.google.android.youtube", video.getComponent().getPackageName());

		// Two right arrows from House land on Spicy Chicken. The cell is read afterwards so its
		// buttons belong to that item.
		AppHost.click(detail.findViewById(R.id.btnRightArrow));
		AppHost.click(detail.findViewById(R.id.btnRightArrow));
		View cell = detail.foodItemsGallery.getSelectedView();
		AppHost.click(cell.findViewById(R.id.btnMenuCall));
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call 5551234567?", shadowOf(call).getMessage().toString());
		// As on the loyalty screen, the negative button is the one that dials.
		AppHost.click(call.getButton(DialogInterface.BUTTON_NEGATIVE));
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:5551234567", dial.getDataString());

		AppHost.click(cell.findViewById(R.id.btnEmail));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to open email?", shadowOf(ask).getMessage().toString());
		// The negative button here opens mail, which uses the item name as its subject.
		AppHost.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.google.android.gm", mail.getComponent().getPackageName());
		assertEquals(Arrays.asList("orders@demobistro.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
		assertEquals("Spicy Chicken Burger", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// The third item of the category opens its own link, not the first item's.
		AppHost.click(cell.findViewById(R.id.btnWebLink));
		WebViewDemo page = top(WebViewDemo.class);
		assertTrue(AppHost.texts(page).contains("Spicy Chicken Burger"));
		// Reads the WebView's own getUrl rather than its shadow's last loaded URL.
		assertEquals("http://www.demobistro.example/menu/chicken-burger", first(page.getWindow().getDecorView(), WebView.class).getUrl());
	}

	// From the app's start: Menu tab, Lunch, Burgers, then the item.
	static MenuItemDetailActivity openItem(String item) throws Exception {
		AppHost.returningUser();
		AppHost.start();
		open(AppHost.tab(1), "Lunch");
		open(top(MenuCategoryActivity.class), "Burgers");
		Activity burgers = top(MenuFoodItemsListActivity.class);
		assertTrue(AppHost.waitFor(() -> AppHost.texts(burgers)
				.containsAll(Arrays.asList("House Burger", "Veggie Burger", "Spicy Chicken Burger"))));
		// Caesar Salad belongs elsewhere, so its absence shows the list is limited to the chosen
		// category.
		assertFalse(AppHost.texts(burgers).contains("Caesar Salad"));
		AppHost.clickText(burgers, item);
		MenuItemDetailActivity detail = top(MenuItemDetailActivity.class);
		// foodItemsGallery can still be null just after the screen is pushed, so it is checked
		// before asking for its selected view.
		AppHost.waitFor(() -> detail.foodItemsGallery != null && detail.foodItemsGallery.getSelectedView() != null);
		return detail;
	}

	static String name(Activity detail) {
		return ((TextView) detail.findViewById(R.id.itemName)).getText().toString();
	}

	private static List<String> cell(MenuItemDetailActivity detail) {
		return AppHost.texts(detail.foodItemsGallery.getSelectedView());
	}

	// The screen of that kind once it is on top of the Menu tab.
	static <T extends Activity> T top(Class<T> kind) throws Exception {
		// kind.cast passes null through, so a wait that yields nothing returns null instead of
		// throwing.
		return kind.cast(AppHost.waitFor(() -> {
			Activity top = AppHost.top(MenuGroupActivity.menuStack);
			return kind.isInstance(top) ? top : null;
		}));
	}

	// Taps the row with that text once the screen has loaded it.
	static void open(Activity screen, String text) throws Exception {
		// The wait's result is not checked, so clickText is tried even if the text never appears.
		AppHost.waitFor(() -> AppHost.texts(screen).contains(text));
		AppHost.clickText(screen, text);
	}

	/**
	 * Same depth-first, pre-order search as HomeExtrasTest.find, but the type is not bound to
	 * View.
	 */
	private static <T> T first(View view, Class<T> kind) {
		if (kind.isInstance(view))
			return kind.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = first(((ViewGroup) view).getChildAt(i), kind);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Drags a finger sideways across the shown item's description, as a user pages the gallery,
	 * and lets its paging run frame by frame.
	 */
	static void swipe(android.widget.Gallery gallery, int dx) {
		View text = gallery.getSelectedView().findViewById(R.id.tvDescription);
		int[] at = new int[2], origin = new int[2];
		text.getLocationInWindow(at);
		gallery.getLocationInWindow(origin);
		// x starts dx/2 to the right of centre so the drag is centred. For a width of 480 and dx
		// of −200, x is 340 and the finger ends at 140. y is the description's vertical centre in
		// gallery coordinates.
		int x = gallery.getWidth() / 2 - dx / 2, y = at[1] - origin[1] + text.getHeight() / 2;
		long time = SystemClock.uptimeMillis();
		gallery.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten moves, 10 ms apart, each one tenth of dx further. At i = 5 the finger is at x − 100
		// for dx = −200.
		for (int i = 1; i <= 10; i++)
			gallery.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
		gallery.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x + dx, y, 0));
		// One hundred steps of 10 ms give one second of clock, with one task run per step, so the
		// paging animation sees time pass between frames. The final idle then drains whatever is
		// left.
		for (int i = 0; i < 100; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
