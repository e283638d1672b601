/*
 * Drives the Home tab's info button and Extras panel through the running app, then checks the
 * screens they open, the pages those screens load and the intents they start. Every test begins
 * from a reset host with a returning user. The static helpers extra, top, page, find and started
 * are reused by the media and messages tests. extra opens the panel only when needed, taps an
 * item, and waits on the Home stack's top screen until it shows the expected text.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * About us, loyalty and the social links of the Home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

	/**
	 * Runs before each test, so server edits and screens from another test do not carry over.
	 */
	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
	}

	// Opens an item of the Home screen's Extras panel and waits until its screen shows the text.
	static Activity extra(int id, String text) throws Exception {
		// The item is looked up under the Extras button's parent rather than the whole tab, so the
		// id only has to be unique among the panel's views.
		View extras = AppHost.tab(0).findViewById(R.id.btnExtras);
		View item = ((View) extras.getParent()).findViewById(id);
		// A second call in the same test can find the panel already open, as the media offline
		// test does. The button is clicked only while the item is hidden.
		if (item.getVisibility() != View.VISIBLE)
			AppHost.click(extras);
		assertEquals(View.VISIBLE, item.getVisibility());
		AppHost.click(item);
		// top() is read inside the lambda because the new screen is pushed after the click. The
		// lambda yields null until the expected text appears.
		Activity screen = AppHost.waitFor(() -> AppHost.texts(top()).contains(text) ? top() : null);
		assertNotNull("\"" + text + "\" is not shown", screen);
		return screen;
	}

	// The screen on top of the Home tab.
	static Activity top() {
		return AppHost.top(HomeGroupActivity.homeStack);
	}

	// The address the screen's web page loaded.
	static String page(Activity activity) {
		// Takes the first WebView found in the screen's view tree and returns the last URL its
		// shadow recorded.
		return shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
	}

	/**
	 * Depth-first and pre-order, so the view itself and then the earliest subtree win. Returns
	 * null when nothing matches. For a leaf view the loop ends at once because the instanceof test
	 * fails.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Each call takes the oldest started intent not yet taken, or null when none is left. A test
	 * therefore reads one intent per action that started one.
	 */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void theInfoButtonShowsAboutUs() throws Exception {
		AppHost.start();
		AppHost.click(AppHost.tab(0).findViewById(R.id.btnLeft));
		assertTrue(top() instanceof HomeAboutUs);
		assertTrue(AppHost.texts(top()).contains("Demo Bistro\nBurgers, salads and drinks since 1999."));
	}

	@Test
	public void loyaltyButtonsOpenTheirPagesAndCallUsCalls() throws Exception {
		AppHost.start();
		Activity loyalty = extra(R.id.llLoyalty, "Earn one point for every dollar you spend.");
		int[] buttons = { R.id.btnCheckMyPoints, R.id.btnEnroll, R.id.btnGiftCardLink };
		List<String> titles = Arrays.asList("Check My Points", "Enroll", "Gift Card Value");
		List<String> links = Arrays.asList("points", "enroll", "giftcard");
		// buttons, titles and links match by index, so i = 1 expects the "Enroll" title and the
		// page ending in "enroll". The left button returns to the loyalty screen before the next
		// button is tapped.
		for (int i = 0; i < buttons.length; i++) {
			AppHost.click(loyalty.findViewById(buttons[i]));
			assertTrue(AppHost.texts(top()).contains(titles.get(i)));
			assertEquals("http://loyalty.demobistro.example/" + links.get(i), page(top()));
			AppHost.click(top().findViewById(R.id.btnLeft));
		}
		AppHost.click(loyalty.findViewById(R.id.btnCallUs));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call 5551230000?", shadowOf(dialog).getMessage().toString());
		// The negative button is the one that places the call.
		AppHost.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		Intent call = started();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5551230000", call.getDataString());
	}

	@Test
	public void loyaltyShowsOnlyTheOfferedButtons() throws Exception {
		// Row 42 is edited before start so the app loads the changed flags. The assertions below
		// expect Enroll and Call Us to be gone.
		AppHost.server().update("UserInfo2", "42", "IsEnroll", "0");
		AppHost.server().update("UserInfo2", "42", "checkPhoneNum", "false");
		AppHost.start();
		List<String> texts = AppHost.texts(extra(R.id.llLoyalty, "Rewards"));
		assertTrue(texts.containsAll(Arrays.asList("Check My Points", "Gift Card Value")));
		assertTrue(!texts.contains("Enroll") && !texts.contains("Call Us"));
	}

	@Test
	public void socialLinksAreListedAndOpenInTheSocializerPage() throws Exception {
		AppHost.start();
		Activity social = extra(R.id.llSocializer, "Twitter");
		assertTrue(AppHost.texts(social).containsAll(Arrays.asList("Facebook", "Twitter", "YouTube")));
		AppHost.clickText(social, "Twitter");
		assertTrue(top() instanceof WebViewDemo2);
		assertTrue(AppHost.texts(top()).contains("Socializer"));
		assertEquals("http://social.example/demobistro-tweets", page(top()));
	}
}
