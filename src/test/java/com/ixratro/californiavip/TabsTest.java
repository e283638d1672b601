package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: the four tabs, each with its own stack of screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
		AppHost.start();
	}

	@Test
	public void eachTabKeepsItsStackBackPopsAndTappingTheTabReturnsToItsFirstScreen() throws Exception {
		AppHost.clickText(AppHost.tab(1), "Lunch");
		AppHost.clickText(AppHost.top(MenuGroupActivity.menuStack), "Burgers");
		assertTrue(AppHost.top(MenuGroupActivity.menuStack) instanceof MenuFoodItemsListActivity);
		AppHost.top(MenuGroupActivity.menuStack).onBackPressed();
		assertTrue(AppHost.top(MenuGroupActivity.menuStack) instanceof MenuCategoryActivity);

		AppHost.click(AppHost.tab(0).findViewById(R.id.btnRight));
		assertTrue(AppHost.top(HomeGroupActivity.homeStack) instanceof HomeSettings);
		assertEquals(2, MenuGroupActivity.menuStack.mIdList.size());

		assertTrue(AppHost.tab(1) instanceof MenuTypeActivity);
		assertEquals(1, MenuGroupActivity.menuStack.mIdList.size());
		assertTrue(AppHost.tab(0) instanceof HomeActivity);
	}

	@Test
	public void backOnAFirstScreenLeavesTheApp() throws Exception {
		Activity home = AppHost.tab(0);
		home.onBackPressed();
		assertTrue(home.getParent().getParent().isFinishing());
	}
}
