/*
 * Shows the active locations both as a tappable list and as pins on a map, and lets the user
 * search them by name and choose a new selected location. onCreate wires the widgets, then on a
 * background thread fills vecSubList (active locations with their distance in miles, sorted) and
 * vecMainList (category groups built from it). Back on the UI thread it builds the map overlay,
 * creates both ListViews and shows the grouped list if any group exists, otherwise the flat list.
 * Each adapter's refresh hides the other list and moves the map's search marker to the selected
 * location through setMapPointAtGivenLocation, which needs the overlay that setMapPoints creates,
 * so setMapPoints has to run before any refresh or search. Tapping a location's check icon syncs
 * that location on a background thread, updates shared AppConstants state and redraws the list so
 * the check moves.
 */
package com.ixratro.californiavip;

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
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.ixratro.objects.LocationGroupObject;
import com.ixratro.objects.LocationObject;
import com.ixratro.objects.LocationObjectComparator;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Runs as a child of a parent activity: dialogs are shown on getParent(), and every screen change
 * casts the parent to AnimatedActivity and calls startChildActivity, so it only works when hosted
 * that way.
 */
public class FindUsActivity extends MapActivity {
	/**
	 * Shared by both adapters' sync flows; any dialog still showing is dismissed before a new one
	 * replaces it, so at most one is tracked here.
	 */
	private ProgressDialog progressdialog = null;
	private EditText etSearchList;
	private Button btn_cancel;
	private ImageView ivClear;

	/* Defining ADT and Business Layer objects */
	public Vector<LocationGroupObject> vecMainList = new Vector<LocationGroupObject>();
	/**
	 * Active locations sorted by distance, filled once by getVecSubList on the background thread;
	 * the search filter, the map pins and both refresh methods read it.
	 */
	private Vector<LocationObject> vecSubList = new Vector<LocationObject>();
	/**
	 * Reused for every search: cleared on each text change, and holds a single placeholder with
	 * LocationId "0" when nothing matches.
	 */
	private Vector<LocationObject> vecSearchSubList = new Vector<LocationObject>();

	private Button btnFindUsList, btnFindUsMap, btnMyLoc;

	/**
	 * True while the map tab is shown; set by the two tab buttons and read by setDefaultValues.
	 */
	public boolean inFinUsMap = true;
	/**
	 * Reference point that getDistenceOfTwo measures from; nothing in this class assigns it.
	 */
	public static double latitude;
	public static double longitude;
	/**
	 * Coordinates of the location last marked by setMapPointAtGivenLocation.
	 */
	public static double latitude2;
	public static double longitude2;
	private ListView lvMainList, lvSubList;
	private MainLocationListAdapter mainLocationListAdapter;
	private SubLocationListAdapter subLocationListAdapter;
	/**
	 * Center of the last marked or centered location, in microdegrees.
	 */
	public GeoPoint point1;
	/**
	 * Points to the most recently created instance, assigned in onCreate.
	 */
	public static FindUsActivity findUsActivity;

	/* Defining UI Objects */
	private LinearLayout llList, llMap;

	public List<Overlay> mapOverlays;
	private DrawableManager drawableManager;

	public LayoutInflater inflater;

	/**
	 * Loading dialog shown while the location lists are built in onCreate.
	 */
	private ProgressDialog prog_img;

	/**
	 * The selected location: set by either adapter when it draws the selected row and by
	 * setMapPoints; while it is null setMapPoints builds the overlay, once set it only re-centers.
	 */
	public LocationObject locLocationObjDef;

	private TextView tvTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_us_view);

		inflater = this.getLayoutInflater();

		findUsActivity = this;

		drawableManager = new DrawableManager(this);

		llList = (LinearLayout) findViewById(R.id.llList);
		llMap = (LinearLayout) findViewById(R.id.llMap);

		// Must come after drawableManager and llList are assigned, since the background image is
		// loaded into llList.
		setBackgroundimg("Location");

		tvTitle = (TextView) findViewById(R.id.tvTitle);

		// Long business names get a smaller title: 16 to 20 characters use size 12, 21 or more use
		// 11, and 15 or fewer keep the layout's size; an 18-character name gets 12.
		if (AppConstants.objUserInfo != null && !AppConstants.objUserInfo.BusinessName.equalsIgnoreCase("")) {
			if (AppConstants.objUserInfo.BusinessName.length() > 15 && AppConstants.objUserInfo.BusinessName.length() < 21) {
				tvTitle.setTextSize(12);
			} else if (AppConstants.objUserInfo.BusinessName.length() > 20) {
				tvTitle.setTextSize(11);
			}
			tvTitle.setText(AppConstants.objUserInfo.BusinessName);
		}
		/* Call Prepare List methods */
		getVecMainList();

		map = (MapView) findViewById(R.id.map);
		map.setBuiltInZoomControls(true);
		Drawable marker = getResources().getDrawable(R.drawable.ico_carte_pin);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());

		/* Set up widget objects for further use */
		btnFindUsList = (Button) findViewById(R.id.btnFindUsList);

		btnMyLoc = (Button) findViewById(R.id.btnMyLoc);
		// Opens the detail screen for the selected location, looked up on a background thread; if
		// the lookup returns null nothing happens.
		btnMyLoc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Thread objthread = new Thread(new Runnable() {
					@Override
					public void run() {
						LocationBusinessLayer locationBusinessLayer  = new LocationBusinessLayer();
						// The database lookup stays off the UI thread; starting the child activity
						// has to go back through runOnUiThread.
						final LocationObject locationObject = locationBusinessLayer.SelectLocationObject(AppConstants.getSelectedLocationId());
						if (locationObject != null) {
							runOnUiThread(new Runnable() {
								public void run() {
									Intent intent = new Intent(FindUsActivity.this, FindUsLocationDetailActivity.class);
									Bundle bundleObj = new Bundle();
									bundleObj.putSerializable("LocationObject", locationObject);
									intent.putExtras(bundleObj);
									((AnimatedActivity) FindUsActivity.this.getParent()).startChildActivity(	"FindUsLocationDetailActivity", intent);
								}
							});
						}
					}
				});
				objthread.start();
			}
		});

		btnFindUsList.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swaps the tab backgrounds so the list tab looks active; the map tab does the
				// reverse.
				btnFindUsList.setBackgroundResource(R.drawable.list2);
				btnFindUsMap.setBackgroundResource(R.drawable.map);

				llList.setVisibility(View.VISIBLE);
				llMap.setVisibility(View.GONE);

				inFinUsMap = false;
			}
		});

		btnFindUsMap = (Button) findViewById(R.id.btnFindUsMap);
		btnFindUsMap.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignores further taps for 500 ms so repeated taps do not re-run the map setup
				// back to back.
				btnFindUsMap.setClickable(false);
				new Handler().postDelayed(new Runnable(){
					public void run() {
						btnFindUsMap.setClickable(true);
					}
				}, 500);
				
				btnFindUsList.setBackgroundResource(R.drawable.list);
				btnFindUsMap.setBackgroundResource(R.drawable.map2);

				llList.setVisibility(View.GONE);
				llMap.setVisibility(View.VISIBLE);
				inFinUsMap = true;

				/* Initiate to the MapView for further use */
				initMapView();
				setMapPoints();
			}
		});

		/* Call for search view functionality */
		searchViewFunctionality();

		/* Prepare the drop-in-list and set up adapter */
		if (prog_img != null && prog_img.isShowing())
			prog_img.dismiss();
		// Any exception from showing the dialog is swallowed, so loading still proceeds without
		// it.
		try {
			prog_img = ProgressDialog.show(getParent(), "", "Loading...", true);
		} catch (Exception e) {
		}
		// getVecSubList must finish before getGroupCategory, because grouping reads vecSubList.
		Thread objthread = new Thread() {
			@Override
			public void run() {
				getVecSubList();
				getGroupCategory();
				runOnUiThread(new Runnable() {
					public void run() {
						/* Prepare the MapView */
						initMapView();
						setMapPoints();
						locationListShow();
						// With no category groups, the flat sorted list is shown instead of the
						// grouped one.
						if (vecMainList.size() > 0) {
							/* Visible mainlist adapter */
							mainLocationListAdapter.refreshListView(vecMainList);
						} else {
							/* Visible sublist adapter */
							subLocationListAdapter.refreshListView(vecSubList);
						}
						if (prog_img != null && prog_img.isShowing())
							prog_img.dismiss();
					}
				});
			}
		};
		objthread.start();

	}

	public void setDefaultValues() {
		/* If map tab is selected, then set default location data */
		if (inFinUsMap) {
			/* Prepare the MapView */
			initMapView();
			setMapPoints();
		}
	}

	/* this method works as a search view function for searching location */
	private void searchViewFunctionality() {
		// Cursor stays hidden until a key or text change turns it on, and the cancel button hides
		// it again.
		etSearchList = (EditText) findViewById(R.id.etSearchList);
		etSearchList.setCursorVisible(false);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		ivClear = (ImageView) findViewById(R.id.ivClear);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires onTextChanged with an empty string, which restores the
				// full list before the keyboard is hidden.
				etSearchList.setText("");
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
				etSearchList.setCursorVisible(false);
			}
		});

		ivClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				etSearchList.setText("");
			}
		});

		// 3 is EditorInfo.IME_ACTION_SEARCH, so the soft keyboard offers a search action.
		etSearchList.setImeOptions(3);
		etSearchList.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Every key shows the cursor; only Enter hides the keyboard and consumes the
				// event, and other keys return false so the field still handles them.
				boolean isDone = false;
				etSearchList.setCursorVisible(true);
				if (keyCode == KeyEvent.KEYCODE_ENTER) {

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(etSearchList.getWindowToken(), 0);
					isDone = true;
				}
				return isDone;
			}
		});

		etSearchList.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				/*
				 * Here if data exists within edittext then display
				 * ivclear,otherwise hide
				 */
				if (!s.toString().equals("")) {
					ivClear.setVisibility(View.VISIBLE);
				} else {
					ivClear.setVisibility(View.INVISIBLE);
				}
				etSearchList.setCursorVisible(true);
				// Matching is a case-insensitive substring test on LocationName, so "oak" matches
				// "Oakland Downtown"; results always go to the flat list, even when the grouped
				// list was showing.
				if (!s.toString().equals("")) {
					String str = s.toString();
					String strComp = "";
					str = str.toLowerCase();

					vecSearchSubList.clear();
					for (int i = 0; i < vecSubList.size(); i++) {
						strComp = vecSubList.get(i).LocationName;
						strComp = strComp.toLowerCase();
						if (strComp.contains(str)) {
							// Only the first match moves the map marker, which follows
							// vecSubList's distance order, so the nearest match is marked.
							if (vecSearchSubList.size() == 0)
								setMapPointAtGivenLocation(vecSubList.get(i));
							vecSearchSubList.add(vecSubList.get(i));
						}
					}

					// No match: a single placeholder row with LocationId "0" is shown, which
					// SubLocationListAdapter draws as a plain note row.
					if (vecSearchSubList.size() == 0) {
						vecSearchSubList.clear();
						LocationObject locationObject = new LocationObject();
						locationObject.LocationId = "0";
						locationObject.LocationName = "No Location found";
						vecSearchSubList.add(locationObject);
						subLocationListAdapter.refreshListViewBySearch(vecSearchSubList);
					} else {
						subLocationListAdapter.refreshListViewBySearch(vecSearchSubList);
					}

				} else {
					// Empty text restores the list chosen on load, and the refresh also moves the
					// marker back to the selected location.
					if (vecMainList.size() > 0) {
						mainLocationListAdapter.refreshListView(vecMainList);
					} else {

						subLocationListAdapter.refreshListView(vecSubList);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/* it provide the main list to the list view */
	@SuppressWarnings("deprecation")
	private void locationListShow() {
		/* Set up ListView[Main List Payout] widget object for further use */
		lvMainList = new ListView(this);
		lvMainList.setPadding(5, 0, 0, 5);
		lvMainList.setCacheColorHint(0);
		lvMainList.setDivider(null);
		lvMainList.setDividerHeight(0);
		lvMainList.setVerticalScrollBarEnabled(false);
		lvMainList.setSmoothScrollbarEnabled(true);
		llList.addView(lvMainList, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		mainLocationListAdapter = new MainLocationListAdapter(null);
		lvMainList.setAdapter(mainLocationListAdapter);

		/* Set up ListView[Sub List list] widget object for further use */
		lvSubList = new ListView(this);
		lvSubList.setPadding(5, 0, 0, 5);
		lvSubList.setDivider(null);
		lvSubList.setDividerHeight(0);
		lvSubList.setCacheColorHint(0);
		lvSubList.setFadingEdgeLength(0);
		lvSubList.setVerticalScrollBarEnabled(false);
		lvSubList.setSmoothScrollbarEnabled(true);
		llList.addView(lvSubList, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT));
		subLocationListAdapter = new SubLocationListAdapter(null);
		lvSubList.setAdapter(subLocationListAdapter);

		// Left empty because each row sets its own click listener in getView.
		lvSubList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View argview, int arg2, long arg3) {
			}
		});

	}

	/* Defining MapView Object */
	private MapView map;
	private MapController controller;
	private FindUsHelloItemizedOverlay itemizedOverlay;

	/* Prepare the MapView */
	private void initMapView() {
		// Zoom is reset to 18 on every call, so switching to the map tab discards any zoom the
		// user set.
		map = (MapView) findViewById(R.id.map);
		controller = map.getController();
		map.setBuiltInZoomControls(true);
		controller.setZoom(18);

	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Handle key press event on the MapView.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// S toggles street view and Z shows the zoom controls; every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_S) {
			map.setStreetView(!map.isStreetView());
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_Z) {
			// Displays the built-in Android zoom controls
			map.displayZoomControls(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/* Set the longitude and latitude value to the map */
	private GeoPoint getPoint(double lat, double lon) {
		// GeoPoint takes microdegrees; the cast truncates toward zero, so 37.7749 becomes
		// 37774900.
		return (new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6)));
	}

	@SuppressWarnings("deprecation")
	public class MainLocationListAdapter extends BaseAdapter {
		private Vector<LocationGroupObject> vecTempMain;

		/* Set up MainLocationListAdapter contructor */
		public MainLocationListAdapter(Vector<LocationGroupObject> vecTempMain) {
			this.vecTempMain = vecTempMain;
		}

		@Override
		public int getCount() {
			return vecTempMain != null ? vecTempMain.size() : 0;
		}

		@Override
		public Object getItem(int index) {
			// Returns the position itself, not the group; nothing here relies on getItem for data.
			return index;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view;
			LocationGroupObject locName = vecTempMain.get(position);
			// Empty-CatName groups built by getGroupCategory hold exactly one location, which is
			// why only element 0 is drawn.
			if (locName.CatName.equalsIgnoreCase("") && (locName.vecSubListOfSelectedCat.size() > 0)) {

				final LocationObject locationObject = locName.vecSubListOfSelectedCat.get(0);
				view = inflater.inflate(R.layout.find_us_loc_cell, null);

				View lineSeperator = view.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvLocation = (TextView) view.findViewById(R.id.tvLocation);
				TextView tvLocationAddress = (TextView) view.findViewById(R.id.tvLocationAddress);
				TextView tvLocationDist = (TextView) view.findViewById(R.id.tvLocationDist);
				ImageView ivLocationCheck = (ImageView) view.findViewById(R.id.ivLocation);

				tvLocation.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
				tvLocationAddress.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

				if (AppConstants.settings_AllowUseofcurrentlocation) {
					tvLocationDist.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvLocationDist.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.distence + " mi</font>"));
					AppConstants.getFontStyle(tvLocationDist);
				} else {
					tvLocationDist.setVisibility(View.INVISIBLE);
				}

				// 0 hides the check icon, 1 makes it a check or a select button, and any other
				// value leaves the icon visible with no tag or listener.
				if (locationObject.isLocationClickable == 0) {
					ivLocationCheck.setVisibility(View.INVISIBLE);
				}
				if (locationObject.isLocationClickable == 1) {
					ivLocationCheck.setTag(locationObject.LocationId);
					// The selected location shows the check and is recorded in locLocationObjDef;
					// every other location's icon gets a listener that makes it the selected one.
					if (locationObject.LocationId.equalsIgnoreCase(AppConstants.getSelectedLocationId())) {
						locLocationObjDef = locationObject;
						ivLocationCheck.setBackgroundResource(R.drawable.check);
					} else {
						ivLocationCheck.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								/* Get the selected location Id in 'selLocId' */
								final String selLocId = v.getTag().toString();

								/*
								 * Set up the progress dialog show to display
								 * syncing
								 */
								if (progressdialog != null && progressdialog.isShowing()) {
									progressdialog.dismiss();
								}
								progressdialog = ProgressDialog.show(getParent(), "", "SYNCING...", true);
								Thread objthread = new Thread(new Runnable() {
									@Override
									public void run() {
										// Sync runs off the UI thread. On failure the dialog is
										// dismissed and an error dialog is shown that closes the
										// activity on Ok. On success the id is stored, saved as
										// the user's default location, food items are reloaded for
										// it, the home, menu and offer flags are set and event
										// data is reloaded.
										SyncLogic syncLogic = new SyncLogic(	getParent());
										if (syncLogic.setSelectedLocationintable(selLocId) == false) {
											runOnUiThread(new Runnable() {
												public void run() {
													if (progressdialog != null && progressdialog.isShowing())
														progressdialog.dismiss();
												}
											});
											runOnUiThread(new RunShowDialogMsg("Unable to Sync.",
																	"Unable to sync App and collect recent changes to the App."));

										} else {
											AppConstants.selLocationId = selLocId;
											UserAcountBusinessLayer objUserAccBL = new UserAcountBusinessLayer();
											objUserAccBL.UpdateDefaultLocation(selLocId, AppConstants.objUserInfo.UserId);
											FoodItemsManager objFoodItemsManager = new FoodItemsManager();
											AppConstants.vectFoodItemsList = (Vector) objFoodItemsManager.selectFoodItemsBySelectedLocation().clone();
											AppConstants.IS_HOME = true;
											AppConstants.IS_MENU = true;
											AppConstants.IS_OFFER = true;
											CalendarActivity.getEventData();
											runOnUiThread(new Runnable() {
												public void run() {
													if (progressdialog != null && progressdialog.isShowing())
														progressdialog.dismiss();
													// Redrawing the rows moves the check to the new
													// selection and re-centers the marker on it.
													if (vecMainList.size() > 0) {
														/*
														 * Visible mainlist
														 * adapter
														 */
														mainLocationListAdapter.refreshListView(vecMainList);
													} else {
														/*
														 * Visible sublist
														 * adapter
														 */
														subLocationListAdapter.refreshListView(vecSubList);
													}
												}
											});
										}
									}
								});
								objthread.start();

							}
						});
					}
				}

				// The row carries its location so the shared click handler can read it back.
				view.setTag(locationObject);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						/* Prevent click for double times */
						AppConstants.setDelay(v);
						LocationObject locationObject = (LocationObject) v.getTag();

						Intent intent = new Intent(FindUsActivity.this, FindUsLocationDetailActivity.class);
						Bundle bundleObj = new Bundle();
						bundleObj.putSerializable("LocationObject", locationObject);
						intent.putExtras(bundleObj);
						((AnimatedActivity) FindUsActivity.this.getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
					}
				});

				tvLocation.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.LocationName + "</font>"));
				// Street and City are joined with no separator between them.
				tvLocationAddress.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.Street + locationObject.City + "</font>"));
				
				AppConstants.getFontStyle(tvLocation);
				AppConstants.getFontStyle(tvLocationAddress);
			} else {
				// Category row: tapping it opens a list of that group's locations.
				view = inflater.inflate(R.layout.menucategorynotes_cell1, null);

				View lineSeperator = view.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName1);
				ImageView ivArrowImage = (ImageView) view.findViewById(R.id.ivArrowImage);
				ivArrowImage.setVisibility(View.VISIBLE);
				tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
				tvCategoryName.setText(locName.CatName);
				tvCategoryName.setTag(locName);

				tvCategoryName.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + locName.CatName + "</font>"));
				
				AppConstants.getFontStyle(tvCategoryName);

				view.setTag(locName);

				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						/*
						 * Prevent click for double times
						 */
						AppConstants.setDelay(v);
						LocationGroupObject locNameObj = (LocationGroupObject) v.getTag();
						/* Set up the sublist data for further use */
						AppConstants.vecCatSubList = (Vector<LocationObject>) locNameObj.vecSubListOfSelectedCat.clone();
						Intent intent = new Intent(FindUsActivity.this, FindUsListActivity.class);
						((AnimatedActivity) FindUsActivity.this.getParent()).startChildActivity("FindUsListActivity", intent);
					}
				});
			}
			return view;
		}

		/* Shows the main list and refreshes it with the given data */
		public void refreshListView(Vector<LocationGroupObject> vecTempMain) {

			lvSubList.setVisibility(View.GONE);
			lvMainList.setVisibility(View.VISIBLE);
			LocationBusinessLayer locationBusinessLayer  = new LocationBusinessLayer();
			LocationObject locationObject = locationBusinessLayer.SelectLocationObject(AppConstants.getSelectedLocationId());

			for (int i = 0; i < vecSubList.size(); i++) {
				if (vecSubList.elementAt(i).LocationId.equals(AppConstants.getSelectedLocationId())) {
					locationObject = vecSubList.get(i);
				}
			}
			if (locationObject != null)
				setMapPointAtGivenLocation(locationObject);
			this.vecTempMain = vecTempMain;
			// The new data is swapped in before notifying, so the list redraws from vecTempMain.
			mainLocationListAdapter.notifyDataSetChanged();
		}
	}

	@SuppressWarnings("deprecation")
	public class SubLocationListAdapter extends BaseAdapter {
		private Vector<LocationObject> vecTempSub;

		/* Set up SubLocationListAdapter contructor */
		public SubLocationListAdapter(Vector<LocationObject> vecTempMain) {
			this.vecTempSub = vecTempMain;
		}

		@Override
		public int getCount() {
			return vecTempSub != null ? vecTempSub.size() : 0;
		}

		@Override
		public Object getItem(int index) {
			return index;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			final LocationObject locationObject = vecTempSub.get(position);
			// LocationId "0" marks the placeholder from the search filter, drawn as a plain note
			// with no click handling.
			if (locationObject.LocationId.equalsIgnoreCase("0")) {
				view = inflater.inflate(R.layout.menucategorynotes_cell, null);

				View lineSeperator = view.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
				tvCategoryName.setText(locationObject.LocationName);
				tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListNoteText));

			} else {
				view = inflater.inflate(R.layout.find_us_loc_cell, null);

				View lineSeperator = view.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));

				TextView tvLocation = (TextView) view.findViewById(R.id.tvLocation);
				TextView tvLocationAddress = (TextView) view.findViewById(R.id.tvLocationAddress);
				TextView tvLocationDist = (TextView) view.findViewById(R.id.tvLocationDist);
				ImageView ivLocationCheck = (ImageView) view.findViewById(R.id.ivLocation);

				tvLocation.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
				tvLocationAddress.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

				if (AppConstants.settings_AllowUseofcurrentlocation) {
					tvLocationDist.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

					tvLocationDist.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.distence + " mi</font>"));
				} else {
					tvLocationDist.setVisibility(View.INVISIBLE);
				}
				// Same check-icon rules as the grouped list: 0 hides it, 1 makes it a selected
				// check or a select button.
				if (locationObject.isLocationClickable == 0) {
					ivLocationCheck.setVisibility(View.INVISIBLE);
				}
				if (locationObject.isLocationClickable == 1) {
					ivLocationCheck.setTag(locationObject.LocationId);

					if (locationObject.LocationId.equalsIgnoreCase(AppConstants.getSelectedLocationId())) {
						locLocationObjDef = locationObject;
						ivLocationCheck.setBackgroundResource(R.drawable.check);
					} else {
						ivLocationCheck.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								/* Get the selected location Id in 'selLocId' */
								final String selLocId = v.getTag().toString();

								/*
								 * Set up the progress dialog show to display
								 * syncing
								 */
								if (progressdialog != null && progressdialog.isShowing()) {
									progressdialog.dismiss();
								}
								// Same sync flow as the grouped list, except that on success only
								// the flat list is refreshed.
								progressdialog = ProgressDialog.show(getParent(), "", "SYNCING...", true);
								Thread objthread = new Thread(new Runnable() {
									@Override
									public void run() {
										SyncLogic syncLogic = new SyncLogic(	getParent());
										if (syncLogic.setSelectedLocationintable(selLocId) == false) {
											runOnUiThread(new Runnable() {
												public void run() {
													if (progressdialog != null && progressdialog.isShowing())
														progressdialog.dismiss();
												}
											});
											runOnUiThread(new RunShowDialogMsg("Unable to Sync.",
																	"Unable to sync App and collect recent changes to the App."));

										} else {
											AppConstants.selLocationId = selLocId;
											UserAcountBusinessLayer objUserAccBL = new UserAcountBusinessLayer();
											objUserAccBL.UpdateDefaultLocation(selLocId, AppConstants.objUserInfo.UserId);
											FoodItemsManager objFoodItemsManager = new FoodItemsManager();
											AppConstants.vectFoodItemsList = (Vector) objFoodItemsManager.selectFoodItemsBySelectedLocation().clone();
											AppConstants.IS_HOME = true;
											AppConstants.IS_MENU = true;
											AppConstants.IS_OFFER = true;
											CalendarActivity.getEventData();
											runOnUiThread(new Runnable() {
												public void run() {
													if (progressdialog != null && progressdialog.isShowing())
														progressdialog.dismiss();
													/*
													 * Visible sublist adapter
													 */
													subLocationListAdapter.refreshListView(vecSubList);
												}
											});
										}
									}
								});
								objthread.start();

							}
						});
					}
				}
				view.setTag(locationObject);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						/* Prevent click for double times */
						AppConstants.setDelay(v);
						LocationObject locationObject = (LocationObject) v.getTag();
						// Hides the keyboard the search field may have opened before leaving for
						// the detail screen.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
						Intent intent = new Intent(FindUsActivity.this, FindUsLocationDetailActivity.class);
						Bundle bundleObj = new Bundle();
						bundleObj.putSerializable("LocationObject", locationObject);
						intent.putExtras(bundleObj);
						((AnimatedActivity) FindUsActivity.this.getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
					}
				});

				tvLocation.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.LocationName + "</font>"));
				tvLocationAddress.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.Street	+ locationObject.City + "</font>"));
				AppConstants.getFontStyle(tvLocation);
				AppConstants.getFontStyle(tvLocationAddress);
			}

			return view;
		}

		public void refreshListView(Vector<LocationObject> vecTempMain) {
			// Mirrors MainLocationListAdapter.refreshListView; the selected-location lookup is
			// passed to setMapPointAtGivenLocation without a null check.
			lvSubList.setVisibility(View.VISIBLE);
			lvMainList.setVisibility(View.GONE);

			LocationBusinessLayer locationBusinessLayer  = new LocationBusinessLayer();
			LocationObject locationObject = locationBusinessLayer.SelectLocationObject(AppConstants.getSelectedLocationId());

			for (int i = 0; i < vecSubList.size(); i++) {
				if (vecSubList.elementAt(i).LocationId.equals(AppConstants.getSelectedLocationId())) {
					locationObject = vecSubList.get(i);
				}
			}
			setMapPointAtGivenLocation(locationObject);

			this.vecTempSub = vecTempMain;
			subLocationListAdapter.notifyDataSetChanged();
		}

		public void refreshListViewBySearch(Vector<LocationObject> vecTempMain) {
			// Swaps in search results without moving the marker, because the search handler has
			// already marked the first match.
			lvSubList.setVisibility(View.VISIBLE);
			lvMainList.setVisibility(View.GONE);
			this.vecTempSub = vecTempMain;
			subLocationListAdapter.notifyDataSetChanged();
		}
	}

	public void RefreshOfSublist() {
		// The null checks let this run before locationListShow has created the adapters, in which
		// case it does nothing.
		if (mainLocationListAdapter != null && vecMainList != null && vecMainList.size() > 0) {
			/* Visible mainlist adapter */
			mainLocationListAdapter.refreshListView(vecMainList);
		} else if (subLocationListAdapter != null && vecSubList != null) {
			/* Visible sublist adapter */
			subLocationListAdapter.refreshListView(vecSubList);
		}
	}

	/* Refresh the MainLocationListAdapter with 'vecMainList' */
	public void callRefreshFindListGroup() {
		// Needs locationListShow to have run, since mainLocationListAdapter is null until then.
		mainLocationListAdapter.refreshListView(vecMainList);
	}

	public void getVecMainList() {

	}

	/* Collect the active locations with their distance, sorted by distance */
	public void getVecSubList() {

		/*
		 * Make editable vector list data of 'LocationObject' class for further
		 * use
		 */
		LocationObject locationObject;
		// Only locations whose Active is "true" (any case) are kept; the shared objects from
		// AppConstants.vectLocationObject get their distence field written in place, and entries
		// are appended, so a second call would add duplicates.
		for (int i = 0; i < AppConstants.vectLocationObject.size(); i++) {
			if (AppConstants.vectLocationObject.get(i).Active.equalsIgnoreCase("true")) {
				/*
				 * Make editable object of 'LocationObject' class for further
				 * use
				 */
				locationObject = AppConstants.vectLocationObject.get(i);
				locationObject.distence = getDistenceOfTwo(locationObject.Latitude, locationObject.Longitude);
				vecSubList.add(locationObject);
			}
		}

		/*
		 * Sort location data as per the Nearest near the current/real
		 * position/mylocation
		 */
		LocationObjectComparator comparator = new LocationObjectComparator("distence");
		// Sorted so the map's first search match and the flat list are both ordered by the
		// comparator's "distence" key.
		Collections.sort((List<LocationObject>) vecSubList, comparator);
	}

	/*
	 * Get Page Info for background image set to the Find us page based on
	 * current page name
	 */
	private void setBackgroundimg(String pageName) {
		String getpath = "";
		// Page names are compared trimmed and case-insensitive, and the last matching entry wins;
		// if none matches, getpath stays empty and no image is fetched.
		for (int i = 0; i < AppConstants.vectPageInfo.size(); i++) {
			if (AppConstants.vectPageInfo.get(i).pageName.trim().equalsIgnoreCase(pageName)) {
				getpath = AppConstants.vectPageInfo.get(i).imagePath;
			}
		}
		/* Set the image into view group object */
		if (getpath == null || !getpath.equalsIgnoreCase("")) {
			drawableManager.fetchDrawableOnThreadView(	AppUrls.uploadImagePathCropp + getpath + "&percent=50&type=2",	llList, AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT - 180);
		}
	}

	/*
	 * Get the category names of all locations from local db and group the
	 * locations that are grouped by category under them in 'vecMainList';
	 * grouped locations without a category get an entry of their own
	 */
	public void getGroupCategory() {
		// Builds vecMainList from vecSubList, so it must run after getVecSubList; it appends
		// without clearing.
		LocationGroupObject locationGroupObject;
		LocationBusinessLayer locationBusinessLayerObj  = new LocationBusinessLayer();
		String getLocCat = locationBusinessLayerObj.getLocationCatNames();
		if (!getLocCat.equalsIgnoreCase("")) {
			// Names are split on bare commas with no trimming, so a name with a leading space
			// matches only a CatName with that same space.
			String[] locationCat = getLocCat.split(",");

			for (int c = 0; c < locationCat.length; c++) {
				locationGroupObject = new LocationGroupObject();
				locationGroupObject.CatName = locationCat[c];
				for (int i = 0; i < vecSubList.size(); i++) {
					LocationObject locationObject = vecSubList.get(i);
					// Example: categories "Bay,Valley" with A (Bay, grouped), B (no category,
					// grouped) and C (Bay, not grouped) gives a Bay group {A} and a separate
					// empty-name group {B}; Valley is dropped as empty, and C appears only in the
					// flat list.
					if (locationObject.GroupByCategory.equalsIgnoreCase("true") && locationGroupObject.CatName.equalsIgnoreCase(locationObject.CatName)) {
						locationGroupObject.vecSubListOfSelectedCat.add(locationObject);
					}
				}
				// Categories with no grouped locations are left out, so every named group has at
				// least one entry.
				if (locationGroupObject.vecSubListOfSelectedCat.size() > 0)
					vecMainList.add(locationGroupObject);
			}
		}
		for (int i = 0; i < vecSubList.size(); i++) {
			LocationObject locationObject = vecSubList.get(i);
			// Grouped locations without a category each get their own group after the named ones,
			// in distance order.
			if (locationObject.GroupByCategory.equalsIgnoreCase("true") && locationObject.CatName.equalsIgnoreCase("")) {

				locationGroupObject = new LocationGroupObject();
				locationGroupObject.CatName = "";
				locationGroupObject.vecSubListOfSelectedCat.add(locationObject);
				vecMainList.add(locationGroupObject);
			}
		}

	}

	/* Function for setting map markers */
	private void setMapPoints() {
		// Pins are added only while locLocationObjDef is null; that first pass sets it to the
		// matching selected location or to a blank LocationObject, so later calls only re-center.
		MapController mc = map.getController();
		/*
		 * Get Map overlays and set the map pin image drawable over the each
		 * point of GeoPoint on the map.
		 */
		mapOverlays = map.getOverlays();
		Drawable marker1 = getResources().getDrawable(R.drawable.ico_carte_pin);
		int i = 0;

		/* Set up the itemized overlay for further use */
		if (locLocationObjDef == null) {
			locLocationObjDef = new LocationObject();
			itemizedOverlay = new FindUsHelloItemizedOverlay(marker1, map.getContext(), map, mc);

			/* Add every location as a GeoPoint on the MapView */
			for (i = 0; i < vecSubList.size(); i++) {
				/*
				 * If current location Id is match to the vector locations then
				 * set the location detail to 'locLocationObjDef'
				 */
				if (vecSubList.get(i).LocationId.equalsIgnoreCase(AppConstants.getSelectedLocationId())) {
					locLocationObjDef = vecSubList.get(i);
				}
				/*
				 * Set the overlay items over the each points of locations
				 */
				itemizedOverlay.addOverlay(new OverlayItem(getPoint( vecSubList.get(i).Latitude, vecSubList.get(i).Longitude),vecSubList.get(i).LocationId, vecSubList.get(i).City));
			}
			// The overlay is added once, holding one pin per location in vecSubList.
			mapOverlays.add(itemizedOverlay);
		}

		if (locLocationObjDef != null) {
			/* Point of the default location */
			point1 = getPoint(locLocationObjDef.Latitude, locLocationObjDef.Longitude);

			/* Set the center and animate to the newly latitude and longitude */
			map.getController().setCenter(point1);
			mc.animateTo(point1);
			map.invalidate();

			/* Mark the default location on the overlay */
			setMapPointAtGivenLocation(locLocationObjDef);
		}
	}

	/**
	 * This marks the given location as the search position. It requires itemizedOverlay to be set
	 * up already by setMapPoints, and it also updates the static latitude2/longitude2 and point1.
	 */
	public void setMapPointAtGivenLocation(LocationObject locLocationObj) {
		// Called by the search filter, both refresh methods and setMapPoints; the overlay must
		// exist first or the last call fails.
		latitude2 = locLocationObj.Latitude;
		longitude2 = locLocationObj.Longitude;
		point1 = getPoint(locLocationObj.Latitude,locLocationObj.Longitude);
		itemizedOverlay.setSearchPosition(new OverlayItem(getPoint(
				locLocationObj.Latitude, locLocationObj.Longitude),
				locLocationObj.LocationId, locLocationObj.City));
	}

	/* Queries the last known GPS location; the result is not used */
	public void getMyLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

	}

	/* Get the distance in meters between two lat/lon points */
	private double calculateDistence(double latitude, double longitude, double latitude2, double longitude2) {
		Location currentLocation = new Location("");
		Location dest_location = new Location("");

		currentLocation.setLatitude(latitude);
		currentLocation.setLongitude(longitude);
		dest_location.setLatitude(latitude2);
		dest_location.setLongitude(longitude2);
		// distanceTo gives meters as a float, widened here to double.
		return currentLocation.distanceTo(dest_location);
	}

	/* Calculation to find the real and desired location distance */
	private String getDistenceOfTwo(double latitude1, double longitude1) {
		// Returns the distance in whole miles as text, for example "2" for 4000 m.
		float[] results = new float[1];
		// Distance is measured from the static latitude/longitude fields, which nothing in this
		// class assigns; whatever sets them must do so before getVecSubList runs, or every
		// distance is taken from their default of 0,0.
		Location.distanceBetween(latitude, longitude, latitude1, longitude1, results);
		// Converts meters to miles: 4000 m times 0.000621371192 is about 2.485 miles.
		float disInMiles = results[0] * (0.000621371192f);

		// Math.round gives a whole number, so 2.485 becomes "2" and anything under half a mile,
		// such as 800 m, shows as "0".
		String disValue = "" + Math.round(disInMiles);
		return disValue;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clears whatever drawableManager holds for the background image once the activity is
		// gone.
		if (drawableManager != null)
			drawableManager.clear();
	}

	/* this dialogbox displays a message and closes the activity on Ok */
	class RunShowDialogMsg implements Runnable {
		private String strMsg, titleMsg;

		public RunShowDialogMsg(String titleMsg, String strMsg) {
			this.strMsg = strMsg;
			this.titleMsg = titleMsg;
		}

		@Override
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(	getParent());
			builder.setCancelable(false);
			builder.setMessage(strMsg);
			builder.setTitle(titleMsg);
			builder.setPositiveButton(" Ok ",	new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,	int which) {
							dialog.dismiss();
							FindUsActivity.this.finish();
						}
					});
			builder.show();
		}

	}
}
