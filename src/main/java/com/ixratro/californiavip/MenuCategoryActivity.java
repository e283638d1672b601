/*
 * Shows the categories of one menu type, taken from the shared category list and filtered by the
 * selected location, with a text search over food items copied from MenuTypeActivity. Initialize
 * builds the header buttons and the search bar, then starts a background thread that fills
 * vecMenuCategories and vecFoodItems. That thread then hands off to the UI thread, which creates
 * both list views and their adapters and dismisses the loading dialog. Typing swaps the category
 * list for the search list, which shows matching items or a single note row. Tapping a category or
 * an item opens a child activity through the parent AnimatedActivity.
 */
package com.ixratro.californiavip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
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

import com.ixratro.businesslayer.MenuCategoryManager;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.FoodItemDetailObject;
import com.ixratro.objects.FoodItems;
import com.ixratro.objects.MenuCategory;
import com.ixratro.objects.MenuType;

import java.util.Vector;

/**
 * Runs inside an AnimatedActivity group: every navigation here casts getParent() and calls
 * startChildActivity or finishChildActivity on it, so the activity must be hosted by that parent.
 */
public class MenuCategoryActivity extends Base {

	private ListView lvMenuCategory;
	private ListView lvSearchItems;
	/**
	 * Filled by getCategoriesByMenuId on the loader thread and only appended to, in the order of
	 * AppConstants.vecMenuCategory.
	 */
	private Vector<MenuCategory> vecMenuCategories = new Vector<MenuCategory>();
	private MenuCategoryListAdapter menuCategoryListAdapter;
	private FoodItemsListAdapter foodItemsListAdapter;
	private MenuType objParentMenuType;
	private LinearLayout llHomeView;
	private ProgressDialog prog_img = null;

	private LinearLayout rlSearch;
	private EditText etSearchList;
	private Button btn_cancel;
	private Button btn_advancedSearch;
	private ImageView ivClear;

	/**
	 * Replaced by a clone in getFoodItemListBySelectedLocation before listSearchItems runs, so the
	 * search adapter is built on that cloned vector.
	 */
	private Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();
	private DrawableManager objDrawableManager;
	/**
	 * Reusable result buffer, cleared on every non-empty keystroke; the search adapter points at
	 * it while a search is active.
	 */
	private Vector<FoodItems> vecSearchedFoodItems = new Vector<FoodItems>();

	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Menu Category", 2);
		// The MenuId of this menu type decides which categories getCategoriesByMenuId keeps.
		objParentMenuType = (MenuType) getIntent().getExtras().get("objMenuType");
		objDrawableManager = new DrawableManager(this);
		footnote("Change Location to Update Menu");

		rlSearch = new LinearLayout(this);
		rlSearch = (LinearLayout) inflater.inflate(R.layout.search_layout, null);

		// Added to llBody before llHomeView, so the search bar stays on top while the two lists
		// swap beneath it.
		llBody.addView(rlSearch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		llHomeView = new LinearLayout(this);
		llBody.addView(llHomeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		btnLeft.setBackgroundResource(R.drawable.menu);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.faves);
		btnRight.setOnClickListener(new OnClickListener() {

			 @Override
			 public void onClick(View v) {

			 AppConstants.setDelay(v);

			 Intent intent = new
			 Intent(MenuCategoryActivity.this,FavouriteFoodItemsListActivity.class);
			 intent.putExtra("type","cat");
			 ((AnimatedActivity)
			 MenuCategoryActivity.this.getParent()).startChildActivity("MenuItemDetailActivity",
			 intent);
			 }
			});

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(AppConstants.objUserInfo.BusinessName);

		btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				// Hides the keyboard before leaving, since the search field may still have focus.
				imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
				((AnimatedActivity) MenuCategoryActivity.this.getParent()).finishChildActivity(null);
			}
		});

		  etSearchList = (EditText) rlSearch.findViewById(R.id.etSearchList);
		  // The cursor stays hidden until a key press or a text change shows it.
		  etSearchList.setCursorVisible(false);
		  btn_cancel = (Button) findViewById(R.id.btn_cancel);
		  btn_advancedSearch = (Button) findViewById(R.id.btn_advancedSearch);
		  btn_advancedSearch.setVisibility(View.VISIBLE);
		  ivClear = (ImageView) findViewById(R.id.ivClear);

		  btn_cancel.setOnClickListener(new OnClickListener() {

			  @Override
			  public void onClick(View v) {
				  // setText runs onTextChanged synchronously, and its refreshListView shows the
				  // search list with every item. The two visibility lines below must come after
				  // setText so that they restore the category list.
				  etSearchList.setText("");
				  InputMethodManager imm = (InputMethodManager) getSystemService
						  (Activity.INPUT_METHOD_SERVICE);
				  imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
				  etSearchList.setCursorVisible(false);
				  lvMenuCategory.setVisibility(View.VISIBLE);
				  lvSearchItems.setVisibility(View.GONE);
			  }
		  });

		  btn_advancedSearch.setOnClickListener(new OnClickListener() {

			  @Override
			  public void onClick(View v) {

				  Intent intent = new Intent(MenuCategoryActivity.this,
						  MenuFoodItemsAdvancedSearch.class);
				  intent.putExtra("type","MenuCategory");
				  ((AnimatedActivity) MenuCategoryActivity.this
						  .getParent()).
						  startChildActivity("MenuFoodItemsAdvancedSearch",
								  intent);
			  }
		  });

		  ivClear.setOnClickListener(new OnClickListener() {

			  @Override
			  public void onClick(View v) {
				  // Unlike cancel, this leaves the search list showing, now refilled with every
				  // food item by onTextChanged.
				  etSearchList.setText("");
			  }
		  });

		  etSearchList.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		  // Enter hides the keyboard and is consumed on both its down and up events; every other
		  // key passes through to the field.
		  etSearchList.setOnKeyListener(new OnKeyListener() {
			  @Override
			  public boolean onKey(View v, int keyCode, KeyEvent event) {
				  boolean pressedHandled = false;
				  etSearchList.setCursorVisible(true);

				  if (keyCode == KeyEvent.KEYCODE_ENTER) {
					  InputMethodManager imm = (InputMethodManager) getSystemService
							  (Activity.INPUT_METHOD_SERVICE);
					  imm.hideSoftInputFromWindow(etSearchList.getWindowToken(), 0);
					  pressedHandled = true;
				  }
				  return pressedHandled;
			  }
		  });

		  etSearchList.addTextChangedListener(new TextWatcher() {
			  @Override
			  public void onTextChanged(CharSequence s, int start, int before, int count) {

				  if (foodItemsListAdapter == null) {
					  return;
				  }
				  // Any non-empty text, even a single space, switches to the search list; empty
				  // text only hides the clear icon and leaves the visible list as it is.
				  if (!s.toString().equals("")) {
					  lvMenuCategory.setVisibility(View.GONE);
					  lvSearchItems.setVisibility(View.VISIBLE);
					  ivClear.setVisibility(View.VISIBLE);
				  } else {
					  ivClear.setVisibility(View.INVISIBLE);
				  }
				  etSearchList.setCursorVisible(true);
				  if (!s.toString().equals("")) {
					  // Match the search text against item names and descriptions
					  String text_string = s.toString();
					  // Matching is a case-insensitive substring test on ItemName, and on
					  // Description only when the name fails, so each item is added at most once.
					  // For example, "chick" matches an item named "Chicken Wrap" and also one
					  // described as "with grilled chicken".
					  text_string = text_string.toLowerCase();
					  vecSearchedFoodItems.clear();
					  for (int i = 0; i < vecFoodItems.size(); i++) {
						  String strComp = vecFoodItems.get(i).ItemName
								  .toLowerCase();
						  if (strComp.contains(text_string)) {
							  vecSearchedFoodItems.add(vecFoodItems.get(i));
						  } else {
							  if (vecFoodItems.get(i).Description
									  .toLowerCase().contains(text_string)) {
								  vecSearchedFoodItems.add(vecFoodItems.get(i));
							  }
						  }
					  }

					  // With no matches, a single placeholder with MenuNote 1 is shown. The
					  // adapter draws it as a note row using its Description and attaches no click
					  // listener.
					  if (vecSearchedFoodItems.size() == 0) {
						  vecSearchedFoodItems.clear();
						  FoodItems obj = new FoodItems();
						  obj.MenuNote = 1;
						  obj.Description = "No items match your search";
						  vecSearchedFoodItems.add(obj);
						  foodItemsListAdapter
								  .refreshListView(vecSearchedFoodItems);
					  } else {
						  foodItemsListAdapter
								  .refreshListView(vecSearchedFoodItems);
					  }
					  // Scrolls back to the first row, because the result list has just changed.
					  lvSearchItems.setSelection(0);
				  } else {
					  // Empty text shows the full item list, not the categories.
					  foodItemsListAdapter.refreshListView(vecFoodItems);
					  lvSearchItems.setSelection(0);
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

		// Dismisses any dialog still open before a new one is created.
		if (prog_img != null && prog_img.isShowing()) {
			prog_img.dismiss();
		}

		try {
			// The dialog is shown on the parent, because this activity runs inside a group. A
			// failure is swallowed and leaves prog_img as it was, which is why the dismiss step
			// checks it first.
			prog_img = ProgressDialog.show(MenuCategoryActivity.this.getParent(), "", "Loading..."
					, true);
		} catch (Exception e) {
		}

		new Thread() {
			@Override
			public void run() {
				// Both loads run off the UI thread and only fill fields; the views that show them
				// are created afterwards in runOnUiThread.
				getCategoriesByMenuId(objParentMenuType.MenuId);
				getFoodItemListBySelectedLocation();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listMenuCategory();

						// The adapter is created empty inside listMenuCategory, so the loaded
						// categories are handed to it here.
						menuCategoryListAdapter.refreshListView(vecMenuCategories);

						if (prog_img != null && prog_img.isShowing()) {
								prog_img.dismiss();
						}
					}
				});
			}
		}.start();
	}

	private void listMenuCategory() {

		// Creates new ListViews on each call and adds them to llHomeView; the loader calls this
		// once.
		lvMenuCategory = new ListView(this);
		lvMenuCategory.setPadding(0, 0, 0, 0);
		lvMenuCategory.setDivider(null);
		lvMenuCategory.setDividerHeight(0);
		lvMenuCategory.setCacheColorHint(0);
		lvMenuCategory.setFadingEdgeLength(0);
		lvMenuCategory.setVerticalScrollBarEnabled(false);
		lvMenuCategory.setSmoothScrollbarEnabled(true);
		lvMenuCategory.setScrollingCacheEnabled(false);
		lvMenuCategory.setSelector(R.drawable.transparent);
		llHomeView.addView(lvMenuCategory, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		// A null list gives getCount 0 until refreshListView supplies the categories.
		menuCategoryListAdapter = new MenuCategoryListAdapter(null);

		lvMenuCategory.setAdapter(menuCategoryListAdapter);

		// The search list is created here, so lvSearchItems and foodItemsListAdapter stay null
		// until the loading thread finishes. The text listener ignores typing before then.
		listSearchItems();
		// The search list stays hidden until text is typed.
		lvSearchItems.setVisibility(View.GONE);
	}

	private void listSearchItems() {

		lvSearchItems = new ListView(this);
		lvSearchItems.setPadding(0, 0, 0, 0);
		lvSearchItems.setDivider(null);
		lvSearchItems.setDividerHeight(0);
		lvSearchItems.setCacheColorHint(0);
		lvSearchItems.setVerticalFadingEdgeEnabled(false);
		lvSearchItems.setVerticalScrollBarEnabled(false);
		lvSearchItems.setScrollingCacheEnabled(false);
		lvSearchItems.setSelector(R.drawable.transparent);
		llHomeView.addView(lvSearchItems, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		// The search adapter starts with the full cloned item list.
		foodItemsListAdapter = new FoodItemsListAdapter(vecFoodItems);
		lvSearchItems.setAdapter(foodItemsListAdapter);
	}

	public class MenuCategoryListAdapter extends BaseAdapter {

		private Vector<MenuCategory> vecMenuCategories;

		public MenuCategoryListAdapter(Vector<MenuCategory> vecMenuCategories) {
			this.vecMenuCategories = vecMenuCategories;
		}

		@Override
		public int getCount() {
			// A null list is treated as empty.
			return (vecMenuCategories != null) ? vecMenuCategories.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the category; click handlers read the category from
			// the row tag instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final MenuCategory menuCategory = vecMenuCategories.get(position);
			View view = inflater.inflate(R.layout.menucategorynotes_cell, null);

			View lineSeperator = view.findViewById(R.id.lineSeperator);
			lineSeperator.setBackgroundColor(Color
					.parseColor(AppConstants.customCollection.LineSeparator));

			TextView tvCategoryName = (TextView) view
					.findViewById(R.id.tvCategoryName);

			ImageView ivArrowImage = (ImageView) view
					.findViewById(R.id.ivArrowImage);

			// A category whose isMenuNote is "true" in any case is drawn as a plain note row, with
			// no arrow and no click handler. Every other category gets an arrow and opens its food
			// item list.
			if (menuCategory.isMenuNote.equalsIgnoreCase("true")) {
				AppConstants.getFontStyleForMenuNote(tvCategoryName);

				tvCategoryName.setTextColor(Color
						.parseColor(AppConstants.customCollection.ListNoteText));
				tvCategoryName.setText(menuCategory.CategoryName);

				view.setBackgroundResource(0);
			} else {

				AppConstants.getFontStyle(tvCategoryName);

				ivArrowImage.setVisibility(View.VISIBLE);
				tvCategoryName.setTextColor(Color
						.parseColor(AppConstants.customCollection.ListText));

				AppConstants.getFontStyle(tvCategoryName);
				tvCategoryName.setText(menuCategory.CategoryName);

				// The tag carries the category to the click handler below.
				view.setTag(menuCategory);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						AppConstants.setDelay(v);

						InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								etSearchList.getApplicationWindowToken(), 0);

						MenuCategory catObj = (MenuCategory) v.getTag();

						Intent intent = new Intent(
								MenuCategoryActivity.this,
								MenuFoodItemsListActivity.class);
						// Passes the category, its name as the parent title, and this page's name
						// to MenuFoodItemsListActivity.
						intent.putExtra("objMenuCatg", catObj);
						intent.putExtra("ParentName", catObj.CategoryName);
						intent.putExtra("ParentPage","MenuCategoryActivity");
						((AnimatedActivity) MenuCategoryActivity.this
								.getParent()).startChildActivity(
										"MenuItemsList", intent);
					}
				});
			}
			return view;
		}

		public void refreshListView(Vector<MenuCategory> vecMenuCategories) {
			// Keeps a reference to the given vector rather than a copy.
			this.vecMenuCategories = vecMenuCategories;
			notifyDataSetChanged();
		}
	}

	/**
	 * Draws three kinds of rows. A MenuNote 1 entry is a note row that shows its Description. A
	 * MenuItem 1 entry is an item row with no arrow and no click handler. Any other entry is a
	 * clickable item row that opens the detail screen.
	 */
	private class FoodItemsListAdapter extends BaseAdapter {

		private Vector<FoodItems> vecFoodItems;

		public FoodItemsListAdapter(Vector<FoodItems> vecFoodItems) {
			this.vecFoodItems = vecFoodItems;
		}

		@Override
		public int getCount() {
			return (vecFoodItems != null) ? vecFoodItems.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			FoodItems foodItems = vecFoodItems.get(position);

			View view;

			if (foodItems.MenuNote == 1) {

				view = inflater.inflate(R.layout.menucategorynotes_cell, null);

				View lineSeperator = view
						.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color
						.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvCategoryName = (TextView) view
						.findViewById(R.id.tvCategoryName);

				AppConstants.getFontStyleForMenuNote(tvCategoryName);

				tvCategoryName.setTextColor(Color
						.parseColor(AppConstants.customCollection.ListNoteText));
				tvCategoryName.setText(foodItems.Description);

				view.setBackgroundResource(0);
			} else {
				view = inflater.inflate(R.layout.menucategory_cell2, null);

				View lineSeperator = view
						.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color
						.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvCategoryName = (TextView) view
						.findViewById(R.id.tvCategoryName);

				AppConstants.getFontStyle(tvCategoryName);

				tvCategoryName.setTextColor(Color
						.parseColor(AppConstants.customCollection.ListText));
				tvCategoryName.setText(foodItems.ItemName);

				ImageView imageview = (ImageView) view
						.findViewById(R.id.ivItemImage);
				ProgressBar eventgalleryProgressBar = (ProgressBar) view
						.findViewById(R.id.galleryprogressbar);

				RelativeLayout rlImage = (RelativeLayout) view
						.findViewById(R.id.rlImage);

				// When IsEnableDefaultImg is "0" the image area is hidden. Otherwise the image at
				// uploadImagePath plus ItemImageName is fetched at 40 by 40 with a progress bar,
				// or the progress bar is hidden when there is no image name.
				if (AppConstants.objUserInfo.IsEnableDefaultImg
						.equalsIgnoreCase("0")) {
					rlImage.setVisibility(View.GONE);
				} else {
					if (foodItems != null
							&& !foodItems.ItemImageName.equalsIgnoreCase("")) {

						objDrawableManager.fetchDrawableOnThreadWithProg(
								AppUrls.uploadImagePath + foodItems.ItemImageName,
								imageview, eventgalleryProgressBar, 40, 40);
					} else {
						eventgalleryProgressBar.setVisibility(View.GONE);
					}
				}

				ImageView ivArrowImage = (ImageView) view
						.findViewById(R.id.ivArrowImage);
				// MenuItem 1 rows are shown but cannot be tapped.
				if (foodItems.MenuItem == 1) {

					ivArrowImage.setVisibility(View.GONE);
					view.setBackgroundResource(0);

				} else {
					view.setTag(foodItems);
					view.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							AppConstants.setDelay(v);
							setClickAction(v);
						}
					});
				}
			}
			return view;
		}

		/**
		 * Builds the detail payload from this adapter's current vector, which is either the search
		 * results or the full list, so the detail screen pages through what the user sees. For
		 * example, with rows [note, A, B with MenuItem 1, C], tapping C gives a list of [A, C] and
		 * an itemPosition of 1.
		 */
		private void setClickAction(View v) {

			FoodItemDetailObject foodItemDetailObject = new FoodItemDetailObject();

			FoodItems foodItems = (FoodItems) v.getTag();

			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					etSearchList.getApplicationWindowToken(), 0);

			// This vecFoodItems is the adapter's own field, which shadows the activity's field.
			foodItemDetailObject.vectFoodItemsForSelected = (Vector<FoodItems>) getFilterFoodItems(
					vecFoodItems).clone();

			foodItemDetailObject.itemPosition = getPositionCount(
					foodItemDetailObject.vectFoodItemsForSelected, foodItems);
			foodItemDetailObject.parentName = "Browse this Category";

			Intent intent = new Intent(MenuCategoryActivity.this,
					MenuItemDetailActivity.class);
			final Bundle bundleObj = new Bundle();
			bundleObj.putSerializable("foodItemDetailObject",
					foodItemDetailObject);
			intent.putExtras(bundleObj);

			((AnimatedActivity) MenuCategoryActivity.this.getParent())
					.startChildActivity("MenuItemDetailActivity", intent);
		}

		public void refreshListView(Vector<FoodItems> vecFoodItems) {
			// Always switches to the search list, so every caller, including the empty-text path,
			// shows it.
			lvMenuCategory.setVisibility(View.GONE);
			lvSearchItems.setVisibility(View.VISIBLE);
			this.vecFoodItems = vecFoodItems;
			notifyDataSetChanged();
		}
	}

	// Index of the item with the same ItemId, or 0 when not found
	private int getPositionCount(Vector<FoodItems> vectFoodItemsForSelected,
			FoodItems foodobj) {
		for (int i = 0; i < vectFoodItemsForSelected.size(); i++) {
			// ItemIds are compared ignoring case, and with duplicate ids the first one wins. A
			// tapped row always passes getFilterFoodItems, so its id is found in the list.
			if (vectFoodItemsForSelected.get(i).ItemId
					.equalsIgnoreCase(foodobj.ItemId)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Keeps exactly the rows that getView makes clickable: those that are neither notes (MenuNote
	 * 1) nor MenuItem 1 entries.
	 */
	private Vector<FoodItems> getFilterFoodItems(Vector<FoodItems> givVect) {
		Vector<FoodItems> tempVect = new Vector<FoodItems>();
		for (int i = 0; i < givVect.size(); i++) {
			if ((givVect.get(i).MenuNote != 1) && (givVect.get(i).MenuItem != 1)) {
				tempVect.add(givVect.get(i));
			}
		}
		return tempVect;
	}

	private void getCategoriesByMenuId(String menuId) {

		MenuCategoryManager menuTypeManager = new MenuCategoryManager();

		for (int i = 0; i < AppConstants.vecMenuCategory.size(); i++) {

			MenuCategory menuCategory = AppConstants.vecMenuCategory.get(i);

			// Note categories are kept regardless of location; other categories must be available
			// at the selected location according to MenuCategoryManager.
			boolean isMenuTypeAvailable = (menuTypeManager.isMenuCategorisAvailable(
					menuCategory.CatId,
					AppConstants.getSelectedLocationId()) || menuCategory.isMenuNote
					.equalsIgnoreCase("true"));

			// The menu type id is matched ignoring case.
			if (isMenuTypeAvailable
					&& menuCategory.MenuTypeId.equalsIgnoreCase(menuId)) {
				vecMenuCategories.add(menuCategory);
			}
		}
	}
	
	private void getFoodItemListBySelectedLocation() {

		// Vector.clone is a shallow copy: this list can be swapped or searched without touching
		// MenuTypeActivity's vector, but the FoodItems objects inside are shared.
		vecFoodItems = (Vector<FoodItems>) MenuTypeActivity.menuTypeActivity.vecFoodItems
				.clone();
	}

	@Override
	public void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) getSystemService
				(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
		((AnimatedActivity) MenuCategoryActivity.this.getParent()).finishChildActivity(null);
	}
}
