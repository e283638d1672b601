/*
 * Shows the user's favourite food items as a list inside a parent AnimatedActivity and opens the
 * detail screen for a tapped item. Initialize styles the header from the "type" extra. It then
 * loads favourites on a background thread and, back on the UI thread, builds the ListView and
 * hands the data to its adapter. getFoodItems fills vectFoodItems and turns a null result into a
 * single note row. Tapping a row passes the list without notes and the tapped item's index to
 * FavFoodItemDetailActivity.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.Vector;

public class FavouriteFoodItemsListActivity extends Base {

	/**
	 * Static handle to the latest instance, set in Initialize.
	 */
	public static FavouriteFoodItemsListActivity favListObj;
	private TextView tvTitle;
	private LinearLayout llFoodItemsView;
	private ListView lvFoodItems;
	private Vector<FoodItems> vectFoodItems = new Vector<FoodItems>();
	private FoodItemsListAdapter foodItemsListAdapter;
	private DrawableManager objDrawableManager;
	private ProgressDialog prog_img;
	private String type = "";
	
	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Menu Type", 1);
		favListObj = this;
		// The launching intent must carry a non-null "type" extra; a missing one fails on the
		// comparisons below.
		type = getIntent().getExtras().getString("type");
		llFoodItemsView=new LinearLayout(FavouriteFoodItemsListActivity.this);
		llBody.addView(llFoodItemsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		objDrawableManager = new DrawableManager(this);
		llFaves.setVisibility(View.VISIBLE);
		// A case-insensitive match picks the left button image; any other type keeps the layout's
		// default.
		if(type.equalsIgnoreCase("menu")){
			btnLeft.setBackgroundResource(R.drawable.menu);	
		}else if(type.equalsIgnoreCase("cat")){
			btnLeft.setBackgroundResource(R.drawable.categories);
		}else if(type.equalsIgnoreCase("items")){
			btnLeft.setBackgroundResource(R.drawable.items);
		}else if(type.equalsIgnoreCase("details")){
			btnLeft.setBackgroundResource(R.drawable.details);
		}
		btnRight.setBackgroundResource(R.drawable.faves);
		btnRight.setVisibility(View.VISIBLE);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(AppConstants.objUserInfo.BusinessName);
		btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AnimatedActivity) (FavouriteFoodItemsListActivity.this).getParent()).finishChildActivity(null);
			}
		});
		if (prog_img != null && prog_img.isShowing())
			prog_img.dismiss();
		// The dialog is shown on the parent activity, because this screen runs as its child.
		prog_img = ProgressDialog.show(this.getParent(), "", "Loading...");
		// Loading runs off the UI thread. The list is built and filled only afterwards on the UI
		// thread, so listFavItemsShow must run before refreshListView, which needs the adapter it
		// creates.
		new Thread() {
			public void run() {
				getFoodItems();
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						listFavItemsShow();
						foodItemsListAdapter.refreshListView(vectFoodItems);
						prog_img.dismiss();
					}
				});
			}
		}.start();
	}
	
	private void listFavItemsShow() {
		lvFoodItems = new ListView(FavouriteFoodItemsListActivity.this);
		lvFoodItems.setPadding(0, 0, 0, 0);
		lvFoodItems.setDivider(new ColorDrawable(Color.parseColor(AppConstants.customCollection.LineSeparator)));
		lvFoodItems.setDividerHeight(1);
		lvFoodItems.setCacheColorHint(0);
		lvFoodItems.setFadingEdgeLength(0);
		lvFoodItems.setVerticalScrollBarEnabled(false);
		lvFoodItems.setSmoothScrollbarEnabled(true);
		lvFoodItems.setScrollingCacheEnabled(false);
		lvFoodItems.setCacheColorHint(android.R.color.transparent);
		lvFoodItems.setSelector(R.drawable.transparent);
		llFoodItemsView.addView(lvFoodItems, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// The adapter starts with no data and reports zero rows until refreshListView supplies the
		// vector.
		foodItemsListAdapter = new FoodItemsListAdapter(null);
		lvFoodItems.setAdapter(foodItemsListAdapter);
	}

	/**
	 * Returns the index of the first item whose ItemId matches, ignoring case; with no match it
	 * returns 0, the same as a match on the first item.
	 */
	private int getPositionCount(Vector<FoodItems> vectFoodItemsForSelected, FoodItems foodobj) {
		for(int i =0;i<vectFoodItemsForSelected.size();i++){
			if(vectFoodItemsForSelected.get(i).ItemId.equalsIgnoreCase(foodobj.ItemId))
				return i;
		}
		return 0;
	}
	
	/**
	 * Drops note rows (MenuNote 1) into a new vector, so the detail screen only pages through real
	 * items.
	 */
	private Vector<FoodItems> getFilterFoodItems(Vector<FoodItems> givVect) {
		Vector<FoodItems> tempVect = new Vector<FoodItems>();
		for (int i = 0; i < givVect.size(); i++) {
			if (givVect.get(i).MenuNote != 1) {
				tempVect.add(givVect.get(i));
			}
		}
		return tempVect;
	}
	/**
	 * Reloads on the calling thread and rebinds; the adapter must already exist, so this only
	 * works after the initial load has built the list.
	 */
	public void refresh(){
		getFoodItems();
		foodItemsListAdapter.refreshListView(vectFoodItems);
	}

	// Loads favourite food items; adds a placeholder note when there are none
	public void getFoodItems() {
		FoodItemsManager foodManager = new FoodItemsManager();
		this.vectFoodItems = foodManager.selectFoodItemsByFav();
		// Only a null result gets the note row; an empty vector is kept and shows an empty list.
		if (this.vectFoodItems == null) {
			this.vectFoodItems = new Vector<FoodItems>();
			FoodItems foodItems = new FoodItems();
			foodItems.MenuNote = 1;
			foodItems.Description = "No Favorites Selected";
			this.vectFoodItems.add(foodItems);
		}
	}

	/**
	 * Binds FoodItems rows, using a note layout for MenuNote 1 and an item layout otherwise.
	 */
	private class FoodItemsListAdapter extends BaseAdapter {
		
		private Vector<FoodItems> vecFoodItems;

		public FoodItemsListAdapter(Vector<FoodItems> vecFoodItems) {
			this.vecFoodItems = vecFoodItems;
		}

		@Override
		public int getCount() {
			return this.vecFoodItems != null ? this.vecFoodItems.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the FoodItems object; click handling reads the item
			// from the view tag instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final FoodItems foodItems = vecFoodItems.get(position);
			final View view;
			if (foodItems.MenuNote == 1) {
				view = inflater.inflate(R.layout.menucategorynotes_cell, null);
				TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
				AppConstants.getFontStyleForMenuNote(tvCategoryName);
				tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListNoteText));
				tvCategoryName.setText(foodItems.Description);
				view.setBackgroundColor(Color.TRANSPARENT);
			} else {
				view = inflater.inflate(R.layout.menucategory_cell2, null);
				TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
				AppConstants.getFontStyle(tvCategoryName);
				tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListText));
				tvCategoryName.setText(foodItems.ItemName);
				AppConstants.getFontStyle(tvCategoryName);
				ImageView imageview = (ImageView) view.findViewById(R.id.ivItemImage);
				ProgressBar eventgalleryProgressBar = (ProgressBar) view.findViewById(R.id.galleryprogressbar);
				RelativeLayout rlImage = (RelativeLayout)view.findViewById(R.id.rlImage);
				// The image area is hidden when IsEnableDefaultImg is "0". Otherwise an image is
				// fetched at 40 by 40 from the upload path plus ItemImageName, and an item with an
				// empty image name only hides the spinner.
				if(AppConstants.objUserInfo.IsEnableDefaultImg.equalsIgnoreCase("0")){
					rlImage.setVisibility(View.GONE);
				}else{
					if(foodItems!=null && !foodItems.ItemImageName.equalsIgnoreCase("")){
						objDrawableManager.fetchDrawableOnThreadWithProg(AppUrls.uploadImagePath+foodItems.ItemImageName, imageview, eventgalleryProgressBar, 40, 40);
					}else{
						eventgalleryProgressBar.setVisibility(View.GONE);
					}
				}
				ImageView ivArrowImage = (ImageView) view.findViewById(R.id.ivArrowImage);
				
				// Items flagged MenuItem 1 are shown without arrow or background and take no
				// clicks; others carry the item as tag for setClickAction.
				if (foodItems.MenuItem == 1) {
					ivArrowImage.setVisibility(View.GONE);
					view.setBackgroundResource(0);
				} else {
					view.setTag(foodItems);
					view.setOnClickListener(new View.OnClickListener() {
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
		
		private void setClickAction(View v) {
			FoodItemDetailObject foodItemDetailObject = new FoodItemDetailObject();
			FoodItems foodItems = (FoodItems) v.getTag();
			// Example: rows [note, A, B] and a tap on B give the detail list [A, B] and position
			// 1, since the index is taken in the filtered copy.
			foodItemDetailObject.vectFoodItemsForSelected = (Vector<FoodItems>) getFilterFoodItems(vecFoodItems).clone();
			foodItemDetailObject.itemPosition = getPositionCount(foodItemDetailObject.vectFoodItemsForSelected,foodItems);
			foodItemDetailObject.parentName = "Browse This Category";
			Intent intent = new Intent(FavouriteFoodItemsListActivity.this, FavFoodItemDetailActivity.class);
			Bundle bundleObj = new Bundle();
			// The object travels as a Serializable extra under "foodItemDetailObject".
			bundleObj.putSerializable("foodItemDetailObject", foodItemDetailObject);
			intent.putExtras(bundleObj);
			((AnimatedActivity) (FavouriteFoodItemsListActivity.this).getParent()).startChildActivity("MenuItemDetailActivity", intent);
		}
		
		/**
		 * Replaces the adapter's vector reference and redraws the list.
		 */
		public void refreshListView(Vector<FoodItems> vecFoodItems) {
			this.vecFoodItems = vecFoodItems;
			notifyDataSetChanged();
		}
	}
}
