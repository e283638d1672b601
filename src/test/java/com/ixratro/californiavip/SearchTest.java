/*
 * Exercises the menu tab's quick search box and its advanced keyword search on the live view tree.
 * type sets the search text and drains the main looper, and rows then collects the texts of every
 * visible list's rows through its adapter. find locates a TextView by its exact text, and tick
 * combines find, a click and rows to toggle a keyword and run the search. shown waits for a given
 * text before a screen is used, because the lists fill only after loading.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The quick search on the menu screens and the advanced search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
	}

	@Test
	public void quickSearchFiltersTheItemsOfTheLocationOrOfTheListAndOpensOne() throws Exception {
		AppHost.start();
		Activity menu = shown(AppHost.tab(1), "Lunch");
		// Matching ignores case: "BURGER" finds three items named with "Burger", and rows keeps
		// them in list order.
		assertEquals(Arrays.asList("House Burger", "Veggie Burger", "Spicy Chicken Burger"), type(menu, "BURGER"));
		// With no match, the list shows a single row holding this message rather than being empty.
		assertEquals(Arrays.asList("No items match your search"), type(menu, "pizza"));
		AppHost.click(menu.findViewById(R.id.btn_cancel));
		AppHost.clickText(menu, "Lunch");
		Activity categories = shown(AppHost.top(MenuGroupActivity.menuStack), "Burgers");
		// From the Lunch categories screen, "tea" still finds Iced Tea.
		assertEquals(Arrays.asList("Iced Tea"), type(categories, "tea"));
		AppHost.click(categories.findViewById(R.id.btn_cancel));
		AppHost.clickText(categories, "Burgers");
		Activity items = shown(AppHost.top(MenuGroupActivity.menuStack), "Veggie Burger");
		// Inside the Burgers list "tea" finds nothing, while "avocado" matches Veggie Burger,
		// whose name lacks the word but whose detail text further down contains it.
		assertEquals(Arrays.asList("No items match your search"), type(items, "tea"));
		assertEquals(Arrays.asList("Veggie Burger"), type(items, "avocado"));
		AppHost.clickText(items, "Veggie Burger");
		Activity detail = AppHost.top(MenuGroupActivity.menuStack);
		assertTrue(detail instanceof MenuItemDetailActivity);
		assertTrue(AppHost.texts(detail).contains("Black bean patty with avocado."));
	}

	@Test
	public void advancedSearchFindsTheSignatureItemsOfTheLocation() throws Exception {
		AppHost.start();
		Activity menu = shown(AppHost.tab(1), "Lunch");
		AppHost.click(menu.findViewById(R.id.btn_advancedSearch));
		Activity search = shown(AppHost.top(MenuGroupActivity.menuStack), "Spicy");
		// The drawable shadow reports the resource the left button's background came from, which
		// here must be R.drawable.menu.
		assertEquals(R.drawable.menu, shadowOf(search.findViewById(R.id.btnLeft).getBackground()).getCreatedFromResId());
		// These four rows, in this order, make up the whole keyword list, because rows reads every
		// visible list.
		assertEquals(Arrays.asList("Signature Items", "Beef", "Vegetarian", "Spicy"), rows(search.getWindow().getDecorView()));
		assertEquals(Arrays.asList("House Burger"), tick(search, "Signature Items"));
		AppHost.clickText(search, "House Burger");
		Activity detail = AppHost.top(MenuGroupActivity.menuStack);
		assertTrue(detail instanceof MenuItemDetailActivity);
		assertTrue(AppHost.texts(detail).contains("Beef patty, cheddar and pickles on a brioche bun."));
	}

	@Test
	public void advancedSearchNarrowsKeywordsToSignatureItemsAndWithNothingTickedFindsAll() throws Exception {
		AppHost.start();
		AppHost.click(shown(AppHost.tab(1), "Lunch").findViewById(R.id.btn_advancedSearch));
		Activity search = shown(AppHost.top(MenuGroupActivity.menuStack), "Spicy");
		// tick toggles, so ticks carry across searches. Vegetarian alone gives two items, and
		// adding Signature Items gives none. Dropping Vegetarian leaves Signature Items, which
		// gives House Burger, and dropping that leaves nothing ticked, which returns all six
		// items. btn_advancedSearch is pressed between rounds before the next keyword is toggled.
		assertEquals(Arrays.asList("Veggie Burger", "Caesar Salad"), tick(search, "Vegetarian"));
		AppHost.click(search.findViewById(R.id.btn_advancedSearch));
		assertEquals(Arrays.asList("No items match your search"), tick(search, "Signature Items"));
		AppHost.click(search.findViewById(R.id.btn_advancedSearch));
		assertEquals(Arrays.asList("House Burger"), tick(search, "Vegetarian"));
		AppHost.click(search.findViewById(R.id.btn_advancedSearch));
		assertEquals(6, tick(search, "Signature Items").size());
	}

	// Ticks or unticks a keyword, searches and returns the rows found.
	static List<String> tick(Activity search, String keyword) {
		// The keyword's TextView is found by its text, and its parent row supplies the ivLocation
		// view, so the click lands on that keyword's own row; btnRight then runs the search.
		AppHost.click(((View) find(search.getWindow().getDecorView(), keyword).getParent()).findViewById(R.id.ivLocation));
		AppHost.click(search.findViewById(R.id.btnRight));
		return rows(search.getWindow().getDecorView());
	}

	// The screen once the text is shown on it.
	static Activity shown(Activity activity, String text) throws Exception {
		AppHost.waitFor(() -> AppHost.texts(activity).contains(text));
		return activity;
	}

	// Types into the search box and returns the rows shown under it.
	static List<String> type(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.etSearchList)).setText(text);
		// Idling runs whatever the text change posted to the main looper, so the filtered rows
		// exist before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return rows(activity.getWindow().getDecorView());
	}

	// The texts of the lists shown.
	static List<String> rows(View view) {
		List<String> rows = new ArrayList<String>();
		// A visible ListView is read through its adapter, building each row with getView and a
		// null convertView, so rows off screen count too. Other visible groups are walked
		// recursively, and anything not VISIBLE is skipped with its whole subtree.
		if (view instanceof ListView && view.getVisibility() == View.VISIBLE)
			for (int i = 0; i < ((ListView) view).getCount(); i++)
				rows.addAll(AppHost.texts(((ListView) view).getAdapter().getView(i, null, (ListView) view)));
		else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
		return rows;
	}

	// The view that shows the text.
	static View find(View view, String text) {
		// Only an exact, case-sensitive match of the whole text counts; the first match in
		// depth-first order is returned, and null if none is found.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
