/*
 * Walks the media galleries through the running app: the general library opened from the Home
 * extras, the category view that a server flag turns on, and a location's own gallery reached from
 * the Find Us tab. library waits until the general photo grid has an adapter. tapCell waits until
 * a grid has laid out the wanted cell before clicking it. caption opens the photo viewer's info
 * panel and returns the texts after the "Images" label. assertVideo takes the next started intent.
 * Photos are checked through viewer captions and videos through the intent handed to the video
 * app.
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
import android.widget.GridView;

import java.util.Arrays;
import java.util.List;

import com.ixratro.controls.FriendlyGallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The media library, all of it, by category and by location, with its photo viewer and
 * videos.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
	}

	// Opens the library from the Home extras and waits until it has loaded.
	private static Activity library() throws Exception {
		Activity media = HomeExtrasTest.extra(R.id.llMedia, "Media Gallery");
		// A non-null adapter on the general photo grid is taken as the sign that the library has
		// loaded. The test fails if that never happens.
		assertTrue(AppHost.waitFor(() -> ((GridView) media.findViewById(R.id.gridGeneralPhotos)).getAdapter() != null));
		return media;
	}

	// Taps a cell of a grid once the grid shows it.
	private static void tapCell(Activity activity, int grid, int cell) throws Exception {
		GridView view = activity.findViewById(grid);
		// getChildCount counts laid-out cells, so cell 1 needs at least two children. Waiting
		// avoids clicking a cell that is not yet inflated.
		assertNotNull(AppHost.waitFor(() -> view.getChildCount() > cell));
		AppHost.click(view.getChildAt(cell));
	}

	// The caption of the photo the viewer shows, opened with its info icon.
	private static List<String> caption(Activity viewer) {
		assertTrue(viewer instanceof HomeMediaLocationPhotos);
		AppHost.click(viewer.findViewById(R.id.ivOpenInfoView));
		List<String> texts = AppHost.texts(viewer);
		// Everything after the first "Images" text is the caption. For texts like [..., "Images",
		// "Dining Room", "Seats sixty."] it returns the last two. If "Images" is absent, indexOf
		// gives −1 and the whole list comes back.
		return texts.subList(texts.indexOf("Images") + 1, texts.size());
	}

	private static void assertVideo(String link) {
		// Consumes one started intent, so each call must follow exactly one video tap.
		Intent video = HomeExtrasTest.started();
		assertEquals("com.google.android.youtube.WatchActivity", video.getComponent().getClassName());
		assertEquals(link, video.getDataString());
	}

	@Test
	public void theLibraryShowsEachGalleryAPhotoOpensTheViewerAndAVideoTheVideoApp() throws Exception {
		AppHost.start();
		Activity media = library();
		assertTrue(AppHost.texts(media).containsAll(Arrays.asList("General Photos", "Location Photos", "Fan Photos")));
		// The general grid holds two photos, and tapping cell 1 opens the second one.
		assertEquals(2, ((GridView) media.findViewById(R.id.gridGeneralPhotos)).getAdapter().getCount());
		tapCell(media, R.id.gridGeneralPhotos, 1);
		// The viewer's photo fills the screen below the header.
		FriendlyGallery gallery = HomeExtrasTest.top().findViewById(R.id.gallery);
		// The selected gallery cell must be exactly as tall as the body area below the header.
		assertEquals(HomeExtrasTest.top().findViewById(R.id.llBody).getHeight(), gallery.getSelectedView().getHeight());
		assertEquals(Arrays.asList("Dining Room", "Seats sixty."), caption(HomeExtrasTest.top()));
		AppHost.click(HomeExtrasTest.top().findViewById(R.id.btnLeft));
		tapCell(media, R.id.gridFanPhotos, 0);
		assertEquals(Arrays.asList("Bob"), caption(HomeExtrasTest.top()));
		AppHost.click(HomeExtrasTest.top().findViewById(R.id.btnLeft));

		// The same library screen switches to its video grids, so media is still the screen being
		// read.
		AppHost.click(media.findViewById(R.id.btnMediaVideos));
		assertTrue(AppHost.texts(media).containsAll(Arrays.asList("General Videos", "Location Videos", "Menu Item Videos")));
		tapCell(media, R.id.gridMenuItemVideos, 0);
		assertVideo("http://video.example/watch?v=houseburger");
	}

	@Test
	public void byCategoryTheLibraryShowsTheMediaOfTheTappedCategory() throws Exception {
		// With GroupByMedia true, Media opens a category list instead of the library. That is why
		// the wait looks for the "Ambience" category instead of the "Media Gallery" title.
		AppHost.server().update("UserInfo2", "42", "GroupByMedia", "true");
		AppHost.start();
		Activity categories = HomeExtrasTest.extra(R.id.llMedia, "Ambience");
		assertTrue(categories instanceof HomeMediaCategory);
		AppHost.clickText(categories, "Food");
		Activity food = HomeExtrasTest.top();
		// The category screen is pushed by the tap, so the wait polls until its "Food Photos"
		// heading appears.
		assertTrue(AppHost.waitFor(() -> AppHost.texts(food).contains("Food Photos")));
		tapCell(food, R.id.gridMediaPhotos, 0);
		assertEquals(Arrays.asList("House Burger", "Our signature burger."), caption(HomeExtrasTest.top()));
		AppHost.click(HomeExtrasTest.top().findViewById(R.id.btnLeft));

		AppHost.click(food.findViewById(R.id.btnVideos));
		assertEquals(1, ((GridView) food.findViewById(R.id.gridMediaVideos)).getAdapter().getCount());
		tapCell(food, R.id.gridMediaVideos, 0);
		assertVideo("http://video.example/watch?v=burgerprep");
	}

	@Test
	public void aLocationShowsItsOwnPhotosAndVideos() throws Exception {
		AppHost.start();
		// Tab 3 is Find Us. It is switched to its list, and the location button then leads to a
		// detail screen that may arrive after loading. The lambda re-reads the Find Us stack's top
		// until it is that detail.
		Activity findUs = AppHost.tab(3);
		AppHost.click(findUs.findViewById(R.id.btnFindUsList));
		AppHost.click(findUs.findViewById(R.id.btnMyLoc));
		Activity detail = AppHost.waitFor(() -> AppHost.top(FindUsGroupActivity.findUsStack) instanceof FindUsLocationDetailActivity
				? AppHost.top(FindUsGroupActivity.findUsStack) : null);
		AppHost.click(detail.findViewById(R.id.btnPhotoAvailable));
		Activity gallery = AppHost.top(FindUsGroupActivity.findUsStack);
		// Same loading sign as in library(), applied to the location's photo grid.
		assertTrue(AppHost.waitFor(() -> ((GridView) gallery.findViewById(R.id.gridMediaPhotos)).getAdapter() != null));
		assertEquals(1, ((GridView) gallery.findViewById(R.id.gridMediaPhotos)).getAdapter().getCount());
		tapCell(gallery, R.id.gridMediaPhotos, 0);
		assertEquals(Arrays.asList("Downtown Patio", "Heated patio."), caption(AppHost.top(FindUsGroupActivity.findUsStack)));
		AppHost.click(AppHost.top(FindUsGroupActivity.findUsStack).findViewById(R.id.btnLeft));

		AppHost.click(gallery.findViewById(R.id.btnVideos));
		tapCell(gallery, R.id.gridMediaVideos, 0);
		assertVideo("http://video.example/watch?v=downtown");
	}

	@Test
	public void locationPhotosCanBeHiddenAndOfflineTheLibraryCannotSync() throws Exception {
		// With IsLocationPhoto false, the library must leave out the Location Photos gallery.
		AppHost.server().update("UserInfo2", "42", "IsLocationPhoto", "false");
		AppHost.start();
		List<String> texts = AppHost.texts(library());
		assertFalse(texts.contains("Location Photos"));
		// Backs out to Home so the offline attempt below opens Media again from a fresh tap.
		AppHost.click(HomeExtrasTest.top().findViewById(R.id.btnLeft));

		AppHost.setOnline(false);
		HomeExtrasTest.extra(R.id.llMedia, "Media Gallery");
		AlertDialog dialog = AppHost.alert();
		assertEquals("Unable to Sync.", shadowOf(dialog).getTitle());
		AppHost.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		// Confirming the sync alert leaves Home on top of the Home stack.
		assertTrue(HomeExtrasTest.top() instanceof HomeActivity);
	}
}
