/*
 * Lets a user browse and filter a menu's food items, either by typing text or by ticking keywords
 * and pressing the header search button. Initialize builds the search bar and header buttons, then
 * loads the keyword list and a copy of the food items on a background thread before creating both
 * list views and their adapters on the UI thread. Typing filters the copied items by name or
 * description. The keyword search uses the ticked keywords, plus a "Signature Items" flag, to
 * query the global item list. The two list views share one container, and each adapter's refresh
 * hides the other list. Tapping an item row opens the detail screen with the visible list (notes
 * removed) for paging.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.ixratro.objects.SearchKeyword;

import java.util.Vector;

public class MenuFoodItemsAdvancedSearch extends Base {
	private LinearLayout llHomeView, llMsgList, rlSearch;
	private ListView lvSearchItems, lvSearchKeyword;
	private ProgressDialog prog_img;
	private DrawableManager objDrawableManager;
	private EditText etSearchList;
	private FoodItemsListAdapter foodItemsListAdapter;
	private SearchKeywordListAdapter searchKeywordListAdapter;
	/**
	 * Keyword rows shown in the advanced list; the first entry is always the synthetic "Signature
	 * Items" row added by getSearchKeyword, followed by the global keyword table.
	 */
	private Vector<SearchKeyword> vecSearchKeyword = new Vector<SearchKeyword>();
	/**
	 * Keywords the user has ticked, excluding the Signature row, whose state is kept in
	 * isSignatureSelected instead.
	 */
	private Vector<SearchKeyword> vecSelectedSearchKeywords = new Vector<SearchKeyword>();
	/**
	 * Full item list for this screen, replaced on the loader thread by a copy of the menu type
	 * screen's items; the text filter searches this list.
	 */
	private Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();
	/**
	 * Result of the latest text or keyword search; when nothing matches it holds a single note row
	 * with the "No items match" message.
	 */
	private Vector<FoodItems> vecSearchedFoodItems = new Vector<FoodItems>();
	/**
	 * Toggled by tapping the check on the Signature row; when set, keyword searches keep only
	 * items whose IsSignature is "true".
	 */
	private boolean isSignatureSelected = false;
	private Button btn_cancel, btn_advancedSearch;
	private ImageView ivClear;
	private FoodItemsManager foodItemsManager;

	/**
	 * Initialize all required operation for this Activity
	 */

	public void Initialize() {
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Menu Type", 2);

		objDrawableManager = new DrawableManager(this);
		llBodymain.setBackgroundResource(R.drawable.bg);

		/****** Add Search Layout in Body Layout Programmatically...... ****/

		rlSearch = new LinearLayout(this);
		rlSearch = (LinearLayout) inflater.inflate(R.layout.search_layout, null);
		llBody.addView(rlSearch, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		/****** Add View for body Layout Programmatically...... ****/
		llHomeView = (LinearLayout) inflater.inflate(R.layout.menu_advance, null);
		llBody.addView(llHomeView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		llMsgList = (LinearLayout) llHomeView.findViewById(R.id.llMsgList);

		/****** Left Button Show in Header ****/
		btnLeft.setVisibility(View.VISIBLE);
		// The "type" extra only chooses the left header icon; this line requires the extras bundle
		// and that key to be present.
		String from = getIntent().getExtras().getString("type");

		// Only "MenuType" and "MenuCategory" get the menu icon; all other values get the items icon.
		if (from.equalsIgnoreCase("MenuType")) {
			btnLeft.setBackgroundResource(R.drawable.menu);
		} else if (from.equalsIgnoreCase("MenuCategory")) {
			btnLeft.setBackgroundResource(R.drawable.menu);

		} else {
			btnLeft.setBackgroundResource(R.drawable.items);

		}
		/****** Right Button Show or not in Header ****/
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.searchbtn);
		// Runs the keyword search, switches from the keyword list to the item list and scrolls to
		// the top. An empty result is replaced by a single MenuNote row so the list shows a
		// message instead of being blank.
		btnRight.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v1) {
				vecSearchKeyword = new Vector<SearchKeyword>();
				getFoodItemListBySelectedKeyworks();
				lvSearchKeyword.setVisibility(View.GONE);
				lvSearchItems.setVisibility(View.VISIBLE);
				if (vecSearchedFoodItems.size() == 0) {
					vecSearchedFoodItems.clear();
					FoodItems foodItems = new FoodItems();
					foodItems.MenuNote = 1;
					foodItems.Description = "No items match your search";
					vecSearchedFoodItems.add(foodItems);
				}
				foodItemsListAdapter.refreshListView(vecSearchedFoodItems);
				lvSearchItems.setSelection(0);
			}
		});
		/****** To set the Title of Header ****/
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(AppConstants.objUserInfo.BusinessName);

		// Hides the keyboard first so it does not stay open over the parent screen once this child
		// activity is finished.
		btnLeft.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v1) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(rlSearch.getApplicationWindowToken(), 0);
				((AnimatedActivity) getParent()).finishChildActivity(null);
			}
		});

		etSearchList = (EditText) rlSearch.findViewById(R.id.etSearchList);
		etSearchList.setCursorVisible(false);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_advancedSearch = (Button) findViewById(R.id.btn_advancedSearch);
		btn_advancedSearch.setVisibility(View.VISIBLE);
		// Returns to the keyword list. Clearing the text first fires the text watcher with an
		// empty string, and the two visibility calls at the end then override what that refresh
		// showed.
		btn_advancedSearch.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v1) {
				etSearchList.setText("");
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
				etSearchList.setCursorVisible(false);
				lvSearchKeyword.setVisibility(View.VISIBLE);
				lvSearchItems.setVisibility(View.GONE);
			}
		});

		ivClear = (ImageView) findViewById(R.id.ivClear);
		// Behaves the same as the advanced search button: it clears the text, hides the keyboard
		// and shows the keyword list again.
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v1) {
				etSearchList.setText("");
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
				etSearchList.setCursorVisible(false);
				lvSearchKeyword.setVisibility(View.VISIBLE);
				lvSearchItems.setVisibility(View.GONE);
			}
		});

		ivClear.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v1) {
				etSearchList.setText("");
			}
		});

		etSearchList.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		// Hide the keyboard when the enter key is pressed
		etSearchList.setOnKeyListener(new View.OnKeyListener() {
			// Returns true only for Enter, which consumes the key after hiding the keyboard; other
			// keys return false so the EditText still handles them. The cursor becomes visible on
			// any key.
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean flag = true;
				etSearchList.setCursorVisible(true);
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(etSearchList.getWindowToken(), 0);
				} else {
					flag = false;
				}
				return flag;
			}
		}); // set on key listener

		etSearchList.addTextChangedListener(new TextWatcher() {

			// Any non-empty text switches to the item list and shows the clear icon. Empty text
			// only hides the icon here, but the refresh below also switches to the full item list.
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (!s.toString().equals("")) {
					lvSearchKeyword.setVisibility(View.GONE);
					lvSearchItems.setVisibility(View.VISIBLE);
					ivClear.setVisibility(View.VISIBLE);
				} else {
					ivClear.setVisibility(View.INVISIBLE);
				}

				etSearchList.setCursorVisible(true);

				if (!s.toString().equals("")) {

					// The match ignores case and looks at the name first, then the description.
					// Each item is added at most once because the description is checked only when
					// the name misses. Example: typing "Chi" gives "chi"; an item named "Chicken
					// Wrap" matches on its name, and an item with "chili sauce" in its description
					// matches on the description.
					String strSearch = s.toString();
					strSearch = strSearch.toLowerCase();
					vecSearchedFoodItems.clear();
					for (int i = 0; i < vecFoodItems.size(); i++) {
						String strComp = vecFoodItems.get(i).ItemName.toLowerCase();
						if (strComp.contains(strSearch)) {
							vecSearchedFoodItems.add(vecFoodItems.get(i));
						} else {
							String strCompDesc = vecFoodItems.get(i).Description.toLowerCase();
							if (strCompDesc.contains(strSearch)) {
								vecSearchedFoodItems.add(vecFoodItems.get(i));
							}
						}
					}
					if (vecSearchedFoodItems.size() == 0) {
						vecSearchedFoodItems.clear();
						FoodItems foodItems = new FoodItems();
						foodItems.MenuNote = 1;
						foodItems.Description = "No items match your search";
						vecSearchedFoodItems.add(foodItems);
					}
					foodItemsListAdapter.refreshListView(vecSearchedFoodItems);
					lvSearchItems.setSelection(0);

				} else {
					// Cleared text shows the full list again, not the last keyword search result.
					foodItemsListAdapter.refreshListView(vecFoodItems);
					lvSearchItems.setSelection(0);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {

			}
		});

		if (prog_img != null && prog_img.isShowing()) {
			prog_img.dismiss();
		}
		prog_img = ProgressDialog.show(getParent(), "", "Loading...");

		// The keyword list and item copy are built off the UI thread, while the list views are
		// created only in the runOnUiThread block. The handlers set up above use lvSearchItems,
		// lvSearchKeyword and both adapters, which exist only after that block has run.
		Thread th = new Thread() {

			public void run() {
				getSearchKeyword();
				getFoodItemListBySelectedLocation();
				runOnUiThread(new Runnable() {
					public void run() {
						// The item list must be created first, because the keyword adapter's
						// refreshListView hides lvSearchItems. That refresh also leaves the
						// keyword list as the visible one when loading finishes.
						listSearchItems();
						listSearchKeyword();
						searchKeywordListAdapter.refreshListView(vecSearchKeyword);
						prog_img.dismiss();
					}
				});
			}
		};
		th.start();
	}

	/**
	 * Builds a list with no dividers, a transparent selector and no scrollbar, adds it to
	 * llMsgList below the item list, and attaches an adapter with no data; the loader supplies the
	 * keywords through refreshListView.
	 */
	private void listSearchKeyword() {
		lvSearchKeyword = new ListView(this);
		lvSearchKeyword.setPadding(5, 0, 0, 5);
		lvSearchKeyword.setDivider(null);
		lvSearchKeyword.setDividerHeight(0);
		lvSearchKeyword.setCacheColorHint(Color.TRANSPARENT);
		lvSearchKeyword.setFadingEdgeLength(0);
		lvSearchKeyword.setVerticalScrollBarEnabled(false);
		lvSearchKeyword.setSmoothScrollbarEnabled(true);
		lvSearchKeyword.setSelector(R.drawable.transparent);
		lvSearchKeyword.setScrollingCacheEnabled(false);

		llMsgList.addView(lvSearchKeyword, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		searchKeywordListAdapter = new SearchKeywordListAdapter(null);
		lvSearchKeyword.setAdapter(searchKeywordListAdapter);

	}

	/*
	 * Show all food items for search
	 */
	private void listSearchItems() {
		// Attaches an adapter holding the vector that the loader has just copied into
		// vecFoodItems, so the full item list is ready before any search.
		lvSearchItems = new ListView(this);
		lvSearchItems.setPadding(5, 0, 0, 5);
		lvSearchItems.setDivider(null);
		lvSearchItems.setDividerHeight(0);
		lvSearchItems.setCacheColorHint(Color.TRANSPARENT);
		lvSearchItems.setVerticalFadingEdgeEnabled(false);
		lvSearchItems.setVerticalScrollBarEnabled(false);
		lvSearchItems.setScrollingCacheEnabled(false);
		lvSearchItems.setSelector(R.drawable.transparent);
		llMsgList.addView(lvSearchItems, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		foodItemsListAdapter = new FoodItemsListAdapter(vecFoodItems);
		lvSearchItems.setAdapter(foodItemsListAdapter);
	}

	/**
	 * For displaying all food items of search keyword
	 */
	private class FoodItemsListAdapter extends BaseAdapter {
		/**
		 * Shadows the outer vecFoodItems. The constructor and refreshListView store the given
		 * vector itself, so this field always refers to whichever list is currently shown.
		 */
		private Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();

		public FoodItemsListAdapter(Vector<FoodItems> vecFoodItems) {
			this.vecFoodItems = vecFoodItems;
		}

		public int getCount() {
			return (vecFoodItems != null) ? vecFoodItems.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View returnView = null;
			// Rows with MenuNote 1 use the note layout and show only Description; the "No items
			// match" message is such a row. Other rows show the name, an optional image and,
			// unless MenuItem is 1, an arrow and a click handler. A new view is inflated on each
			// call.
			final FoodItems foodItems = vecFoodItems.get(position);
			if (foodItems.MenuNote == 1) {
				returnView = inflater.inflate(R.layout.menucategorynotes_cell, null);

				View lineSeperator = returnView.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvCategoryName = (TextView) returnView.findViewById(R.id.tvCategoryName);
				AppConstants.getFontStyleForMenuNote(tvCategoryName);
				tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListNoteText));
				tvCategoryName.setText(foodItems.Description);

				// Set Cell Color Transparent
				returnView.setBackgroundColor(Color.TRANSPARENT);

			} else {
				returnView = inflater.inflate(R.layout.menucategory_cell2, null);

				TextView tvCategoryName = (TextView) returnView.findViewById(R.id.tvCategoryName);
				AppConstants.getFontStyle(tvCategoryName);
				tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListText));
				tvCategoryName.setText(foodItems.ItemName);

				// To set image on category Row
				ImageView imageview = (ImageView) returnView.findViewById(R.id.ivItemImage);
				ProgressBar eventgalleryProgressBar = (ProgressBar) returnView.findViewById(R.id.galleryprogressbar);
				RelativeLayout rlImage = (RelativeLayout) returnView.findViewById(R.id.rlImage);
				// IsEnableDefaultImg "0" removes the image area for every row. Otherwise the image
				// is fetched from the upload path plus the item's image name, and items without an
				// image name just hide the progress bar.
				if (AppConstants.objUserInfo.IsEnableDefaultImg.equalsIgnoreCase("0")) {
					rlImage.setVisibility(View.GONE);
				} else {
					if (foodItems != null && !foodItems.ItemImageName.equalsIgnoreCase("")) {

						objDrawableManager.fetchDrawableOnThreadWithProg(AppUrls.uploadImagePath + foodItems.ItemImageName,
								imageview, eventgalleryProgressBar, 40, 40);
					} else {
						eventgalleryProgressBar.setVisibility(View.GONE);
					}
				}

				// Arrow Image
				ImageView ivArrowImage = (ImageView) returnView.findViewById(R.id.ivArrowImage);
				// Rows with MenuItem 1 are shown without an arrow and get no click listener. Other
				// rows carry their FoodItems in the view tag, which setClickActionResult reads
				// back.
				if (foodItems.MenuItem == 1) {
					// Hide Arrow Image
					ivArrowImage.setVisibility(View.GONE);
					// Set Cell Color Transparent
					returnView.setBackgroundResource(0);
				} else {
					returnView.setTag(foodItems);
					returnView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							setClickActionResult(v);
						}
					});
				}

			}

			return returnView;
		}

		/*
		 * Click Action For Category Row
		 */
		private void setClickActionResult(View v) {
			FoodItemDetailObject foodItemDetailObject = new FoodItemDetailObject();

			FoodItems foodItems = (FoodItems) v.getTag();

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
			// to set the values to FoodItemDetailObject

			foodItemDetailObject.vectFoodItemsForSelected = (Vector<FoodItems>) getFilterFoodItems(vecFoodItems).clone();
			foodItemDetailObject.itemPosition = getPositionCount(foodItemDetailObject.vectFoodItemsForSelected, foodItems);
			foodItemDetailObject.parentName = "Browse this Category";

			Intent intent = new Intent(MenuFoodItemsAdvancedSearch.this, MenuItemDetailActivity.class);
			Bundle bundleObj = new Bundle();
			bundleObj.putSerializable("foodItemDetailObject", foodItemDetailObject);
			intent.putExtras(bundleObj);
			((AnimatedActivity) getParent()).startChildActivity("MenuItemDetailActivity", intent);
		}

		// To dispaly all item onthe base of seach criteria
		public void refreshListView(Vector<FoodItems> vecFoodItems) {
			// Forces the item list to be visible whenever it is refreshed, including from the text
			// watcher and the header search.
			lvSearchKeyword.setVisibility(View.GONE);
			lvSearchItems.setVisibility(View.VISIBLE);

			this.vecFoodItems = vecFoodItems;
			notifyDataSetChanged();
		}
	}
    //Find the poisition of item for pagin option on FoodItem Detail
	private int getPositionCount(Vector<FoodItems> vectFoodItemsForSelected, FoodItems foodobj) {
		for (int i = 0; i < vectFoodItemsForSelected.size(); i++) {
			if (vectFoodItemsForSelected.get(i).ItemId.equalsIgnoreCase(foodobj.ItemId)) {
				return i;
			}
		}
		return 0;
	}
	
	//To remove fodd items that is only having description i.e. which is note
	private Vector<FoodItems> getFilterFoodItems(Vector<FoodItems> givVect) {
		Vector<FoodItems> tempVect = new Vector<FoodItems>();
		for (int i = 0; i < givVect.size(); i++) {
			if (givVect.get(i).MenuNote != 1)
				tempVect.add(givVect.get(i));
		}
		return tempVect;
	}

	/**
	 * To Display all search keywords
	 */

	public class SearchKeywordListAdapter extends BaseAdapter {
		/**
		 * Set to null by the constructor in listSearchKeyword; getCount reports zero until the
		 * loader passes the keyword vector through refreshListView.
		 */
		private Vector<SearchKeyword> vecSearchKeyword;

		public SearchKeywordListAdapter(Vector<SearchKeyword> vecSearchKeyword) {
			this.vecSearchKeyword = vecSearchKeyword;
		}

		public int getCount() {
			return (vecSearchKeyword != null) ? vecSearchKeyword.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final SearchKeyword searchKeyword = vecSearchKeyword.get(position);

			View returnView = null;
			returnView = inflater.inflate(R.layout.keyword_list_cell, null);
			View divider = returnView.findViewById(R.id.lineSeperator);
			divider.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));

			TextView tvKewordName = (TextView) returnView.findViewById(R.id.tvKeywordName);
			ImageView ivLocationCheck = (ImageView) returnView.findViewById(R.id.ivLocation);

			tvKewordName.setText(Html.fromHtml("<FONT style=\'" + AppConstants.customCollection.FontStyle + "'>" + searchKeyword.KeyWord + "</FONT>"));
			tvKewordName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

			// Position 0 is the Signature row, because getSearchKeyword adds it first, so its
			// check mark follows isSignatureSelected. Other rows are checked when their KeywordId,
			// ignoring case, appears in vecSelectedSearchKeywords.
			if (position > 0) {
				for (int i = 0; i < vecSelectedSearchKeywords.size(); i++) {
					if (vecSelectedSearchKeywords.get(i).KeywordId.equalsIgnoreCase(searchKeyword.KeywordId))
						ivLocationCheck.setBackgroundResource(R.drawable.check);
				}
			} else {
				if (isSignatureSelected)
					ivLocationCheck.setBackgroundResource(R.drawable.check);
			}

			ivLocationCheck.setTag(searchKeyword);
			// Tapping the check toggles the keyword. Rows with the Signature id "12345" flip
			// isSignatureSelected, and other rows are added to or removed from
			// vecSelectedSearchKeywords. The list is then redrawn so the check marks update.
			ivLocationCheck.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					SearchKeyword searchKeyword = (SearchKeyword) v.getTag();

					boolean isAvailble = false;
					if (!searchKeyword.KeywordId.equalsIgnoreCase("12345")) {
						for (int i = 0; i < vecSelectedSearchKeywords.size(); i++) {
							if (vecSelectedSearchKeywords.get(i).KeywordId.equalsIgnoreCase(searchKeyword.KeywordId)) {
								isAvailble = true;
								break;
							}
						}
						if (!isAvailble)
							vecSelectedSearchKeywords.add(searchKeyword);
						else
							vecSelectedSearchKeywords.remove(searchKeyword);
					} else {
						if (isSignatureSelected) {
							isSignatureSelected = false;
						} else {
							isSignatureSelected = true;
						}
					}
					searchKeywordListAdapter.refreshListView(vecSearchKeyword);
				}
			});

			return returnView;
		}

		/**
		 * Also hides the item list, which keeps the keyword list as the only visible one after
		 * each toggle.
		 */
		public void refreshListView(Vector<SearchKeyword> vecSearchKeyword) {
			lvSearchItems.setVisibility(View.GONE);
			this.vecSearchKeyword = vecSearchKeyword;
			notifyDataSetChanged();
		}
	}
   
	/*
	 * Data Setting for keyword created by client
	 */
	private void getSearchKeyword() {

		SearchKeyword searchKeyword = new SearchKeyword();
		searchKeyword.KeyWord = "Signature Items";
		searchKeyword.KeywordId = "12345";
		searchKeyword.Status = "1";

		vecSearchKeyword.add(searchKeyword);

		for (int i = 0; i < AppConstants.vectKeywordTable.size(); i++) {
			vecSearchKeyword.addElement(AppConstants.vectKeywordTable.get(i));
		}
	}

	/*
	 * Store All food items in vecFoodItems
	 */
	private void getFoodItemListBySelectedLocation() {
		// Vector.clone is a shallow copy, so the vector is separate but the FoodItems objects are
		// shared with the menu type screen.
		vecFoodItems = (Vector<FoodItems>) MenuTypeActivity.menuTypeActivity.vecFoodItems.clone();
	}
    
	/*
	 * Get all fooditems that is related to seelcted search keyword  from selected keyword array 
	 */
	private void getFoodItemListBySelectedKeyworks() {
		foodItemsManager = new FoodItemsManager();
		vecSearchedFoodItems.clear();
		String keywordIdString = "";
		if (vecSelectedSearchKeywords.size() != 0) {

			// Joins the ids as quoted, comma-separated values with no trailing comma; for example,
			// ids 3 and 7 give '3','7'.
			for (int k = 0; k < vecSelectedSearchKeywords.size(); k++) {
				if (k == vecSelectedSearchKeywords.size() - 1)
					keywordIdString += "'" + vecSelectedSearchKeywords.get(k).KeywordId + "'";
				else
					keywordIdString += "'" + vecSelectedSearchKeywords.get(k).KeywordId + "',";
			}

			if (isSignatureSelected) {
				for (int i = 0; i < AppConstants.vectFoodItemsList.size(); i++) {

					if (foodItemsManager.isFoodItemAvailbleInKeywordSearch(AppConstants.vectFoodItemsList.get(i).ItemId, keywordIdString)) {
						if (AppConstants.vectFoodItemsList.get(i).IsSignature.equalsIgnoreCase("true"))
							vecSearchedFoodItems.add(AppConstants.vectFoodItemsList.get(i));
					}

				}
			} else {
				for (int i = 0; i < AppConstants.vectFoodItemsList.size(); i++) {
					if (foodItemsManager.isFoodItemAvailbleInKeywordSearch(AppConstants.vectFoodItemsList.get(i).ItemId, keywordIdString))
						vecSearchedFoodItems.add(AppConstants.vectFoodItemsList.get(i));
				}
			}
		} else {
			if (isSignatureSelected) {
				for (int i = 0; i < AppConstants.vectFoodItemsList.size(); i++) {
					if (AppConstants.vectFoodItemsList.get(i).IsSignature.equalsIgnoreCase("true"))
						vecSearchedFoodItems.add(AppConstants.vectFoodItemsList.get(i));
				}
			} else
				vecSearchedFoodItems = (Vector<FoodItems>) vecFoodItems.clone();
		}
	}
}
