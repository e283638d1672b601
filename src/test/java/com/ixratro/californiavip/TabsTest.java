/*
 * Checks that the four tabs keep separate screen stacks. AppHost.top reads a tab's stack, and the
 * size of menuStack.mIdList counts the screens it holds. Opening a tab through AppHost.tab returns
 * it to its first screen and trims its stack to one entry. Back pops the current tab's stack, and
 * on a first screen it finishes the activity two parents up. The back helper sends real key events
 * to the TabActivityDemo window rather than calling onBackPressed.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The four tabs, each with its own stack of screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
	private TabActivityDemo tabs;

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
		// A phone taken in hand is in touch mode, where buttons take no focus.
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
		tabs = AppHost.start();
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
		// Switching to Home leaves the menu stack untouched at two screens, the types and
		// categories screens.
		assertEquals(2, MenuGroupActivity.menuStack.mIdList.size());

		assertTrue(AppHost.tab(1) instanceof MenuTypeActivity);
		assertEquals(1, MenuGroupActivity.menuStack.mIdList.size());
		assertTrue(AppHost.tab(0) instanceof HomeActivity);
	}

	@Test
	public void backOnAFirstScreenLeavesTheApp() throws Exception {
		Activity home = AppHost.tab(0);
		home.onBackPressed();
		// The activity that finishes is the home screen's parent's parent, not the home screen
		// itself.
		assertTrue(home.getParent().getParent().isFinishing());
	}

	@Test
	public void backWithNoFieldFocusedStepsDownTheTabsStack() throws Exception {
		MenuTest.open(AppHost.tab(1), "Lunch");
		MenuTest.open(MenuTest.top(MenuCategoryActivity.class), "Burgers");
		MenuTest.open(MenuTest.top(MenuFoodItemsListActivity.class), "House Burger");
		// This check confirms no field holds focus, which is the case this test covers; each back
		// then steps exactly one screen down.
		assertFalse(MenuTest.top(MenuItemDetailActivity.class).getWindow().getDecorView().hasFocus());
		back();
		assertTrue(AppHost.top(MenuGroupActivity.menuStack) instanceof MenuFoodItemsListActivity);
		back();
		assertTrue(AppHost.top(MenuGroupActivity.menuStack) instanceof MenuCategoryActivity);

		Activity findUs = AppHost.tab(3);
		AppHost.click(findUs.findViewById(R.id.btnFindUsList));
		MenuTest.open(findUs, "Harbor");
		assertFalse(AppHost.top(FindUsGroupActivity.findUsStack).getWindow().getDecorView().hasFocus());
		back();
		// On Find Us, one back returns to the list screen itself, and the tab activity stays open.
		assertSame(findUs, AppHost.top(FindUsGroupActivity.findUsStack));
		assertFalse(tabs.isFinishing());
	}

	// Back as the system sends it: down and up to the tab screen's window.
	private void back() {
		View decor = tabs.getWindow().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Idling runs anything the key handling posted before the next assertion reads the stacks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
