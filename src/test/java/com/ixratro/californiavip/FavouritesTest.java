/*
 * Checks favourites through the menu screens: an item detail's star toggles the item, the right
 * button opens the favourites list, and a favourite's own detail can unstar it, with the change
 * seen both in the list and back on the first detail. The star acts on the item the gallery
 * currently shows, whether that item was reached by arrow or by swipe.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Star an item, list the favourites, open one and unstar it.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
	}

	@Test
	public void starAnItemListItOpenItAndUnstarIt() throws Exception {
		MenuItemDetailActivity detail = MenuTest.openItem("Veggie Burger");
		View star = detail.findViewById(R.id.ivFaves);
		// The star's background resource shows the state: fave_icon_new when the item is not a
		// favourite, faves_icon when it is.
		assertEquals(R.drawable.fave_icon_new, shadowOf(star.getBackground()).getCreatedFromResId());
		AppHost.click(star);
		assertEquals(R.drawable.faves_icon, shadowOf(star.getBackground()).getCreatedFromResId());

		AppHost.click(detail.btnRight);
		FavouriteFoodItemsListActivity list = MenuTest.top(FavouriteFoodItemsListActivity.class);
		assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Veggie Burger")));
		assertFalse(AppHost.texts(list).contains("House Burger"));
		AppHost.clickText(list, "Veggie Burger");
		FavFoodItemDetailActivity favourite = MenuTest.top(FavFoodItemDetailActivity.class);
		assertEquals("Veggie Burger", MenuTest.name(favourite));
		// The gallery fills in later, so the star is tapped only once the gallery has a selected
		// item to act on.
		AppHost.waitFor(() -> favourite.foodItemsGallery != null && favourite.foodItemsGallery.getSelectedView() != null);
		AppHost.click(favourite.findViewById(R.id.ivFaves));
		AppHost.click(favourite.btnLeft);
		assertTrue(AppHost.texts(list).contains("No Favorites Selected"));
		AppHost.click(list.btnLeft);
		assertEquals(R.drawable.fave_icon_new, shadowOf(star.getBackground()).getCreatedFromResId());
	}

	@Test
	public void theStarActsOnTheItemShownAfterAnArrowOrASwipe() throws Exception {
		MenuItemDetailActivity detail = MenuTest.openItem("House Burger");
		// Stars the item shown and then moves on, so House, Veggie and Spicy Chicken Burger all
		// end up starred.
		for (int i = 0; i < 3; i++) {
			AppHost.click(detail.findViewById(R.id.ivFaves));
			AppHost.click(detail.findViewById(R.id.btnRightArrow));
		}
		AppHost.click(detail.btnRight);
		FavouriteFoodItemsListActivity list = MenuTest.top(FavouriteFoodItemsListActivity.class);
		assertTrue(AppHost.waitFor(() -> AppHost.texts(list)
				.containsAll(Arrays.asList("House Burger", "Veggie Burger", "Spicy Chicken Burger"))));
		AppHost.clickText(list, "House Burger");
		FavFoodItemDetailActivity favourite = MenuTest.top(FavFoodItemDetailActivity.class);
		AppHost.waitFor(() -> favourite.foodItemsGallery != null && favourite.foodItemsGallery.getSelectedView() != null);
		// The arrow moves to Veggie Burger, which is unstarred; the swipe moves on to Spicy
		// Chicken Burger, which is unstarred too, leaving only House Burger.
		AppHost.click(favourite.findViewById(R.id.btnRightArrow));
		AppHost.click(favourite.findViewById(R.id.ivFaves));
		MenuTest.swipe(favourite.foodItemsGallery, -200);
		assertEquals("Spicy Chicken Burger", MenuTest.name(favourite));
		AppHost.click(favourite.findViewById(R.id.ivFaves));
		AppHost.click(favourite.btnLeft);
		List<String> shown = AppHost.texts(list);
		assertTrue(shown.contains("House Burger"));
		assertFalse(shown.contains("Veggie Burger") || shown.contains("Spicy Chicken Burger"));
	}
}
