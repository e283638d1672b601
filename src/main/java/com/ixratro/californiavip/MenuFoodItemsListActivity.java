/*
 * Lists the food items of one menu category or one menu type, picked by the "ParentPage" extra,
 * with a search box that filters that list as the user types. Initialize builds the search bar and
 * an empty container. It then queries the items on a worker thread into the shared
 * AppConstants.vectFoodItems. Back on the UI thread it creates the ListView and its adapter and
 * fills them. The search watcher, the adapter and the detail launch all read that shared vector,
 * so it must be loaded before the list exists. Tapping an item opens MenuItemDetailActivity with
 * the displayed items and the tapped item's index.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.FoodItemsManager;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.FoodItemDetailObject;
import com.ixratro.objects.FoodItems;
import com.ixratro.objects.MenuCategory;
import com.ixratro.objects.MenuType;

import java.util.Vector;

public class MenuFoodItemsListActivity extends Base {
	private ProgressDialog prog_img;
	private TextView tvTitle;
	private LinearLayout llFoodItemsView;

	// List

	private FoodItemsListAdapter foodItemsListAdapter;
	private ListView lvFoodItems;
	/**
	 * Only used to build the "Browse " title passed to the detail screen.
	 */
	private String parentName = "";

	private MenuCategory objParentMenuCategory;
	/**
	 * Decides which parent object is read from the extras and which query getFoodItems runs.
	 */
	private String parentPage;
	private MenuType objParentMenuType;

	private LinearLayout rlSearch;
	private Button btn_cancel;
	private Button btn_advancedSearch;
	private EditText etSearchList;
	/**
	 * One instance reused on every keystroke; the adapter is pointed at it, so the adapter and
	 * this field share the same vector.
	 */
	private Vector<FoodItems> vectSearchFoodItems = new Vector<FoodItems>();
	private ImageView ivClear;

	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Menu Item", 2);

		// get passed data
		parentName = getIntent().getExtras().getString("ParentName");
		parentPage = getIntent().getExtras().getString("ParentPage");
		if (parentPage.equalsIgnoreCase("MenuCategoryActivity")) {
			objParentMenuCategory = (MenuCategory) getIntent().getExtras().get(
					"objMenuCatg");
		} else if (parentPage.equalsIgnoreCase("MenuTypeActivity")) {
			objParentMenuType = (MenuType) getIntent().getExtras().get(
					"objMenuType");
		} else {
			// Any other parent page leaves the screen without search bar, list or loading.
			return;
		}

		// footnote
		footnote("Change Location to Update Menu");

		// set Views
		// search
		rlSearch = new LinearLayout(this);
		// The LinearLayout made on the line above is discarded and replaced by the inflated search
		// layout.
		rlSearch = (LinearLayout) inflater.inflate(R.layout.search_layout,
				null);
		llBody.addView(rlSearch,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		etSearchList = (EditText) findViewById(R.id.etSearchList);
		etSearchList.setCursorVisible(false);
		btn_cancel = (Button) rlSearch.findViewById(R.id.btn_cancel);
		btn_advancedSearch = (Button) rlSearch
				.findViewById(R.id.btn_advancedSearch);
		btn_advancedSearch.setVisibility(View.VISIBLE);
		ivClear = (ImageView) rlSearch.findViewById(R.id.ivClear);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clearing the text fires the TextWatcher, which restores the full list before the
				// keyboard is hidden.
				etSearchList.setText("");
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						etSearchList.getApplicationWindowToken(), 0);
				etSearchList.setCursorVisible(false);
			}
		});
		btn_advancedSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(MenuFoodItemsListActivity.this,
						MenuFoodItemsAdvancedSearch.class);
				myIntent.putExtra("type", "MenuItem");
				((AnimatedActivity) getParent()).startChildActivity(
						"MenuFoodItemsAdvancedSearch", myIntent);
			}
		});
		ivClear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The empty text triggers onTextChanged, which hides this icon again and shows the
				// full list.
				etSearchList.setText("");
			}
		});
		// soft keyboard search action
		etSearchList.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// Set a key listener to listen for the enter key
		etSearchList.setOnKeyListener(new android.view.View.OnKeyListener() {
			// Only the enter key is consumed, after hiding the keyboard; every other key returns
			// false and reaches the EditText normally.
			public boolean onKey(View v, int keyCode, android.view.KeyEvent k) {
				boolean handled = false;
				etSearchList.setCursorVisible(true);
				if (keyCode == android.view.KeyEvent.KEYCODE_ENTER) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							etSearchList.getWindowToken(), 0);
					handled = true;
				}
				return handled;
			}
		});
		etSearchList.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				etSearchList.setCursorVisible(true);
				// Non-empty text is matched case-insensitively as a substring, first against the
				// name, then the description. The else-if adds each item at most once. Example:
				// "chick" matches "Chicken Salad" by name, and "Soup" only if its description
				// contains "chick".
				if (!(s.toString().equals(""))) {
					ivClear.setVisibility(View.VISIBLE);
				} else {
					ivClear.setVisibility(View.INVISIBLE);
				}
				if (!(s.toString().equals(""))) {
					String str = s.toString();
					str = str.toLowerCase();
					// Emptied first so the results reflect only the current text, not earlier
					// keystrokes.
					vectSearchFoodItems.clear();
					for (int i = 0; i < AppConstants.vectFoodItems.size(); i++) {
						String strComp = AppConstants.vectFoodItems.get(i).ItemName
								.toLowerCase();
						if (strComp.contains(str)) {
							vectSearchFoodItems.add(AppConstants.vectFoodItems
									.get(i));
							
						} else if (AppConstants.vectFoodItems
								.get(i).Description.toLowerCase().contains(str)) {
							vectSearchFoodItems.add(AppConstants.vectFoodItems
									.get(i));
						}
					}
					// With no match, a single entry with MenuNote 1 is shown so the adapter draws
					// the message as a note cell instead of an empty list.
					if (vectSearchFoodItems.size() == 0) {
						vectSearchFoodItems.clear();
						FoodItems fobj = new FoodItems();
						fobj.MenuNote = 1;
						fobj.Description = "No items match your search";
						vectSearchFoodItems.add(fobj);
						foodItemsListAdapter.refreshListView(vectSearchFoodItems);
					} else {
						foodItemsListAdapter.refreshListView(vectSearchFoodItems);
					}
					// Jump back to the top after every change so the first match is visible.
					lvFoodItems.setSelection(0);
				} else {
					foodItemsListAdapter
							.refreshListView(AppConstants.vectFoodItems);
					lvFoodItems.setSelection(0);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// List Items View
		llFoodItemsView = new LinearLayout(this);
		// Stays empty until listItemsShow adds the ListView once loading finishes.
		llBody.addView(llFoodItemsView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		// set icon Faves
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.VISIBLE);
		// The back button's icon shows which screen this list came from.
		if (parentPage.equalsIgnoreCase("MenuTypeActivity")) {
			btnLeft.setBackgroundResource(R.drawable.menu);
		} else {
			btnLeft.setBackgroundResource(R.drawable.categories);
		}

		btnRight.setBackgroundResource(R.drawable.faves);
		btnRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppConstants.setDelay(v);
				Intent myIntent = new Intent(MenuFoodItemsListActivity.this,
						FavouriteFoodItemsListActivity.class);
				myIntent.putExtra("type", "items");
				((AnimatedActivity) getParent()).startChildActivity(
						"MenuItemDetailActivity", myIntent);
			}
		});

		// change Title by Name
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(AppConstants.objUserInfo.BusinessName);

		btnLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						etSearchList.getApplicationWindowToken(), 0);
				((AnimatedActivity) getParent()).finishChildActivity(null);
			}
		});

		// Load data
		if (prog_img != null && prog_img.isShowing()) {
			prog_img.dismiss();
		}
		// Shown on the host activity because this screen runs as a child of it.
		prog_img = ProgressDialog.show(getParent(), "", "Loading...");
		// The query runs off the UI thread. The view work is posted back with runOnUiThread
		// because views may only be touched there.
		Thread t = new Thread() {
			public void run() {
				getFoodItems();
				MenuFoodItemsListActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						// Must run before refreshListView, because it is what creates
						// foodItemsListAdapter.
						listItemsShow();
						foodItemsListAdapter
								.refreshListView(AppConstants.vectFoodItems);
						// dismiss dialog
						if (prog_img != null && prog_img.isShowing()) {
							prog_img.dismiss();
						}
					}
				});
			}
		};
		t.start();

	}

	/**
	 * Creates a fresh ListView with no dividers, scrollbar or visible selector, and adds it to the
	 * container. Its adapter starts empty.
	 */
	private void listItemsShow() {
		lvFoodItems = new ListView(this);
		lvFoodItems.setPadding(0, 0, 0, 0);
		lvFoodItems.setDivider(null);
		lvFoodItems.setDividerHeight(0);
		lvFoodItems.setCacheColorHint(0);
		lvFoodItems.setFadingEdgeLength(0);
		lvFoodItems.setVerticalScrollBarEnabled(false);
		lvFoodItems.setSmoothScrollbarEnabled(true);
		lvFoodItems.setSelector(R.drawable.transparent);
		lvFoodItems.setScrollingCacheEnabled(false);
		llFoodItemsView.addView(lvFoodItems, new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		// With a null vector getCount returns 0 until refreshListView supplies data.
		foodItemsListAdapter = new FoodItemsListAdapter(null);
		lvFoodItems.setAdapter(foodItemsListAdapter);

	}

	private class FoodItemsListAdapter extends BaseAdapter {

		/**
		 * Holds a reference, not a copy, to either AppConstants.vectFoodItems or the search
		 * results.
		 */
		private Vector<FoodItems> vecFoodItems;

		public FoodItemsListAdapter(Vector<FoodItems> vecFoodItems) {
			this.vecFoodItems = vecFoodItems;
		}

		public int getCount() {
			if (vecFoodItems != null) {
				return vecFoodItems.size();
			} else {
				return 0;
			}
		}

		/**
		 * Returns the position itself, not the FoodItems object.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new row on every call without reusing convertView. Rows with MenuNote 1 are
		 * note cells showing the description. Others show the name and optional image, and are
		 * clickable unless MenuItem is 1.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view[];
			FoodItems foodItems = vecFoodItems.get(position);

			if (foodItems.MenuNote == 1) {
				// notes cell
				view = new View[1];
				view[0] = inflater.inflate(
						R.layout.menucategorynotes_cell, null);

				View lineSeperator = view[0].findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color
						.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvCategoryName = (TextView) view[0]
						.findViewById(R.id.tvCategoryName);
				AppConstants.getFontStyleForMenuNote(tvCategoryName);
				tvCategoryName.setTextColor(Color
						.parseColor(AppConstants.customCollection.ListNoteText));
				tvCategoryName.setText(foodItems.Description);
				view[0].setBackgroundResource(0);
			} else {
				// item cell
				view = new View[1];
				view[0] = inflater.inflate(R.layout.menucategory_cell2,
						null);
				View lineSeperator = view[0].findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color
						.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvCategoryName = (TextView) view[0]
						.findViewById(R.id.tvCategoryName);
				AppConstants.getFontStyle(tvCategoryName);
				tvCategoryName.setTextColor(Color
						.parseColor(AppConstants.customCollection.ListText));
				tvCategoryName.setText(foodItems.ItemName);

				ImageView imageview = (ImageView) view[0]
						.findViewById(R.id.ivItemImage);

				ProgressBar eventgalleryProgressBar = (ProgressBar) view[0]
						.findViewById(R.id.galleryprogressbar);
				RelativeLayout rlImage = (RelativeLayout) view[0]
						.findViewById(R.id.rlImage);
				// An IsEnableDefaultImg of "0" hides the image area. Otherwise a non-empty
				// ItemImageName is fetched at 40x40 from the upload path while the progress bar
				// shows.
				if (AppConstants.objUserInfo.IsEnableDefaultImg
						.equalsIgnoreCase("0")) {
					rlImage.setVisibility(View.GONE);
				} else {
					if (foodItems != null
							&& !(foodItems.ItemImageName
									.equalsIgnoreCase(""))) {
						drawableManager.fetchDrawableOnThreadWithProg(
								AppUrls.uploadImagePath
										+ foodItems.ItemImageName, imageview,
								eventgalleryProgressBar, 40, 40);
					} else {
						eventgalleryProgressBar.setVisibility(View.GONE);
					}
				}
				ImageView ivArrowImage = (ImageView) view[0]
						.findViewById(R.id.ivArrowImage);

				// Rows with MenuItem 1 act as headings: no arrow and no click listener.
				if (foodItems.MenuItem == 1) {
					ivArrowImage.setVisibility(View.GONE);
					view[0].setBackgroundResource(0);
				} else {
					// The tag carries the item to setClickAction, which reads it back from the
					// clicked view.
					view[0].setTag(foodItems);
					view[0].setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							setClickAction(v);

						}
					});
				}
			}
			return view[0];
		}

		/**
		 * Builds the detail payload from whatever list is displayed, full or search results. Notes
		 * and headings are dropped, and the tapped item's index in that reduced list is recorded.
		 */
		private void setClickAction(View v) {
			FoodItemDetailObject foodItemDetailObject = new FoodItemDetailObject();
			FoodItems foodItems = (FoodItems) v.getTag();
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
			foodItemDetailObject.vectFoodItemsForSelected = (Vector<FoodItems>) getFilterFoodItems(
					vecFoodItems).clone();
			// Example: displayed [note, A, heading, B] filters to [A, B], so tapping B gives
			// position 1.
			foodItemDetailObject.itemPosition = getPositionCount(
					foodItemDetailObject.vectFoodItemsForSelected, foodItems);
			foodItemDetailObject.parentName = "Browse " + parentName;
			Intent myIntent = new Intent(MenuFoodItemsListActivity.this,
					MenuItemDetailActivity.class);
			Bundle bundleObj = new Bundle();
			bundleObj.putSerializable("foodItemDetailObject",
					foodItemDetailObject);
			myIntent.putExtras(bundleObj);
			((AnimatedActivity) getParent()).startChildActivity(
					"MenuItemDetailActivity", myIntent);
		}

		public void refreshListView(Vector<FoodItems> vecFoodItems) {
			this.vecFoodItems = vecFoodItems;
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the first index whose ItemId equals the item's ItemId ignoring case, or 0 when none
	 * matches.
	 */
	private int getPositionCount(Vector<FoodItems> vectFoodItemsForSelected,
			FoodItems foodobj) {
		for (int i = 0; i < vectFoodItemsForSelected.size(); i++) {
			if (vectFoodItemsForSelected.get(i).ItemId
					.equalsIgnoreCase(foodobj.ItemId)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Keeps only items whose MenuNote and MenuItem are both not 1, in a new vector; the input is
	 * left unchanged.
	 */
	private Vector<FoodItems> getFilterFoodItems(Vector<FoodItems> givVect) {
		Vector<FoodItems> tempVect = new Vector<FoodItems>();
		for (int i = 0; i < givVect.size(); i++) {
			if (!(givVect.get(i).MenuNote == 1)) {
				if (!(givVect.get(i).MenuItem == 1)) {
					tempVect.add(givVect.get(i));
				}
			}
		}
		return tempVect;
	}

	/**
	 * Runs on the worker thread. It replaces the shared AppConstants.vectFoodItems that the search
	 * and adapter read.
	 */
	public void getFoodItems() {
		if (parentPage.equalsIgnoreCase("MenuCategoryActivity")) {
			FoodItemsManager foodManager = new FoodItemsManager();
			AppConstants.vectFoodItems = foodManager
					.selectFoodItemsByCatgId(objParentMenuCategory.CatId);
		} else if (parentPage.equalsIgnoreCase("MenuTypeActivity")) {
			FoodItemsManager foodManager = new FoodItemsManager();
			AppConstants.vectFoodItems = foodManager
					.selectFoodItemsByMenuId(objParentMenuType.MenuId);
		}

	}

	// onBackPressed
	@Override
	public void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard, then lets the host close this child instead of the default back
		// handling.
		imm.hideSoftInputFromWindow(rlSearch.getApplicationWindowToken(), 0);
		((AnimatedActivity) getParent()).finishChildActivity(null);
	}

}
