/*
 * Shows a media library screen with a photos tab and a videos tab inside the body area inherited
 * from Base. Initialize builds the views and starts a background thread that runs parsing, which
 * fills the shared AppConstants photo vectors. It then hands showlist to the UI thread, which
 * binds the two photo grids and dismisses the loading dialog. Each press of the Videos button
 * repeats this with parsing1 and showlist1 for the two video grids. Four inner adapters draw one
 * thumbnail cell per item: photo cells open a child photo screen through the parent
 * AnimatedActivity, and video cells fire a view intent on the URI stored in the cell tag.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.ixratro.objects.FoodItemMedia;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;
import com.ixratro.utilities.xmlparsers.ParserManager;
import com.ixratro.utilities.xmlparsers.XMLParser;

import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;

public class FindUsMedia extends Base {

	private LinearLayout llHomeSettingsView;
	private Button btnPhotos, btnVideos;
	private LinearLayout llMediaPhotos, llMediaVideos;
	private LinearLayout llLoc, llLocVid;
	private TextView tvLoc, tvLocVid;
	private GridView gridGeneralPhotos, gridLocationPhotos, gridLocationVideos,
			gridMenuItemVideos;

	/**
	 * Separate from the inherited drawableManager; all four adapters load their thumbnails through
	 * this instance.
	 */
	private DrawableManager objDrawableManager;
	/**
	 * Shared by the startup thread and the Videos button; each dismiss callback closes whichever
	 * dialog this field holds when that callback runs.
	 */
	private ProgressDialog prog_img;

	@Override
	public void Initialize() {

		drawableManager = new DrawableManager(this);

		getBackgroundImage("Media", 1);

		// Top bar left button icon
		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setTextColor(Color.WHITE);
		btnLeft.setTypeface(Typeface.DEFAULT_BOLD);

		// The dialog is built on the parent activity rather than on this one, which is consistent
		// with this screen running as a child of an AnimatedActivity.
		prog_img = new ProgressDialog(getParent());
		prog_img.setTitle("");
		prog_img.setMessage("Loading...");

		// Any exception from show() is caught, so a failed dialog does not stop the loading thread
		// below from starting.
		try {
			prog_img.show();
		} catch (Exception e) {
			e.getStackTrace();
		}

		// Top bar right button icon
		btnRight.setVisibility(View.GONE);

		// Closes this screen by asking the hosting AnimatedActivity to finish its current child.
		btnLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);

			}
		});

		objDrawableManager = new DrawableManager(this);

		llBody.setVisibility(View.VISIBLE);

		llHomeSettingsView = new LinearLayout(this);
		// Replaces the LinearLayout created on the line above with the inflated home_medialib
		// layout, which holds every grid and button looked up below.
		llHomeSettingsView = (LinearLayout) inflater.inflate(R.layout.home_medialib, null);
		llBody.addView(llHomeSettingsView,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));

		btnPhotos = (Button) llHomeSettingsView.findViewById(R.id.btnPhotos);
		btnVideos = (Button) llHomeSettingsView.findViewById(R.id.btnVideos);

		llMediaPhotos = (LinearLayout) llHomeSettingsView
				.findViewById(R.id.llMediaPhotos);
		gridGeneralPhotos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridGeneralPhotos);
		gridLocationPhotos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridLocationPhotos);

		llLoc = (LinearLayout) llHomeSettingsView
				.findViewById(R.id.llLoc);
		llLocVid = (LinearLayout) llHomeSettingsView
				.findViewById(R.id.llLocVid);

		tvLoc = (TextView) llHomeSettingsView.findViewById(R.id.tvLoc);
		tvLocVid = (TextView) llHomeSettingsView
				.findViewById(R.id.tvLocVid);

		// The divider text and background colours are colour strings from
		// AppConstants.customCollection; Color.parseColor throws IllegalArgumentException if one
		// is not a valid colour string.
		tvLoc.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		tvLocVid.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		llLoc.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
		llLocVid.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));

		llMediaVideos = (LinearLayout) llHomeSettingsView
				.findViewById(R.id.llMediaVideos);
		gridLocationVideos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridLocationVideos);
		gridMenuItemVideos = (GridView) llHomeSettingsView
				.findViewById(R.id.gridMenuItemVideos);

		// Shows the photo panel and swaps the button backgrounds; no new data is loaded, so the
		// grids keep whatever showlist last bound.
		btnPhotos.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				llMediaPhotos.setVisibility(View.VISIBLE);
				llMediaVideos.setVisibility(View.GONE);

				btnPhotos.setBackgroundResource(R.drawable.photo2);
				btnVideos.setBackgroundResource(R.drawable.videos1);

			}
		});

		// Each press starts a new video fetch and shows a new loading dialog, so repeated taps run
		// several parse threads at once.
		btnVideos.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				llMediaPhotos.setVisibility(View.GONE);
				llMediaVideos.setVisibility(View.VISIBLE);

				btnPhotos.setBackgroundResource(R.drawable.photo1);
				btnVideos.setBackgroundResource(R.drawable.videos2);

				// Assigning the new dialog here replaces the shared field, so the startup thread's
				// dismiss acts on this dialog if it has not yet run.
				prog_img = new ProgressDialog(getParent());
				prog_img.setTitle("");
				prog_img.setMessage("Loading...");

				try {
					prog_img.show();
				} catch (Exception e) {
					e.getStackTrace();
				}

				// parsing1 does network and XML work off the UI thread; only the adapter binding
				// and the dismiss are posted back with runOnUiThread, because views may only be
				// touched on the UI thread.
				new Thread() {
					@Override
					public void run() {
						parsing1();

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								showlist1();
								prog_img.dismiss();

							}
						});
					}
				}.start();

			}
		});

		// The photo load starts as soon as the screen initializes. It runs even if the photos tab
		// is never shown.
		new Thread() {
			@Override
			public void run() {
				parsing();

				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// Runs even when parsing failed, in which case the grids show whatever the
						// AppConstants vectors held before, or nothing if they are null.
						showlist();
						prog_img.dismiss();
					}
				});
			}
		}.start();

	}

	/**
	 * Binds the general and location photo grids to the shared AppConstants vectors.
	 * gridLocationPhotos ends up with the adapter from the last setAdapter call.
	 */
	private void showlist() {
		GeneralPhotosAdapter generalPhotosAdapter = new GeneralPhotosAdapter(
				AppConstants.vectGeneralMedia);

		LocationPhotosAdapter locationPhotosAdapter = new LocationPhotosAdapter(
				AppConstants.vectLocationMedia);

		gridGeneralPhotos.setAdapter(generalPhotosAdapter);
		gridLocationPhotos.setAdapter(new LocationPhotosAdapter(
				AppConstants.vectLocationMedia));
		gridLocationPhotos.setAdapter(locationPhotosAdapter);
	}

	/**
	 * Binds the video grids from AppConstants.vectLocationMedia and AppConstants.vectFoodItemMedia
	 * as they stand when this runs on the UI thread. The last setAdapter call on each grid wins.
	 */
	private void showlist1() {

		LocationVideosAdapter locationVideosAdapter = new LocationVideosAdapter(
				AppConstants.vectLocationMedia);

		MenuItemVideosAdapter menuItemVideosAdapter = new MenuItemVideosAdapter(
				AppConstants.vectFoodItemMedia);

		gridLocationVideos.setAdapter(new LocationVideosAdapter(
				AppConstants.vectLocationMedia));
		gridLocationVideos.setAdapter(locationVideosAdapter);
		gridMenuItemVideos.setAdapter(new MenuItemVideosAdapter(
				AppConstants.vectFoodItemMedia));
		gridMenuItemVideos.setAdapter(menuItemVideosAdapter);
	}

	/**
	 * Fetches the photo library for the current user and copies both result vectors into
	 * AppConstants. Any exception is printed and swallowed, which leaves the shared vectors
	 * unchanged.
	 */
	private void parsing() {
		XMLParser parser = ParserManager
				.getParser(ParserManager.ParserType.ANDROID_SAX);

		// The request carries AppUrls.UserId_x as UserId; the LocId and LastModDate keys are sent
		// with no value.
		String xmlString = "UserId=" + AppUrls.UserId_x + "&LocId=&LastModDate=";
		try {
			XMLMediaPhotoLibrary xmlMediaPhotoLibrary = new XMLMediaPhotoLibrary();

			parser.parse("MediaPhotoLibrary", xmlString, xmlMediaPhotoLibrary,
					this);

			// Vector.clone is a shallow copy. AppConstants gets its own list object, but the
			// GeneralMedia and LocationMedia elements are shared with the parser result.
			AppConstants.vectGeneralMedia = ((Vector<GeneralMedia>) xmlMediaPhotoLibrary.vectGeneralMedia
					.clone());
			AppConstants.vectLocationMedia = ((Vector<LocationMedia>) xmlMediaPhotoLibrary.vectLocationMedia
					.clone());

		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Issues the MediaVideoLibrary request with the same parameters as parsing. Unlike parsing, it
	 * assigns nothing to AppConstants here.
	 */
	private void parsing1() {
		XMLParser parser = ParserManager
				.getParser(ParserManager.ParserType.ANDROID_SAX);

		String xmlString = "UserId=" + AppUrls.UserId_x + "&LocId=&LastModDate=";
		try {
			XMLMediaVideoLibrary xmlMediaVideoLibrary = new XMLMediaVideoLibrary();

			parser.parse("MediaVideoLibrary", xmlString, xmlMediaVideoLibrary,
					this);

		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds its own reference to the vector passed in. getCount returns 0 for a null vector, so an
	 * adapter built before any data arrives renders an empty grid.
	 */
	public class GeneralPhotosAdapter extends BaseAdapter {

		private Vector<GeneralMedia> vectGeneralMedia;

		public GeneralPhotosAdapter(Vector<GeneralMedia> vectGeneralMedia) {
			this.vectGeneralMedia = vectGeneralMedia;
		}

		public int getCount() {
			return (vectGeneralMedia != null) ? vectGeneralMedia.size() : 0;
		}

		/**
		 * Returns the position itself instead of the media object, and getItemId does the same, so
		 * callers get indexes rather than items.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Cells are recycled. The image, progress bar, tag and click listener are set on every
		 * call, so a reused cell never keeps data from its previous position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			GeneralMedia gm = vectGeneralMedia.get(position);
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) convertView
					.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) convertView
					.findViewById(R.id.galleryprogressbar);

			// A null or empty ThumbnailPath skips the download and hides the spinner. Otherwise
			// the URL is built as AppUrls.uploadImagePath + ThumbnailPath, so a path of "a.jpg" is
			// appended directly to that base.
			if (gm.ThumbnailPath != null
					&& !gm.ThumbnailPath.equalsIgnoreCase("")) {
				objDrawableManager.fetchDrawableOnThreadWithProg(
						AppUrls.uploadImagePath + gm.ThumbnailPath, imageview,
						eventgalleryProgressBar, 60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			// The position is stored as a string tag, e.g. position 3 becomes "3", and the click
			// handler parses it back to 3 with Integer.parseInt.
			convertView.setTag("" + position);

			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);

					int pos = Integer.parseInt(v.getTag().toString());

					Intent intent = new Intent(FindUsMedia.this,
							HomeMediaLocationPhotos.class);

					// Publishes this adapter's list to AppConstants before the photo screen
					// starts. The selectedPos index therefore refers to this same list.
					AppConstants.vectGeneralMedia = ((Vector<GeneralMedia>) vectGeneralMedia
							.clone());

					intent.putExtra("selectedPos", pos);
					// The "Gen" type marks general photos. Location photo cells start the same
					// activity without this extra.
					intent.putExtra("type", "Gen");

					((AnimatedActivity) getParent()).startChildActivity(
							"HomeMediaLocationPhotos", intent);
				}
			});

			return convertView;
		}
	}

	/**
	 * Same structure as GeneralPhotosAdapter, but over LocationMedia items. Thumbnails use the
	 * same uploadImagePath prefix.
	 */
	public class LocationPhotosAdapter extends BaseAdapter {

		private Vector<LocationMedia> vectLocationMedia;

		public LocationPhotosAdapter(Vector<LocationMedia> vectLocationMedia) {
			this.vectLocationMedia = vectLocationMedia;
		}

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
			LocationMedia lm = vectLocationMedia.get(position);
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) convertView
					.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) convertView
					.findViewById(R.id.galleryprogressbar);

			if (lm.ThumbnailPath != null
					&& !lm.ThumbnailPath.equalsIgnoreCase("")) {
				objDrawableManager.fetchDrawableOnThreadWithProg(
						AppUrls.uploadImagePath + lm.ThumbnailPath, imageview,
						eventgalleryProgressBar, 60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			convertView.setTag("" + position);

			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);

					int pos = Integer.parseInt(v.getTag().toString());

					// Passes only selectedPos and registers the child under the id "HomeMedia".
					// AppConstants.vectLocationMedia is not reassigned on this path, so it stays
					// whatever parsing last stored.
					Intent intent = new Intent(FindUsMedia.this,
							HomeMediaLocationPhotos.class);

					intent.putExtra("selectedPos", pos);

					((AnimatedActivity) getParent()).startChildActivity(
							"HomeMedia", intent);
				}
			});

			return convertView;
		}
	}

	/**
	 * Renders location video thumbnails. Unlike the photo adapters, ThumbnailPath is used as a
	 * full URL with no prefix added.
	 */
	public class LocationVideosAdapter extends BaseAdapter {

		private Vector<LocationMedia> vectLocationMedia;

		public LocationVideosAdapter(Vector<LocationMedia> vectLocationMedia) {
			this.vectLocationMedia = vectLocationMedia;
		}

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

			ImageView imageview = new ImageView(FindUsMedia.this);

			LocationMedia lm = vectLocationMedia.get(position);
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.gridview_imagecell, null);
			}
			imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) convertView
					.findViewById(R.id.galleryprogressbar);

			if (lm.ThumbnailPath != null
					&& !lm.ThumbnailPath.equalsIgnoreCase("")) {
				objDrawableManager.fetchDrawableOnThreadWithProg(
						lm.ThumbnailPath, imageview, eventgalleryProgressBar,
						60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			// The tag comes from AppConstants.vectLocationMedia at the same index, not from this
			// adapter's own vector. That tag, MediaItemName, is the string later parsed as the
			// video URI.
			convertView
					.setTag(AppConstants.vectLocationMedia.get(position).MediaItemName);

			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);

					// First tries the WatchActivity class in the YouTube package. If that activity
					// cannot be found, it retries with PlayerActivity. If that one is missing too,
					// the tap does nothing.
					Intent videoClient = new Intent(Intent.ACTION_VIEW);
					// The second try reuses the same intent object and sets the data again before
					// switching the target class.
					try {

						videoClient.setData(Uri.parse(v.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.WatchActivity");

						startActivityForResult(videoClient, 1);

					} catch (android.content.ActivityNotFoundException e) {

						videoClient.setData(Uri.parse(v.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.PlayerActivity");

						try {
							startActivityForResult(videoClient, 1);
						} catch (android.content.ActivityNotFoundException e2) {
							e2.printStackTrace();
						}
					}
				}
			});

			return convertView;
		}
	}

	/**
	 * Renders menu item videos from FoodItemMedia. The thumbnail URL is used as given, and the
	 * cell tag holds the playback path.
	 */
	public class MenuItemVideosAdapter extends BaseAdapter {

		private Vector<FoodItemMedia> vectFoodItemMedia;

		public MenuItemVideosAdapter(Vector<FoodItemMedia> vectFoodItemMedia) {
			this.vectFoodItemMedia = vectFoodItemMedia;
		}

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
			FoodItemMedia fm = vectFoodItemMedia.get(position);
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.gridview_imagecell, null);
			}
			ImageView imageview = (ImageView) convertView
					.findViewById(R.id.ivGridImage);

			ProgressBar eventgalleryProgressBar = (ProgressBar) convertView
					.findViewById(R.id.galleryprogressbar);

			if (fm.ThumbnailPath != null
					&& !fm.ThumbnailPath.equalsIgnoreCase("")) {
				objDrawableManager.fetchDrawableOnThreadWithProg(
						fm.ThumbnailPath, imageview, eventgalleryProgressBar,
						60, 60);
			} else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}

			// The tag is VideoPath read from AppConstants.vectFoodItemMedia at this position, not
			// from this adapter's own field, so the two lists must share ordering.
			convertView
					.setTag(AppConstants.vectFoodItemMedia.get(position).VideoPath);

			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// Uses the same two-step WatchActivity then PlayerActivity launch as the
					// location video cells, without the AppConstants.setDelay call those cells
					// make first. If both activities are missing, the second exception is printed
					// and the tap has no effect.
					Intent videoClient = new Intent(Intent.ACTION_VIEW);
					try {

						videoClient.setData(Uri.parse(v.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.WatchActivity");

						startActivityForResult(videoClient, 1);

					} catch (ActivityNotFoundException e) {

						videoClient.setData(Uri.parse(v.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.PlayerActivity");

						try {
							startActivityForResult(videoClient, 1);
						} catch (ActivityNotFoundException e2) {
							e2.printStackTrace();
						}
					}
				}
			});

			return convertView;
		}
	}

}
