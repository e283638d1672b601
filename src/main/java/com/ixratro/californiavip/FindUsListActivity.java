/*
 * Shows the business's locations as a searchable list and as pins on a map, inside a parent
 * AnimatedActivity that hosts it as a child screen. onCreate wires the buttons and the search box,
 * then posts the map setup, the list creation and the first fill to the UI thread behind a
 * "Loading..." dialog. List and map both read AppConstants.vecCatSubList and the selected location
 * id from AppConstants, so a selection change in the adapter refreshes the list and asks
 * FindUsActivity to refresh too. The adapter and the overlay exist only after that startup step,
 * so the list, map and search handlers depend on it having run.
 */
package com.ixratro.californiavip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.FoodItemsManager;
import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.businesslayer.SyncLogic;
import com.ixratro.businesslayer.UserAcountBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.LocationObject;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;
import java.util.Vector;

/**
 * Runs as a child of an AnimatedActivity, so dialogs and navigation go through getParent() rather
 * than this activity.
 */
public class FindUsListActivity extends MapActivity {

	private MapView map;

	private List<Overlay> mapOverlays;

	private MapController controller;

	/**
	 * Rebuilt on every setMapPoints call; setMapPointAtGivenLocation marks the highlighted point
	 * on whichever instance was built last.
	 */
	private FindUsHelloItemizedOverlay itemizedOverlay;

	/**
	 * Static handle to the live instance, set in onCreate and cleared by the locs button before
	 * the child screen is closed.
	 */
	public static FindUsListActivity findUsListActivity;

	private TextView tvTitle;

	private Button btnFindUsList, btnFindUsMap;

	private Button btnMyLoc;

	LocationBusinessLayer locationBusinessLayer;

	LocationObject locationObject;

	private LinearLayout llList;

	public LinearLayout llMap;

	/*Layout Inflater*/
	public LayoutInflater inflater;
	/**
	 * Holds the current search matches, or a single "No Location found" placeholder when nothing
	 * matches; it is cleared and refilled on every text change.
	 */
	private Vector<LocationObject> vecSearchSubList = new Vector<LocationObject>();

	private ProgressDialog progressdialog = null;

	private ListView lvSubList;

	private SubLocationListAdapter subLocationListAdapter;

	private DrawableManager drawableManager;

	private EditText etSearchList;

	private ImageView ivClear;

	private Button btn_cancel;

	//flag to decided state of screen
	public boolean inFindusMap = false;

	private ProgressDialog prog_img;

	private Button locs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The background image lookup below draws into llList, so the layout views must be looked
		// up before setBackgroundimg runs.
		this.setContentView(R.layout.find_us_view);
		drawableManager = new DrawableManager(this);
		llList = (LinearLayout) findViewById(R.id.llList);
		llMap = (LinearLayout) findViewById(R.id.llMap);
		setBackgroundimg("Location");

		findUsListActivity = this;
		inflater = getLayoutInflater();

		tvTitle = (TextView) findViewById(R.id.tvTitle);

		// Title font shrinks with the business name's length: 16 to 20 characters gives size 12,
		// 21 or more gives 11, and 15 or fewer keeps the layout size.
		if (AppConstants.objUserInfo != null
				&& !AppConstants.objUserInfo.BusinessName.equalsIgnoreCase("")) {
			if (AppConstants.objUserInfo.BusinessName.length() > 15
					&& AppConstants.objUserInfo.BusinessName.length() < 21) {
				tvTitle.setTextSize(12);
			} else if (AppConstants.objUserInfo.BusinessName.length() > 20) {
				tvTitle.setTextSize(11);
			}
			tvTitle.setText(AppConstants.objUserInfo.BusinessName);

		}

		map = (MapView) findViewById(R.id.map);
		map.setBuiltInZoomControls(true);

		Drawable marker = getResources().getDrawable(R.drawable.ico_carte_pin);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());

		btnFindUsList = (Button) findViewById(R.id.btnFindUsList);

		locs = (Button) findViewById(R.id.locs);
		locs.setVisibility(View.VISIBLE);
		locs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Lets FindUsActivity reset its own state before this screen is closed.
				if (FindUsActivity.findUsActivity != null) {
					FindUsActivity.findUsActivity.setDefaultValues();
				}
				FindUsListActivity.findUsListActivity = null;

				AnimatedActivity animatedActivity = (AnimatedActivity) getParent();
				animatedActivity.finishChildActivity(null);
			}
		});

		/*Open the detail of the selected location*/
		btnMyLoc = (Button) findViewById(R.id.btnMyLoc);
		btnMyLoc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both the location lookup and the navigation depend on
				// AppConstants.getSelectedLocationId(); nothing opens if no stored location
				// matches it.
				AppConstants.setDelay1(v);
				new Thread(new Runnable() {
					public void run() {
						// Looks the location up off the UI thread, then posts back to the UI
						// thread to start the detail screen through the parent.
						LocationBusinessLayer locationBusinessLayer = new LocationBusinessLayer();
						final LocationObject locationObject = locationBusinessLayer
								.SelectLocationObject(AppConstants.getSelectedLocationId());
						if (locationObject != null) {

							FindUsListActivity.this.runOnUiThread(new Runnable() {
								public void run() {
									Intent intent = new Intent(FindUsListActivity.this,
											FindUsLocationDetailActivity.class);
									Bundle bundleObj = new Bundle();
									bundleObj.putSerializable("LocationObject",
											locationObject);
									intent.putExtras(bundleObj);
									((AnimatedActivity) getParent()).startChildActivity(
											"FindUsLocationDetailActivity", intent);
								}
							});

						}
					}
				}).start();

			}
		});

		/*Tab called  of display location in list*/
		btnFindUsList.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				btnFindUsList.setBackgroundResource(R.drawable.list2);
				btnFindUsMap.setBackgroundResource(R.drawable.map);
				llList.setVisibility(View.VISIBLE);

				// Restores the full location list, which also drops any search filter left in the
				// adapter.
				subLocationListAdapter
						.refreshListView(AppConstants.vecCatSubList);

				llMap.setVisibility(View.GONE);

				inFindusMap = false;

			}

		});

		btnFindUsMap = (Button) findViewById(R.id.btnFindUsMap);
		/*Tab called  of display location in map*/
		btnFindUsMap.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				btnFindUsList.setBackgroundResource(R.drawable.list);
				btnFindUsMap.setBackgroundResource(R.drawable.map2);
				llList.setVisibility(View.GONE);
				llMap.setVisibility(View.VISIBLE);

				inFindusMap = true;

				// Switching to the map resets zoom and rebuilds the pins and centre from
				// vecCatSubList each time the map tab is pressed.
				initMapView();
				setMapPoints();
			}
		});

		searchViewFunctionality();

		if (prog_img != null) {
			if (prog_img.isShowing()) {
				prog_img.dismiss();
			}
		}
		// The dialog is attached to the parent activity, since this activity is hosted inside it.
		prog_img = ProgressDialog.show(getParent(), "", "Loading...", true);
		new Thread() {
			public void run() {
				// The thread only posts this block, so the map setup and list creation still run
				// on the UI thread; locationListShow must come before refreshListView because it
				// creates the adapter.
				FindUsListActivity.this.runOnUiThread(new Runnable() {

					public void run() {
						initMapView();
						setMapPoints();
						locationListShow();

						subLocationListAdapter
								.refreshListView(AppConstants.vecCatSubList);
						prog_img.dismiss();

					}
				});

			}
		}.start();

	}

	
	/**
	 * Redraws the map only when the map tab is showing, and always reloads the list from
	 * vecCatSubList.
	 */
	public void setDefaultValues()
	{
		if(inFindusMap){
			initMapView();
			setMapPoints();
		}
		subLocationListAdapter
		.refreshListView(AppConstants.vecCatSubList);
		
		
	}
	/*  ------------------------------------------------------------------------------------------------------------------------------------
				SEARCH FUNCTIONALITY STARTS
	 ---------------------------------------------------------------------------------------------------------------------------------*/
	private void searchViewFunctionality() {
		etSearchList = (EditText) findViewById(R.id.etSearchList);
		etSearchList.setCursorVisible(false);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		ivClear = (ImageView) findViewById(R.id.ivClear);

		/*
		 * Cancel button on Search view
		 */
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				// Clearing the text fires the TextWatcher below, which restores the full list and
				// hides the clear icon.
				etSearchList.setText("");
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						etSearchList.getApplicationWindowToken(), 0);
				etSearchList.setCursorVisible(false);
			}
		});
		/*
		 * Clear icon on search view
		 */
		ivClear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				etSearchList.setText("");
			}
		});

		/*
		 * Seting ime option on search view
		 */
		etSearchList.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		/*
		 * Enter key hides the keyboard
		 */
		etSearchList.setOnKeyListener(new OnKeyListener() {
			// Any key makes the cursor visible; only Enter is consumed, and it hides the keyboard
			// instead of inserting a line break.
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean flag = false;
				etSearchList.setCursorVisible(true);
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					flag = true;
					InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							etSearchList.getWindowToken(), 0);

				}
				return flag;
			}
		});

		etSearchList.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Filters by case-insensitive substring on LocationName: typing "Bay" lowercases to
			// "bay" and keeps "Bayview" and "East bay" but not "Oakland".
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!s.toString().equals("")) {
					ivClear.setVisibility(View.VISIBLE);
				} else {
					ivClear.setVisibility(View.INVISIBLE);
				}
				etSearchList.setCursorVisible(true);
				if (!s.toString().equals("")) {
					String str = s.toString();
					str = str.toLowerCase();
					vecSearchSubList.clear();
					for (int i = 0; i < AppConstants.vecCatSubList.size(); i++) {
						String strComp = AppConstants.vecCatSubList.get(i).LocationName
								.toLowerCase();
						if (strComp.contains(str)) {
							vecSearchSubList
									.add(AppConstants.vecCatSubList.get(i));
						}
					}
					// No matches produces a one-item list whose LocationId "0" makes getView draw
					// it as a plain note row; refreshListViewEmpty is used here because that
					// placeholder has no coordinates to put on the map.
					if (vecSearchSubList.size() == 0) {
						vecSearchSubList.clear();
						LocationObject locationObject = new LocationObject();
						locationObject.LocationId = "0";
						locationObject.LocationName = "No Location found";
						vecSearchSubList.add(locationObject);

						subLocationListAdapter
								.refreshListViewEmpty(vecSearchSubList);
					} else {

						subLocationListAdapter
								.refreshListView(vecSearchSubList);
					}

				} else {
					// Empty text shows the full list again.
					subLocationListAdapter
							.refreshListView(AppConstants.vecCatSubList);
				}
			}

			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Builds the ListView in code and adds it to llList; the adapter starts with no data, so
	 * getCount returns 0 until refreshListView supplies a vector.
	 */
	private void locationListShow() {

		lvSubList = new ListView(this);
		lvSubList.setPadding(0, 0, 0, 0);
		lvSubList.setDivider(null);
		lvSubList.setDividerHeight(0);
		lvSubList.setCacheColorHint(0);
		lvSubList.setFadingEdgeLength(0);
		lvSubList.setVerticalScrollBarEnabled(false);
		lvSubList.setSmoothScrollbarEnabled(true);
		lvSubList.setSelector(R.drawable.transparent);
		llList.addView(lvSubList, new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
		subLocationListAdapter = new SubLocationListAdapter(null);
		lvSubList.setAdapter(subLocationListAdapter);

	}

	/**
	 * Turns LocationObject rows into views; it holds a reference to the given vector rather than a
	 * copy, so later changes to that vector show after the next notify.
	 */
	public class SubLocationListAdapter extends BaseAdapter {

		private Vector<LocationObject> vecTempSub;

		public SubLocationListAdapter(Vector<LocationObject> vecTempMain) {
			vecTempSub = vecTempMain;
		}

		public int getCount() {
			// A null vector counts as an empty list.
			return vecTempSub != null ? vecTempSub.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new view for every row and ignores convertView, so each row is built from
		 * scratch with current colours and selection state.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;

			final LocationObject locationObject = vecTempSub.get(position);
			// LocationId "0" marks the search placeholder, which gets the note-style cell with no
			// click handling.
			if (locationObject.LocationId.equalsIgnoreCase("0")) {
				view = FindUsListActivity.this.inflater.inflate(
						R.layout.menucategorynotes_cell, null);

				View lineSeperator = view.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color
						.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvCategoryName = (TextView) view
						.findViewById(R.id.tvCategoryName);
				view.setBackgroundResource(0);

				tvCategoryName.setText(locationObject.LocationName);
				tvCategoryName.setTextColor(Color
						.parseColor(AppConstants.customCollection.ListNoteText));
			} else {

				view = FindUsListActivity.this.inflater.inflate(
						R.layout.find_us_loc_cell, null);

				View lineSeperator = view.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color
						.parseColor(AppConstants.customCollection.LineSeparator));
				TextView tvLocation = (TextView) view
						.findViewById(R.id.tvLocation);
				TextView tvLocationAddress = (TextView) view
						.findViewById(R.id.tvLocationAddress);
				final TextView tvLocationDist = (TextView) view
						.findViewById(R.id.tvLocationDist);
				ImageView ivLocationCheck = (ImageView) view
						.findViewById(R.id.ivLocation);

				tvLocation.setTextColor(Color
						.parseColor(AppConstants.customCollection.MainLabel));
				tvLocationAddress.setTextColor(Color
						.parseColor(AppConstants.customCollection.MainLabel));

				AppConstants.getFontStyle(tvLocation);
				AppConstants.getFontStyle(tvLocationAddress);
				AppConstants.getFontStyle(tvLocationDist);

				// Distance is shown in miles only when the settings allow use of the current
				// location; otherwise the field stays in the layout but is hidden.
				if (AppConstants.settings_AllowUseofcurrentlocation) {
					tvLocationDist.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvLocationDist.setText(locationObject.distence + " mi");
				} else {
					tvLocationDist.setVisibility(View.INVISIBLE);
				}
				// isLocationClickable 0 hides the select icon; 1 shows it, with a check mark for
				// the currently selected location and a tap-to-select listener on every other row.
				if (locationObject.isLocationClickable == 0) {
					ivLocationCheck.setVisibility(View.INVISIBLE);
				}
				if (locationObject.isLocationClickable == 1) {

					// The tag carries the LocationId to the click listener, which reads it back
					// with getTag.
					ivLocationCheck.setTag(locationObject.LocationId);

					if (locationObject.LocationId
							.equalsIgnoreCase(AppConstants.getSelectedLocationId())) {
						ivLocationCheck
								.setBackgroundResource(R.drawable.check);
					} else {
						ivLocationCheck
								.setOnClickListener(new OnClickListener() {

									public void onClick(View v) {
										final String selLocId = v.getTag()
												.toString();
										// Any sync dialog still showing is dismissed before a new
										// one is opened, so only one is tracked in progressdialog.
										if (progressdialog != null
												&& progressdialog.isShowing()) {
											progressdialog.dismiss();
										}
										progressdialog = ProgressDialog.show(
												getParent(), "", "SYNCING...",
												true);
										new Thread(new Runnable() {
											public void run() {
												SyncLogic syncLogic = new SyncLogic(
														getParent());
												// Sync runs off the UI thread; on failure the dialog
												// is dismissed and an alert is shown whose Ok button
												// finishes this activity.
												if (!syncLogic
														.setSelectedLocationintable(selLocId)) {
													runOnUiThread(new Runnable() {
														public void run() {
															if (progressdialog != null
																	&& progressdialog
																			.isShowing()) {
																progressdialog
																		.dismiss();
															}
														}
													});

													runOnUiThread(new RunShowDialogMsg(
															"Unable to Sync.",
															"Unable to sync App and collect recent changes to the App."));
												} else {
													// On success the new id becomes the app-wide
													// selection, is saved as the user's default, the
													// food items for that location are reloaded, and the
													// home, menu and offer flags are set so those
													// screens reload.
													AppConstants.selLocationId = selLocId;

													UserAcountBusinessLayer objUserAccBL = new UserAcountBusinessLayer();
													objUserAccBL
															.UpdateDefaultLocation(
																	selLocId,
																	AppConstants.objUserInfo.UserId);

													FoodItemsManager objFoodItemsManager = new FoodItemsManager();
													AppConstants.vectFoodItemsList = (Vector) objFoodItemsManager
															.selectFoodItemsBySelectedLocation()
															.clone();
													AppConstants.IS_HOME = true;
													AppConstants.IS_MENU = true;
													AppConstants.IS_OFFER = true;
													CalendarActivity
															.getEventData();
													runOnUiThread(new Runnable() {
														public void run() {
															if (progressdialog != null
																	&& progressdialog
																			.isShowing()) {
																progressdialog
																		.dismiss();
															}
															// Rebuilding the list moves the check mark to the
															// newly selected row and recentres the map highlight
															// on the list's first entry.
															subLocationListAdapter
																	.refreshListView(AppConstants.vecCatSubList);

															FindUsActivity.findUsActivity
																	.callRefreshFindListGroup();

														}
													});

												}
											}
										}).start();
									}
								});
					}
				}
				// The row's tag holds the whole LocationObject so the click handler can pass it to
				// the detail screen as a serializable extra.
				view.setTag(locationObject);

				view.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						AppConstants.setDelay(v);
						LocationObject locationObject = (LocationObject) v
								.getTag();
						Intent intent = new Intent(FindUsListActivity.this,
								FindUsLocationDetailActivity.class);
						Bundle bundleObj = new Bundle();
						bundleObj.putSerializable("LocationObject",
								locationObject);
						intent.putExtras(bundleObj);
						((AnimatedActivity) getParent()).startChildActivity(
								"FindUsLocationDetailActivity", intent);
					}
				});

				// The name and address are wrapped in a font tag carrying the configured style and
				// rendered through Html.fromHtml.
				tvLocation
						.setText(Html
								.fromHtml("<font style='"
										+ AppConstants.customCollection.FontStyle
										+ "'>"
										+ locationObject.LocationName
										+ "</font>"));
				tvLocationAddress.setText(Html
						.fromHtml("<font style='"
								+ AppConstants.customCollection.FontStyle + "'>"
								+ locationObject.Street + locationObject.City
								+ "</font>"));

				AppConstants.getFontStyle(tvLocation);
				AppConstants.getFontStyle(tvLocationAddress);
			}

			return view;
		}

		/**
		 * Requires a non-empty vector, because it highlights the first entry on the map; the map
		 * overlay must already exist, as it does after setMapPoints.
		 */
		public void refreshListView(Vector<LocationObject> vecTempMain) {
			vecTempSub = vecTempMain;
			setMapPointAtGivenLocation(vecTempMain.get(0));
			subLocationListAdapter.notifyDataSetChanged();
		}

		/**
		 * Same swap as refreshListView but leaves the map alone, for lists such as the search
		 * placeholder that have no real coordinates.
		 */
		public void refreshListViewEmpty(Vector<LocationObject> vecTempMain) {
			vecTempSub = vecTempMain;

			subLocationListAdapter.notifyDataSetChanged();
		}
	}

	/*  ------------------------------------------------------------------------------------------------------------------------------------
				SEARCH FUNCTIONALITY ENDS
	 ---------------------------------------------------------------------------------------------------------------------------------*/

	private void initMapView() {
		map = (MapView) findViewById(R.id.map);
		controller = map.getController();

		map.setBuiltInZoomControls(true);
		// Zoom level 11 is applied every time the map tab or setDefaultValues redraws the map.
		controller.setZoom(11);
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// S toggles street view and Z shows the zoom controls, both consumed; every other key goes
		// to the default handling.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_S) {
			map.setStreetView(!map.isStreetView());
		} else if (keyCode == KeyEvent.KEYCODE_Z) {
			map.displayZoomControls(true);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	private GeoPoint getPoint(double lat, double lon) {
		// Converts degrees to the integer microdegrees GeoPoint takes: 34.052235 becomes 34052235,
		// and the cast truncates anything past six decimals.
		return (new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6)));
	}

	private void setBackgroundimg(String pageName) {

		String getpath = "";
		// Scans every page entry, so if several names match "Location" ignoring case and
		// surrounding spaces, the last match's image path is used.
		for (int i = 0; i < AppConstants.vectPageInfo.size(); i++) {

			if ((AppConstants.vectPageInfo.get(i).pageName.trim())
					.equalsIgnoreCase(pageName)) {

				getpath = AppConstants.vectPageInfo.get(i).imagePath;

			}
		}

		if (getpath == null || !getpath.equalsIgnoreCase("")) {
			// Requests the image cropped to the device width and the device height minus 180, for
			// example 800 high gives 620, and lets DrawableManager load it into llList on its own
			// thread.
			drawableManager
					.fetchDrawableOnThreadView(
							AppUrls.uploadImagePathCropp + getpath
									+ "&percent=50&type=2", llList,
							AppConstants.DEVICE_WIDTH,
							AppConstants.DEVICE_HEIGHT - 180
							);
		}
	}

	/*Refresh data in sublist*/
	public void RefreshOfSublist() {

		// Reloads the full location list, which also recentres the map highlight on its first
		// entry.
		subLocationListAdapter.refreshListView(AppConstants.vecCatSubList);
	}

	private void setMapPoints() {
		MapController mc = map.getController();
		mapOverlays = map.getOverlays();
		Drawable marker = getResources().getDrawable(R.drawable.ico_carte_pin);
		LocationObject locLocationObject = null;

		// ---use the custom marker---
		itemizedOverlay = new FindUsHelloItemizedOverlay(marker,
				map.getContext(), map, mc);
		// Adds one pin per location, with LocationId as title and City as snippet, and remembers
		// the entry matching the selected id; if several match, the last one wins.
		for (int i = 0; i < AppConstants.vecCatSubList.size(); i++) {
			if (AppConstants.vecCatSubList
					.get(i)
					.LocationId
					.equalsIgnoreCase(AppConstants.getSelectedLocationId())) {
				locLocationObject = AppConstants.vecCatSubList.get(i);
			}

			itemizedOverlay.addOverlay(new OverlayItem(getPoint(
					AppConstants.vecCatSubList.get(i).Latitude,
					AppConstants.vecCatSubList.get(i).Longitude),
					AppConstants.vecCatSubList.get(i).LocationId,
					AppConstants.vecCatSubList.get(i).City));
		}
		// Each call appends a freshly built overlay to the map's overlay list.
		mapOverlays.add(itemizedOverlay);
		// With no selected location in the list, the map centres on the first entry, so
		// vecCatSubList must not be empty here.
		if (locLocationObject == null) {
			locLocationObject = AppConstants.vecCatSubList.get(0);
		}
		GeoPoint point = getPoint(locLocationObject.Latitude,
				locLocationObject.Longitude);
		map.getController().setCenter(point);
		mc.animateTo(point);
		map.invalidate();
		setMapPointAtGivenLocation(locLocationObject);
	}

	/*Set the on perticuler point*/
	public void setMapPointAtGivenLocation(LocationObject locLocationObj) {
		itemizedOverlay.setSearchPosition(new OverlayItem(getPoint(
				locLocationObj.Latitude, locLocationObj.Longitude),
				locLocationObj.LocationId, locLocationObj.City));
	}

	/* Method getting the current location*/
	public void getMyLocation() {
		LocationManager lm = null;
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

	}

	// Distance in meters between two coordinates
	private double calculateDistence(double latitude1, double longitude1,
			double latitude2, double longitude2) {
		// The empty provider name only labels the Location objects; distanceTo returns metres as a
		// float, widened to double.
		Location loc1 = new Location("");
		Location loc2 = new Location("");

		loc1.setLatitude(latitude1);
		loc1.setLongitude(longitude1);

		loc2.setLatitude(latitude2);
		loc2.setLongitude(longitude2);

		return loc1.distanceTo(loc2);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears images loaded through DrawableManager when the activity is destroyed.
		if (drawableManager != null) {
			drawableManager.clear();
		}
	}

	@Override
	public void onBackPressed() {
		// Hides the keyboard before the parent closes this child screen instead of the default
		// back behaviour.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
		((AnimatedActivity) getParent()).finishChildActivity(null);
	}

	/**
	 * Posted with runOnUiThread from the sync thread to show a non-cancelable alert; its Ok button
	 * finishes this activity, so a failed sync leaves the screen.
	 */
	class RunShowDialogMsg implements Runnable {

		private String strMsg;
		private String titleMsg;

		public RunShowDialogMsg(String titleMsg, String strMsg) {

			this.strMsg = strMsg;
			this.titleMsg = titleMsg;
		}

		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
			builder.setCancelable(false);
			builder.setMessage(strMsg);
			builder.setTitle(titleMsg);
			builder.setPositiveButton(" Ok ",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							FindUsListActivity.this.finish();
						}
					});

			builder.show();
		}
	}
}
