/*
 * Shows the media gallery screen as a child of a parent AnimatedActivity, with one panel of photo
 * grids and one of video grids. Initialize builds the layout and shows a progress dialog, then
 * starts a background thread that checks connectivity and parses the photo and video libraries
 * into the six public vectors. On success the UI thread binds one adapter per grid and hides empty
 * sections; on failure an alert closes the screen. Tapping a photo copies its list into
 * AppConstants and opens HomeMediaLocationPhotos at that position. Tapping a video sends an
 * ACTION_VIEW intent to the YouTube app.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixratro.businesslayer.xmlparsers.XMLMediaPhotoLibrary;
import com.ixratro.businesslayer.xmlparsers.XMLMediaVideoLibrary;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.FansMedia;
import com.ixratro.objects.FoodItemMedia;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;
import com.ixratro.utilities.xmlparsers.ParserManager;
import com.ixratro.utilities.xmlparsers.XMLParser;

import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;

public class HomeMedia extends Base {

	/**
	 * Shown near the start of Initialize and dismissed on both the success path and the failure
	 * path of the background load.
	 */
	private ProgressDialog prog_img;

	/**
	 * The three photo grids live inside llMediaPhotos and the three video grids inside
	 * llMediaVideos, so toggling those two containers switches whole panels.
	 */
	private GridView gridGeneralPhotos;
	private GridView gridLocationPhotos;
	private GridView gridFanPhotos;

	private GeneralPhotosAdapter generalPhotosAdapter;
	private LocationPhotosAdapter locationPhotosAdapter;
	private FanPhotosAdapter fanPhotosAdapter;
	/**
	 * Root view inflated from home_medialib and added to llBody; every other view below is found
	 * inside it, so it must be inflated before any findViewById call.
	 */
	private LinearLayout llHomeSettingsView;
	private LinearLayout llMediaPhotos;
	private LinearLayout llGen;
	private LinearLayout llLoc;
	private LinearLayout llFan;
	private LinearLayout llMen;
	private TextView tvGen;
	private TextView tvLoc;
	private TextView tvFan;
	private TextView tvMen;

	private LinearLayout llLocVid;
	private LinearLayout llGenVid;
	private TextView tvLocVid;
	private TextView tvGenVid;

	private LinearLayout llMediaVideos;
	private GridView gridLocationVideos;
	private GridView gridMenuItemVideos;
	private GridView gridGeneralVideos;

	private LocationVideosAdapter locationVideosAdapter;
	private MenuItemVideosAdapter menuItemVideosAdapter;
	private GeneralVideosAdapter generalVideosAdapter;

	/**
	 * The six vectors start empty and are replaced by parsingPhotos and parsingVideos on the
	 * background thread. The adapters capture whichever vectors these fields hold when
	 * showlistPhotos and showlistVideo run, so those methods must run after parsing.
	 */
	public Vector<GeneralMedia> vectGeneralMediaPhoto = new Vector<GeneralMedia>();
	public Vector<LocationMedia> vectLocationMediaPhoto = new Vector<LocationMedia>();
	public Vector<FansMedia> vectFansMediaPhotos = new Vector<FansMedia>();

	public Vector<GeneralMedia> vectGeneralMediaVideos = new Vector<GeneralMedia>();
	public Vector<LocationMedia> vectLocationMediaVideos = new Vector<LocationMedia>();
	public Vector<FoodItemMedia> vectFoodItemMediaVideos = new Vector<FoodItemMedia>();

	/**
	 * Sets up header, body and tabs synchronously, then hands network work to a thread so the UI
	 * thread is not blocked while the XML is fetched.
	 */
	@Override
	public void Initialize() {

		drawableManager = new DrawableManager(this);

		getBackgroundImage("Media", 1);

		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setTextColor(Color.WHITE);

		btnLeft.setTypeface(Typeface.DEFAULT_BOLD);
		// The dialog is built on the parent activity's context, as is the failure alert, because
		// this screen is hosted inside the parent.
		prog_img = new ProgressDialog(HomeMedia.this.getParent());
		prog_img.setTitle("");
		prog_img.setMessage("Loading...");

		// If show throws, the exception is swallowed and loading continues; the later dismiss
		// calls still run.
		try {
			prog_img.show();
		} catch (Exception e) {
			e.getStackTrace();
		}

		tvSubTitle.setText("Media Gallery");

		btnRight.setVisibility(View.GONE);
		// The left header button closes this child through the parent, the same action
		// onBackPressed takes.
		btnLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);
			}
		});

		rlMediaTitle.setVisibility(View.VISIBLE);

		llHomeSettingsView = new LinearLayout(this);
		llHomeSettingsView = (LinearLayout) inflater.inflate(R.layout.home_medialib, null);

		// FILL_PARENT in both directions lets the inflated gallery take the whole body area.
		llBody.addView(llHomeSettingsView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		llMediaPhotos = (LinearLayout) llHomeSettingsView
				.findViewById(R.id.llMediaPhotos);
		gridGeneralPhotos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridGeneralPhotos);
		gridLocationPhotos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridLocationPhotos);
		gridFanPhotos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridFanPhotos);
		llGen = (LinearLayout) llHomeSettingsView.findViewById(R.id.llGen);
		llLoc = (LinearLayout) llHomeSettingsView.findViewById(R.id.llLoc);
		llFan = (LinearLayout) llHomeSettingsView.findViewById(R.id.llFan);
		llMen = (LinearLayout) llHomeSettingsView.findViewById(R.id.llMen);
		llLocVid = (LinearLayout) llHomeSettingsView.findViewById(R.id.llLocVid);
		llGenVid = (LinearLayout) llHomeSettingsView.findViewById(R.id.llGenVid);
		tvGen = (TextView) llHomeSettingsView.findViewById(R.id.tvGen);
		tvLoc = (TextView) llHomeSettingsView.findViewById(R.id.tvLoc);
		tvFan = (TextView) llHomeSettingsView.findViewById(R.id.tvFan);
		tvMen = (TextView) llHomeSettingsView.findViewById(R.id.tvMen);
		tvLocVid = (TextView) llHomeSettingsView.findViewById(R.id.tvLocVid);
		tvGenVid = (TextView) llHomeSettingsView.findViewById(R.id.tvGenVid);

		// Color.parseColor throws IllegalArgumentException when DivideBarText is not a colour
		// string such as #RRGGBB, which would stop Initialize at this point.
		tvGen.setTextColor(Color
				.parseColor(AppConstants.customCollection.DivideBarText));
		tvLoc.setTextColor(Color
				.parseColor(AppConstants.customCollection.DivideBarText));
		tvFan.setTextColor(Color
				.parseColor(AppConstants.customCollection.DivideBarText));
		tvMen.setTextColor(Color
				.parseColor(AppConstants.customCollection.DivideBarText));
		tvLocVid.setTextColor(Color
				.parseColor(AppConstants.customCollection.DivideBarText));
		tvGenVid.setTextColor(Color
				.parseColor(AppConstants.customCollection.DivideBarText));

		tvGen.setText("General Photos");
		tvLoc.setText("Location Photos");
		tvFan.setText("Fan Photos");
		tvMen.setText("Menu Item Videos");
		tvLocVid.setText("Location Videos");
		tvGenVid.setText("General Videos");

		tvGen.setTypeface(null, Typeface.ITALIC);
		tvLoc.setTypeface(null, Typeface.ITALIC);
		tvFan.setTypeface(null, Typeface.ITALIC);
		tvMen.setTypeface(null, Typeface.ITALIC);
		tvLocVid.setTypeface(null, Typeface.ITALIC);
		tvGenVid.setTypeface(null, Typeface.ITALIC);

		// The section header bars share the LargeDivide colour; the same parseColor rule applies.
		llGen.setBackgroundColor(Color
				.parseColor(AppConstants.customCollection.LargeDivide));
		llLoc.setBackgroundColor(Color
				.parseColor(AppConstants.customCollection.LargeDivide));
		llFan.setBackgroundColor(Color
				.parseColor(AppConstants.customCollection.LargeDivide));
		llMen.setBackgroundColor(Color
				.parseColor(AppConstants.customCollection.LargeDivide));
		llLocVid.setBackgroundColor(Color
				.parseColor(AppConstants.customCollection.LargeDivide));
		llGenVid.setBackgroundColor(Color
				.parseColor(AppConstants.customCollection.LargeDivide));

		llMediaVideos = (LinearLayout) llHomeSettingsView
				.findViewById(R.id.llMediaVideos);
		gridLocationVideos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridLocationVideos);
		gridMenuItemVideos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridMenuItemVideos);
		gridGeneralVideos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridGeneralVideos);

		// The photo and video tab buttons only swap panel visibility and tab images; no data is
		// reloaded.
		btnMediaPhotos.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				photosView();
			}
		});

		btnMediaVideos.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				videosView();
			}
		});

		// Work runs in this order: connectivity check, photo parse, video parse, then one
		// runOnUiThread block for either outcome.
		new Thread() {
			@Override
			public void run() {
				// The && chain short-circuits: with no connection neither library is parsed, and
				// if parsingPhotos returns false parsingVideos is never called.
				if (isInternetOn() && parsingPhotos() && parsingVideos()) {

					// Views can only be touched on the UI thread. The photo panel starts visible,
					// and both lists are bound before the dialog is dismissed.
					runOnUiThread(new Runnable() {
						public void run() {
							llMediaPhotos.setVisibility(View.VISIBLE);
							llMediaVideos.setVisibility(View.GONE);
							showlistPhotos();
							showlistVideo();
							prog_img.dismiss();
						}
					});
				} else {
					// Reached when offline or when either parse fails; the progress dialog is
					// dismissed first so it does not sit behind the alert.
					runOnUiThread(new Runnable() {
						public void run() {
							prog_img.dismiss();
							final AlertDialog alertDialog = new AlertDialog.Builder(
									HomeMedia.this.getParent()).create();
							alertDialog.setTitle("Unable to Sync.");
							alertDialog
									.setMessage("Unable to sync App and collect recent changes to the App");
							// OK dismisses the alert and then finishes this child, so a failed
							// load always leaves the screen.
							alertDialog.setButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											alertDialog.dismiss();
											((AnimatedActivity) getParent()).finishChildActivity(null);
										}
									});
							alertDialog.show();
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Shows the photo panel and sets the photo tab to its selected image, photo2, and the video
	 * tab to videos1.
	 */
	private void photosView() {
		llMediaPhotos.setVisibility(View.VISIBLE);
		llMediaVideos.setVisibility(View.GONE);

		btnMediaPhotos.setBackgroundResource(R.drawable.photo2);
		btnMediaVideos.setBackgroundResource(R.drawable.videos1);
	}

	/**
	 * Mirror of photosView: video panel visible, with photo1 and videos2 as the tab images.
	 */
	private void videosView() {
		llMediaPhotos.setVisibility(View.GONE);
		llMediaVideos.setVisibility(View.VISIBLE);

		btnMediaPhotos.setBackgroundResource(R.drawable.photo1);
		btnMediaVideos.setBackgroundResource(R.drawable.videos2);
	}

	/**
	 * Binds each photo grid to a new adapter over the current vector. A section's header bar and
	 * grid are both set to GONE when its vector is empty; sections are never made visible again
	 * here.
	 */
	private void showlistPhotos() {
		generalPhotosAdapter = new GeneralPhotosAdapter(vectGeneralMediaPhoto);
		locationPhotosAdapter = new LocationPhotosAdapter(
				vectLocationMediaPhoto);
		fanPhotosAdapter = new FanPhotosAdapter(vectFansMediaPhotos);

		gridGeneralPhotos.setAdapter(generalPhotosAdapter);
		if (vectGeneralMediaPhoto.size() == 0) {
			llGen.setVisibility(View.GONE);
			gridGeneralPhotos.setVisibility(View.GONE);
		}
		gridLocationPhotos.setAdapter(locationPhotosAdapter);
		// Location photos are also hidden when the user flag IsLocationPhoto equals "false"
		// ignoring case, so "FALSE" hides them even when items exist.
		if (vectLocationMediaPhoto.size() == 0 || AppConstants.objUserInfo.IsLocationPhoto.equalsIgnoreCase("false")) {
			llLoc.setVisibility(View.GONE);
			gridLocationPhotos.setVisibility(View.GONE);
		}
		gridFanPhotos.setAdapter(fanPhotosAdapter);
		if (vectFansMediaPhotos.size() == 0) {
			llFan.setVisibility(View.GONE);
			gridFanPhotos.setVisibility(View.GONE);
		}
	}

	/**
	 * Same pattern as showlistPhotos for the three video grids. The location video section checks
	 * the same IsLocationPhoto flag.
	 */
	private void showlistVideo() {
		locationVideosAdapter = new LocationVideosAdapter(
				vectLocationMediaVideos);
		menuItemVideosAdapter = new MenuItemVideosAdapter(
				vectFoodItemMediaVideos);
		generalVideosAdapter = new GeneralVideosAdapter(vectGeneralMediaVideos);
		gridGeneralVideos.setAdapter(generalVideosAdapter);
		if (vectGeneralMediaVideos.size() == 0) {
			llGenVid.setVisibility(View.GONE);
			gridGeneralVideos.setVisibility(View.GONE);
		}
		gridLocationVideos.setAdapter(locationVideosAdapter);
		// For example, 4 location videos with IsLocationPhoto "False" still hides llLocVid and its
		// grid.
		if (vectLocationMediaVideos.size() == 0 || AppConstants.objUserInfo.IsLocationPhoto.equalsIgnoreCase("false")) {
			llLocVid.setVisibility(View.GONE);
			gridLocationVideos.setVisibility(View.GONE);
		}
		gridMenuItemVideos.setAdapter(menuItemVideosAdapter);
		if (vectFoodItemMediaVideos.size() == 0) {
			llMen.setVisibility(View.GONE);
			gridMenuItemVideos.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on the background thread. It returns true only when the parse call completes without
	 * throwing; the three photo vectors are replaced only in that case.
	 */
	private boolean parsingPhotos() {
		XMLParser xmlparser = ParserManager
				.getParser(ParserManager.ParserType.ANDROID_SAX);
		// Request parameters for the MediaPhotoLibrary call, with the user id taken from
		// AppUrls.UserId_x.
		String apiString = "UserId=" + AppUrls.UserId_x
				+ "&LocId=&LastModDate=";
		try {
			XMLMediaPhotoLibrary foodLib = new XMLMediaPhotoLibrary();
			xmlparser.parse("MediaPhotoLibrary", apiString, foodLib, this);

			// clone makes a shallow copy, so these fields hold new Vector objects that share
			// element objects with foodLib.
			vectGeneralMediaPhoto = (Vector<GeneralMedia>) foodLib.vectGeneralMedia
					.clone();
			vectLocationMediaPhoto = (Vector<LocationMedia>) foodLib.vectLocationMedia
					.clone();
			vectFansMediaPhotos = (Vector<FansMedia>) foodLib.vectFansMedia
					.clone();
			return true;
		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Same request as parsingPhotos against MediaVideoLibrary. It returns true only if parse
	 * completes without throwing.
	 */
	private boolean parsingVideos() {

		XMLParser xmlParserMediaVideo = ParserManager
				.getParser(ParserManager.ParserType.ANDROID_SAX);
		String apiString = "UserId=" + AppUrls.UserId_x
				+ "&LocId=&LastModDate=";
		try {
			XMLMediaVideoLibrary foodLibVideo = new XMLMediaVideoLibrary();
			xmlParserMediaVideo.parse("MediaVideoLibrary", apiString,
					foodLibVideo, this);

			// Unlike parsingPhotos, these fields take the parser's own vectors, not copies, so
			// they share them with foodLibVideo.
			vectFoodItemMediaVideos = foodLibVideo.vectFoodItemMedia;
			vectGeneralMediaVideos = foodLibVideo.vectGeneralMedia;
			vectLocationMediaVideos = foodLibVideo.vectLocationMedia;

			return true;
		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true when either the mobile or the Wi-Fi state is CONNECTED or CONNECTING, for
	 * example mobile DISCONNECTED with Wi-Fi CONNECTED.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
			return true;
		} else if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
			return false;
		}
		// Every other combination of states, including states other than DISCONNECTED, ends in
		// false.
		return false;
	}

	/**
	 * Back closes this child through the parent instead of the default finish.
	 */
	@Override
	public void onBackPressed() {
		((AnimatedActivity) getParent()).finishChildActivity(null);
	}

	/**
	 * Grid adapter for general photos. Each cell is bound to its position, and a tap opens the
	 * photo viewer at that position with type "Gen".
	 */
	public class GeneralPhotosAdapter extends BaseAdapter {

		private Vector<GeneralMedia> vectGeneralMedia;

		public GeneralPhotosAdapter(Vector<GeneralMedia> vectFoodMenuShortInfo) {
			this.vectGeneralMedia = vectFoodMenuShortInfo;
		}

		@Override
		public int getCount() {
			// A null vector gives an empty grid instead of a NullPointerException.
			return (vectGeneralMedia != null) ? vectGeneralMedia.size() : 0;
		}

		/**
		 * Returns the position, not the media object; callers that need the item read the vector
		 * directly.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when the grid supplies one and inflates gridview_imagecell otherwise,
		 * then fills the image and progress bar found inside.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			GeneralMedia obj = vectGeneralMedia.get(position);
			View row = convertView;
			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) row.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) row
					.findViewById(R.id.galleryprogressbar);

			// Only a non-null, non-empty thumbnail path is loaded, with uploadImagePath put in
			// front of it and a 60 by 60 size. Otherwise the spinner is hidden and no image is
			// requested.
			if (obj.ThumbnailPath != null
					&& !obj.ThumbnailPath.equalsIgnoreCase("")) {
				drawableManager.fetchDrawableOnThreadWithProg(
						AppUrls.uploadImagePath + obj.ThumbnailPath, imageview,
						eventgalleryProgressBar, 60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}
			// The position is stored as a string tag so the click listener can read it back from
			// the view. For example, position 3 becomes "3" and is parsed back to 3.
			row.setTag("" + position);

			row.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					AppConstants.setDelay(v);
					int pos = Integer.parseInt(v.getTag().toString());

					Intent intent = new Intent(HomeMedia.this,
							HomeMediaLocationPhotos.class);

					// The viewer receives the list through this static copy in AppConstants, and
					// only the index and type travel in the intent, so the copy must be set before
					// startChildActivity.
					AppConstants.vectGeneralMedia = (Vector<GeneralMedia>) vectGeneralMedia
							.clone();
					intent.putExtra("selectedPos", pos);
					intent.putExtra("type", "Gen");
					((AnimatedActivity) getParent()).startChildActivity("HomeMediaLocationPhotos1", intent);

				}
			});

			return row;
		}
	}

	/**
	 * Same as GeneralPhotosAdapter over location photos. It passes type "Loc" and starts the child
	 * under the id HomeMediaLocationPhotos, where the general adapter uses
	 * HomeMediaLocationPhotos1.
	 */
	public class LocationPhotosAdapter extends BaseAdapter {

		private Vector<LocationMedia> vectLocationMedia;

		public LocationPhotosAdapter(Vector<LocationMedia> vectFoodMenuShortInfo) {
			this.vectLocationMedia = vectFoodMenuShortInfo;
		}

		@Override
		public int getCount() {
			return (vectLocationMedia != null) ? vectLocationMedia.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LocationMedia obj = vectLocationMedia.get(position);
			View row = convertView;
			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) row.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) row
					.findViewById(R.id.galleryprogressbar);

			if (obj.ThumbnailPath != null
					&& !obj.ThumbnailPath.equalsIgnoreCase("")) {
				drawableManager.fetchDrawableOnThreadWithProg(
						AppUrls.uploadImagePath + obj.ThumbnailPath, imageview,
						eventgalleryProgressBar, 60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			row.setTag("" + position);

			row.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					AppConstants.setDelay(v);
					int pos = Integer.parseInt(v.getTag().toString());

					Intent intent = new Intent(HomeMedia.this,
							HomeMediaLocationPhotos.class);
					// The location list goes to AppConstants.vectLocationMedia, the field the
					// "Loc" type pairs with.
					AppConstants.vectLocationMedia = (Vector<LocationMedia>) vectLocationMedia
							.clone();
					intent.putExtra("selectedPos", pos);
					intent.putExtra("type", "Loc");
					((AnimatedActivity) getParent()).startChildActivity("HomeMediaLocationPhotos", intent);
				}
			});
			return row;
		}
	}

	/**
	 * Same flow for fan photos with type "Fan". Thumbnails load through fetchDrawableOnThread
	 * without the progress bar argument.
	 */
	public class FanPhotosAdapter extends BaseAdapter {

		private Vector<FansMedia> vectFansMedia;

		public FanPhotosAdapter(Vector<FansMedia> vectFoodMenuShortInfo) {
			this.vectFansMedia = vectFoodMenuShortInfo;
		}

		@Override
		public int getCount() {
			return (vectFansMedia != null) ? vectFansMedia.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			FansMedia obj = vectFansMedia.get(position);
			View row = convertView;
			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) row.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) row
					.findViewById(R.id.galleryprogressbar);

			if (obj.ThumbnailPath != null
					&& !obj.ThumbnailPath.equalsIgnoreCase("")) {

				drawableManager.fetchDrawableOnThread(AppUrls.uploadImagePath
						+ obj.ThumbnailPath, imageview, 60, 60);
			} else {

				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			row.setTag("" + position);

			row.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					AppConstants.setDelay(v);
					int pos = Integer.parseInt(v.getTag().toString());

					Intent intent = new Intent(HomeMedia.this,
							HomeMediaLocationPhotos.class);
					// The fan list is copied into AppConstants.vectFanMedia before the child is
					// started.
					AppConstants.vectFanMedia = (Vector<FansMedia>) vectFansMedia
							.clone();
					intent.putExtra("selectedPos", pos);
					intent.putExtra("type", "Fan");
					((AnimatedActivity) getParent()).startChildActivity("HomeMediaLocationPhotos", intent);
				}
			});
			return row;
		}
	}

	/**
	 * Video grid for location media. Tapping a cell opens the URI held in the row tag instead of
	 * an in-app screen.
	 */
	public class LocationVideosAdapter extends BaseAdapter {

		private Vector<LocationMedia> vectLocationMedia;

		public LocationVideosAdapter(Vector<LocationMedia> vectFoodMenuShortInfo) {
			this.vectLocationMedia = vectFoodMenuShortInfo;
		}

		@Override
		public int getCount() {
			return (vectLocationMedia != null) ? vectLocationMedia.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(HomeMedia.this);
			LocationMedia obj = vectLocationMedia.get(position);
			View row = convertView;
			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) row.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) row
					.findViewById(R.id.galleryprogressbar);

			if (obj.ThumbnailPath != null
					&& !obj.ThumbnailPath.equalsIgnoreCase("")) {
				// Video thumbnails are passed as-is, without the uploadImagePath prefix used by
				// the photo adapters.
				drawableManager.fetchDrawableOnThread(obj.ThumbnailPath,
						imageview, 60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			// The tag holds MediaItemName, which the click handler parses as the video URI.
			row.setTag(obj.MediaItemName);
			row.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					AppConstants.setDelay(v);

					Intent videoClient = new Intent(Intent.ACTION_VIEW);
					// The YouTube WatchActivity is tried first; startActivityForResult throws
					// ActivityNotFoundException when no activity matches the explicit class.
					try {
						videoClient.setData(Uri.parse(v
								.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.WatchActivity");
						startActivityForResult(videoClient, 1);
					} catch (ActivityNotFoundException e) {
						// The fallback keeps the same URI and retries with PlayerActivity in the
						// same package.
						videoClient.setData(Uri.parse(v
								.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.PlayerActivity");
						startActivityForResult(videoClient, 1);
						 // Means you don't have Youtube App in your phone

					}
				}
			});
			return row;
		}
	}

	/**
	 * Video grid for menu item media, with the same thumbnail and launch logic as the location
	 * video adapter.
	 */
	public class MenuItemVideosAdapter extends BaseAdapter {

		private Vector<FoodItemMedia> vectFoodItemMedia;

		public MenuItemVideosAdapter(Vector<FoodItemMedia> vectFoodMenuShortInfo) {
			this.vectFoodItemMedia = vectFoodMenuShortInfo;
		}

		@Override
		public int getCount() {
			return (vectFoodItemMedia != null) ? vectFoodItemMedia.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			FoodItemMedia obj = vectFoodItemMedia.get(position);
			View row = convertView;
			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) row.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) row
					.findViewById(R.id.galleryprogressbar);

			if (obj.ThumbnailPath != null
					&& !obj.ThumbnailPath.equalsIgnoreCase("")) {
				drawableManager.fetchDrawableOnThread(obj.ThumbnailPath,
						imageview, 60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			// Here the URI comes from VideoPath instead of MediaItemName.
			row.setTag(obj.VideoPath);
			row.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					AppConstants.setDelay(v);

					Intent videoClient = new Intent(Intent.ACTION_VIEW);
					try {
						videoClient.setData(Uri.parse(v
								.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.WatchActivity");
						startActivityForResult(videoClient, 1);
					} catch (ActivityNotFoundException e) {
						videoClient.setData(Uri.parse(v
								.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.PlayerActivity");
						startActivityForResult(videoClient, 1);
					}
				}
			});
			return row;
		}
	}

	/**
	 * Video grid for general media. It tags each row with MediaItemName and launches it the same
	 * way as the location video adapter.
	 */
	public class GeneralVideosAdapter extends BaseAdapter {

		private Vector<GeneralMedia> vectGenVidMedia;

		public GeneralVideosAdapter(Vector<GeneralMedia> vectFoodMenuShortInfo) {
			this.vectGenVidMedia = vectFoodMenuShortInfo;
		}

		@Override
		public int getCount() {
			return (vectGenVidMedia != null) ? vectGenVidMedia.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(HomeMedia.this);
			GeneralMedia obj = vectGenVidMedia.get(position);
			View row = convertView;
			if (convertView == null) {

				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) row.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) row
					.findViewById(R.id.galleryprogressbar);

			if (obj.ThumbnailPath != null
					&& !obj.ThumbnailPath.equalsIgnoreCase("")) {
				drawableManager.fetchDrawableOnThread(obj.ThumbnailPath,
						imageview, 60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			// For example, a MediaItemName holding a full video URL becomes the intent data passed
			// to WatchActivity.
			row.setTag(obj.MediaItemName);
			row.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					AppConstants.setDelay(v);

					Intent videoClient = new Intent(Intent.ACTION_VIEW);
					try {
						videoClient.setData(Uri.parse(v
								.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.WatchActivity");
						startActivityForResult(videoClient, 1);
					} catch (ActivityNotFoundException e) {
						videoClient.setData(Uri.parse(v
								.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.PlayerActivity");
						startActivityForResult(videoClient, 1);

						// Means you don't have Youtube App in your phone
					}
				}
			});
			return row;
		}
	}
}
