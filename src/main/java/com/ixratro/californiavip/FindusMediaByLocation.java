/*
 * Shows one location's photo and video galleries in two switchable grids, running as a child of a
 * parent AnimatedActivity. Initialize inflates medialib_view and reads the LocationId and type
 * extras. It then starts a background thread that fetches photos and, when that succeeds, videos
 * through the SAX parser into four shared vectors. When the thread ends it posts showPhotosView or
 * showVideosView to the UI thread, which binds one non-empty vector to its adapter, preferring
 * general media over location media. Photo cells open HomeMediaLocationPhotos with a static copy
 * of their list, and video cells hand their link to the YouTube app.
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
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;
import com.ixratro.utilities.xmlparsers.ParserManager;
import com.ixratro.utilities.xmlparsers.XMLParser;

import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;

/**
 * Dialogs take getParent() as their context, and navigation goes through the parent's
 * startChildActivity and finishChildActivity, so this screen expects to run inside an
 * AnimatedActivity.
 */
public class FindusMediaByLocation extends Base {

	private TextView tvPhotosName,tvGenVid;
	private GridView gridGeneralPhotos, gridGeneralVideos;

	private LinearLayout llHomeSettingsView, llMediaPhotos, llMediaVideos,llGen,llGenVid;
	private Button btnPhotos, btnVideos;
	/**
	 * Set by parsingPhotos. When both photo vectors have entries, only the general one is shown
	 * and the location one is ignored.
	 */
	public Vector<GeneralMedia> vectGeneralMediaPhotos = new Vector<GeneralMedia>();
	private GeneralPhotosAdapter generalPhotosAdapter;
	public Vector<LocationMedia> vectLocationMediaPhoto = new Vector<LocationMedia>();
	private LocationPhotosAdapter locationPhotosAdapter;

	/**
	 * Set by parsingVideos, with the same precedence: general videos hide location videos whenever
	 * both are non-empty.
	 */
	public Vector<GeneralMedia> vectGeneralMediaVideos = new Vector<GeneralMedia>();
	public Vector<LocationMedia> vectLocationMediaVideos = new Vector<LocationMedia>();
	private GeneralVideosAdapter generalVideosAdapter;
	private LocationVideosAdapter locationVideosAdapter;
	/**
	 * Both start empty. Any type other than "photos" (ignoring case), including the empty default,
	 * opens the video panel.
	 */
	public String locationId = "",type="";
	
	/**
	 * Shown for the whole background load and dismissed only by the final UI runnable posted from
	 * the load thread.
	 */
	private ProgressDialog prog_img;
	@Override
	public void Initialize() {
		drawableManager=new DrawableManager(this);
		
		this.getBackgroundImage("Media", 1);
		// If the intent has no extras bundle, the exception is swallowed, so both fields keep
		// their empty defaults and the screen opens on videos.
		try {
			locationId=getIntent().getExtras().getString("LocationId");
			type=getIntent().getExtras().getString("type");
		} catch (Exception e) {
		}
		btnLeft.setBackgroundResource(R.drawable.locs);
		btnLeft.setTextColor(Color.WHITE);
		btnLeft.setTypeface(Typeface.DEFAULT_BOLD);
		prog_img = new ProgressDialog(getParent());
		prog_img.setTitle("");
		prog_img.setMessage("Loading...");
		
		// A failure to show is only swallowed. The later dismiss call is still made on the same
		// dialog.
		try {
			prog_img.show();
		} catch (Exception e) {
			e.getStackTrace();
		}
		
		btnRight.setVisibility(View.GONE);
		// Back pops this child off the parent's stack through finishChildActivity.
		btnLeft.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);
			}
		});
		llBody.setVisibility(View.VISIBLE);
		llHomeSettingsView = new LinearLayout(this);
		llHomeSettingsView = (LinearLayout) inflater.inflate(
				R.layout.medialib_view, null);
		llBody.addView(llHomeSettingsView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		btnPhotos = (Button) llHomeSettingsView.findViewById(R.id.btnPhotos);
		btnVideos = (Button) llHomeSettingsView.findViewById(R.id.btnVideos);
		llMediaPhotos = (LinearLayout) llHomeSettingsView.findViewById(R.id.llMediaPhotos);
		gridGeneralPhotos = (GridView) llHomeSettingsView.findViewById(R.id.gridMediaPhotos);
		llGen = (LinearLayout) llHomeSettingsView.findViewById(R.id.llGen);
		llGenVid = (LinearLayout) llHomeSettingsView.findViewById(R.id.llGenVid);
		tvPhotosName = (TextView) llHomeSettingsView.findViewById(R.id.tvPhotosName);
		tvGenVid = (TextView) llHomeSettingsView.findViewById(R.id.tvGenVid);
		tvPhotosName.setText("Location Gallery");
		tvGenVid.setText("Location Gallery");
		AppConstants.getFontStyle(tvGenVid);
		AppConstants.getFontStyle(tvPhotosName);
		
		tvPhotosName.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		tvGenVid.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		
		llGen.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
		llGenVid.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
		
		llMediaVideos = (LinearLayout) llHomeSettingsView.findViewById(R.id.llMediaVideos);
		gridGeneralVideos = (GridView) llHomeSettingsView.findViewById(R.id.gridMediaVideos);

		tvSubTitle.setText("Media Gallery");
		
		// Chooses the starting panel before any data has arrived, so the grids stay empty until
		// the load thread posts its result.
		if(type.equalsIgnoreCase("photos"))
		{
			llMediaPhotos.setVisibility(View.VISIBLE);
			llMediaVideos.setVisibility(View.GONE);
			btnPhotos.setBackgroundResource(R.drawable.photo2);
			btnVideos.setBackgroundResource(R.drawable.videos1);
		}
		else
		{
			llMediaPhotos.setVisibility(View.GONE);
			llMediaVideos.setVisibility(View.VISIBLE);
			btnPhotos.setBackgroundResource(R.drawable.photo1);
			btnVideos.setBackgroundResource(R.drawable.videos2);
		}

		// Rebinds from the vectors as they are at click time. Clicked before the load ends, the
		// vectors are still empty, so showPhotosView hides the panel this line just made visible.
		btnPhotos.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				llMediaPhotos.setVisibility(View.VISIBLE);
				llMediaVideos.setVisibility(View.GONE);
				btnPhotos.setBackgroundResource(R.drawable.photo2);
				btnVideos.setBackgroundResource(R.drawable.videos1);
				showPhotosView();
			}
		});
		btnVideos.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				llMediaPhotos.setVisibility(View.GONE);
				llMediaVideos.setVisibility(View.VISIBLE);
				btnPhotos.setBackgroundResource(R.drawable.photo1);
				btnVideos.setBackgroundResource(R.drawable.videos2);
				showVideosView();
			}
		});

		// Does the network work off the UI thread. All view changes are posted back through
		// runOnUiThread, and the vectors are only read after these posts.
		Thread thread=new Thread() {
			@Override
			public void run() {
				// Videos are fetched only when photos succeeded. Offline or after a failed photo
				// request, the video vectors stay as they were and the alert is shown once.
				boolean  resut = parsingPhotos("Location", locationId);
				if (resut)
					resut = parsingVideos("Location", locationId);
				
				// An alert on the parent's window tells the user the sync failed. The grid is
				// still bound afterwards with whatever the vectors hold.
				if (!resut) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							final AlertDialog alertDialog = new AlertDialog.Builder(
									getParent()).create();
							alertDialog.setTitle("Unable to Sync.");
							alertDialog
									.setMessage("Unable to sync App and collect recent changes to the App");
							alertDialog.setButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {

											alertDialog.dismiss();
										}
									});
							alertDialog.show();
						}
					});
				}
				
				// Runs whether or not the fetch succeeded, and it is the only place the progress
				// dialog is dismissed.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(type.equalsIgnoreCase("photos"))
						{
							showPhotosView();
						}
						else
						{
							showVideosView();
						}
						prog_img.dismiss();
					}
				});
			}
		};
		thread.start();
	
		
	}

	/**
	 * Binds photos with GeneralPhotosAdapter if general photos exist, otherwise
	 * LocationPhotosAdapter. With both empty it hides the photo panel. It also hides the video
	 * panel, which showVideosView does not do for photos.
	 */
	private void showPhotosView() {
		
		llMediaVideos.setVisibility(View.GONE);
		if (vectGeneralMediaPhotos != null && vectGeneralMediaPhotos.size() > 0)
		{
			generalPhotosAdapter = new GeneralPhotosAdapter(vectGeneralMediaPhotos);
			gridGeneralPhotos.setAdapter(generalPhotosAdapter);
		}
		else if (vectLocationMediaPhoto != null && vectLocationMediaPhoto.size() > 0) 
		{
			locationPhotosAdapter = new LocationPhotosAdapter(vectLocationMediaPhoto);
			gridGeneralPhotos.setAdapter(locationPhotosAdapter);
		}
		else {
			llMediaPhotos.setVisibility(View.GONE);
		}
	}

	/**
	 * Mirrors showPhotosView for videos. It leaves the photo panel alone, so callers hide that
	 * panel themselves.
	 */
	private void showVideosView() {
		
		if (vectGeneralMediaVideos != null && vectGeneralMediaVideos.size() > 0) {
			generalVideosAdapter = new GeneralVideosAdapter(vectGeneralMediaVideos);
			gridGeneralVideos.setAdapter(generalVideosAdapter);
		} 
		else if (vectLocationMediaVideos != null && vectLocationMediaVideos.size() > 0) {
			locationVideosAdapter = new LocationVideosAdapter(vectLocationMediaVideos);
			gridGeneralVideos.setAdapter(locationVideosAdapter);
		}
		else {
			llMediaVideos.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true only when the device reports a network and the parse completes without
	 * throwing. Offline or on error the photo vectors are left untouched, still empty on first
	 * load.
	 */
	private boolean parsingPhotos(String catName, String locationId) {

		boolean result = false;
		if (!isInternetOn()) 
		{

		} else {
			XMLParser parser = ParserManager
					.getParser(ParserManager.ParserType.ANDROID_SAX);
			// For locationId "12" the request body is "UserId=" + AppUrls.UserId_x +
			// "&LocId=12&LastModDate=&catName=Location". The empty LastModDate asks for the full
			// set, not changes since a date.
			String xmlString = "UserId=" + AppUrls.UserId_x + "&LocId="
					+ locationId + "&LastModDate=&catName=" + catName;
			XMLMediaPhotoLibrary xmlMediaPhotoLibrary;
			try {
				xmlMediaPhotoLibrary = new XMLMediaPhotoLibrary();
				parser.parse("MediaPhotoLibraryByCat", xmlString,
						xmlMediaPhotoLibrary, this);
				// The parser's lists are copied into new Vector objects (a shallow Vector clone),
				// so the adapters never hold the parser's own instances.
				vectGeneralMediaPhotos = (Vector<GeneralMedia>) xmlMediaPhotoLibrary.vectGeneralMedia
						.clone();
				vectLocationMediaPhoto = (Vector<LocationMedia>) xmlMediaPhotoLibrary.vectLocationMedia
						.clone();
				result = true;

			} catch (FactoryConfigurationError e) {
				result = false;
				e.printStackTrace();
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Same flow as parsingPhotos against MediaVideoLibraryByCat. It fills the video vectors and
	 * leaves them unchanged when offline or on error.
	 */
	private boolean parsingVideos(String catName, String locationId) {

		boolean result = false;
		if (!isInternetOn()) {

		} else {
			XMLParser parser = ParserManager
					.getParser(ParserManager.ParserType.ANDROID_SAX);
			String xmlString = "UserId=" + AppUrls.UserId_x + "&LocId="
					+ locationId + "&LastModDate=&catName=" + catName;
			XMLMediaVideoLibrary xmlMediaVideoLibrary;
			try {
				xmlMediaVideoLibrary = new XMLMediaVideoLibrary();
				parser.parse("MediaVideoLibraryByCat", xmlString,
						xmlMediaVideoLibrary, this);

				vectGeneralMediaVideos = (Vector<GeneralMedia>) xmlMediaVideoLibrary.vectGeneralMedia
						.clone();
				vectLocationMediaVideos = (Vector<LocationMedia>) xmlMediaVideoLibrary.vectLocationMedia
						.clone();
				result = true;

			} catch (FactoryConfigurationError e) {
				result = false;
				e.printStackTrace();
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Reports a connection only from the mobile and Wi-Fi states returned by
	 * AppConstants.getNetworkState. Other network types are not checked.
	 */
	public final boolean isInternetOn() {
		boolean bOn = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// CONNECTING counts as online, so a fetch can start before the link is usable. In that
		// case the parser's exception leads to a false result.
		if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
			bOn = true;
		} else if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) != NetworkInfo.State.DISCONNECTED
				&& AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {

		}
		return bOn;
	}

	/**
	 * Backs the photo grid with general media. Each cell shows a 60x60 thumbnail and opens the
	 * photo viewer at its index.
	 */
	public class GeneralPhotosAdapter extends BaseAdapter {

		private Vector<GeneralMedia> vectGeneralMedia;

		public GeneralPhotosAdapter(Vector<GeneralMedia> vectGeneralMedia) {
			this.vectGeneralMedia = vectGeneralMedia;
		}

		@Override
		public int getCount() {
			return vectGeneralMedia != null ? vectGeneralMedia.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position as an Integer, not the media item, so nothing should call
			// getItem expecting a GeneralMedia.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			final GeneralMedia gm = vectGeneralMedia.get(position);
			// Reuses the recycled cell when one is passed. The tag and click listener are reset on
			// every call, so a reused cell points at its new position.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);
			}
			final ImageView imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);
			
			final ProgressBar eventgalleryProgressBar = (ProgressBar)convertView.findViewById(R.id.galleryprogressbar);
			// The thumbnail URL is AppUrls.uploadImagePath plus ThumbnailPath, loaded with the
			// cell's progress bar. Without a thumbnail the bar is set to 8, which is View.GONE.
			if(gm.ThumbnailPath != null && !gm.ThumbnailPath.equalsIgnoreCase(""))
				drawableManager.fetchDrawableOnThreadWithProg(AppUrls.uploadImagePath+gm.ThumbnailPath, imageview,eventgalleryProgressBar,60,60);
			else
				eventgalleryProgressBar.setVisibility(8);
			
			// the cell's position is kept in the tag for the click handler
			convertView.setTag("" + position);
			// Opens the viewer through the parent. The receiving activity gets the list from the
			// static AppConstants.vectGeneralMedia field and the index from the selectedPos extra.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					int pos = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(FindusMediaByLocation.this,HomeMediaLocationPhotos.class);
					AppConstants.vectGeneralMedia = (Vector<GeneralMedia>) vectGeneralMedia
							.clone();
					intent.putExtra("selectedPos", pos);
					// "Gen" tells HomeMediaLocationPhotos to read AppConstants.vectGeneralMedia.
					// The child id "HomeMediaLocationPhotos1" differs from the one
					// LocationPhotosAdapter uses.
					intent.putExtra("type", "Gen");
					((AnimatedActivity) getParent()).startChildActivity(
							"HomeMediaLocationPhotos1", intent);
				}
			});

			return convertView;
		}
	}

	/**
	 * Same cell layout and loading as GeneralPhotosAdapter, but over location media.
	 */
	public class LocationPhotosAdapter extends BaseAdapter {

		private Vector<LocationMedia> vectLocationMedia;

		public LocationPhotosAdapter(Vector<LocationMedia> vectLocationMedia) {
			this.vectLocationMedia = vectLocationMedia;
		}

		@Override
		public int getCount() {
			return vectLocationMedia != null ? vectLocationMedia.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			final LocationMedia lm = vectLocationMedia.get(position);
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);
			}
			final ImageView imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);
			
			final ProgressBar eventgalleryProgressBar = (ProgressBar)convertView.findViewById(R.id.galleryprogressbar);
			if(lm.ThumbnailPath != null && !lm.ThumbnailPath.equalsIgnoreCase(""))
				drawableManager.fetchDrawableOnThreadWithProg(AppUrls.uploadImagePath+lm.ThumbnailPath, imageview,eventgalleryProgressBar,60,60);
			else
				eventgalleryProgressBar.setVisibility(8);
			
			// the cell's position is kept in the tag for the click handler
			convertView.setTag("" + position);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					int pos = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(FindusMediaByLocation.this,HomeMediaLocationPhotos.class);
					// Stores into AppConstants.vectLocationMedia and sends type "Loc" with the
					// child id "HomeMediaLocationPhotos", the counterpart of the general adapter's
					// pair.
					AppConstants.vectLocationMedia = (Vector<LocationMedia>) vectLocationMedia
							.clone();
					intent.putExtra("selectedPos", pos);
					intent.putExtra("type", "Loc");
					((AnimatedActivity) getParent()).startChildActivity(
							"HomeMediaLocationPhotos", intent);
				}
			});

			return convertView;
		}
	}

	/**
	 * Backs the video grid with general media. Unlike the other adapters it never reuses
	 * convertView and inflates a new cell on every call.
	 */
	public class GeneralVideosAdapter extends BaseAdapter {

		private Vector<GeneralMedia> vectGenVidMedia = new Vector<GeneralMedia>();

		public GeneralVideosAdapter(Vector<GeneralMedia> vectGenVidMedia) {
			this.vectGenVidMedia = vectGenVidMedia;
		}

		@Override
		public int getCount() {
			return vectGenVidMedia != null ? vectGenVidMedia.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			ImageView imageview = new ImageView(FindusMediaByLocation.this);
			final GeneralMedia gm = vectGenVidMedia.get(position);
			final View view = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);
			imageview = (ImageView) view.findViewById(R.id.ivGridImage);
			
			final ProgressBar eventgalleryProgressBar = (ProgressBar)view.findViewById(R.id.galleryprogressbar);
			// Unlike the photo adapters, ThumbnailPath is passed as given without uploadImagePath,
			// and the progress bar is not handed to the loader.
			if(gm.ThumbnailPath != null && !gm.ThumbnailPath.equalsIgnoreCase(""))
				drawableManager.fetchDrawableOnThread(gm.ThumbnailPath, imageview, 60, 60);
			else
				eventgalleryProgressBar.setVisibility(8);
			
			// the video link is kept in the tag for the click handler
			view.setTag(vectGenVidMedia.get(position).MediaItemName);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					 Intent videoClient = new
					 Intent(Intent.ACTION_VIEW);
					 // The YouTube app's WatchActivity is tried first and PlayerActivity is the
					 // fallback. If neither exists, the click does nothing.
					 try {
					 // The tag holds MediaItemName, which is parsed as the URI for ACTION_VIEW.
					 // The request code 1 is passed to startActivityForResult.
					 videoClient.setData(Uri.parse((v.getTag().toString())));
					 videoClient.setClassName("com.google.android.youtube",
					 "com.google.android.youtube.WatchActivity");
					 startActivityForResult(videoClient,1);
					 
					 }catch (ActivityNotFoundException e) {
					 videoClient.setData(Uri.parse((v.getTag().toString())));
					 videoClient.setClassName("com.google.android.youtube",
					 "com.google.android.youtube.PlayerActivity");
					 try {
					 startActivityForResult(videoClient,1);
					 } catch (ActivityNotFoundException e1) {
					 e1.printStackTrace();
					 }
					 }
				}
			});
			return view;
		}
	}

	/**
	 * Like GeneralVideosAdapter but over location media, and it does reuse the recycled cell. The
	 * tag and listener are reset so a reused cell plays its current item.
	 */
	public class LocationVideosAdapter extends BaseAdapter {

		private Vector<LocationMedia> vectLocationMedia;

		public LocationVideosAdapter(Vector<LocationMedia> vectLocationMedia) {
			this.vectLocationMedia = vectLocationMedia;
		}

		@Override
		public int getCount() {
			return vectLocationMedia != null ? vectLocationMedia.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageview = new ImageView(FindusMediaByLocation.this);
			final LocationMedia lm = vectLocationMedia.get(position);
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);
			}
			imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);
			
			final ProgressBar eventgalleryProgressBar = (ProgressBar)convertView.findViewById(R.id.galleryprogressbar);
			// The thumbnail path goes to the loader unchanged, as in GeneralVideosAdapter. Only
			// missing thumbnails hide the progress bar.
			if(lm.ThumbnailPath != null && !lm.ThumbnailPath.equalsIgnoreCase(""))
				drawableManager.fetchDrawableOnThread(lm.ThumbnailPath, imageview, 60, 60);
			else
				eventgalleryProgressBar.setVisibility(8);
			
			// the video link is kept in the tag for the click handler
			convertView.setTag(vectLocationMedia.get(position).MediaItemName);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					 Intent videoClient = new
					 Intent(Intent.ACTION_VIEW);
					 try {
					 // Same launch order as GeneralVideosAdapter: WatchActivity first, then
					 // PlayerActivity. If neither is found, the trace is printed and nothing
					 // opens.
					 videoClient.setData(Uri.parse((v.getTag().toString())));
					 videoClient.setClassName("com.google.android.youtube",
					 "com.google.android.youtube.WatchActivity");
					 startActivityForResult(videoClient,1);
					 
					 }catch (ActivityNotFoundException e) {
					 videoClient.setData(Uri.parse((v.getTag().toString())));
					 videoClient.setClassName("com.google.android.youtube",
					 "com.google.android.youtube.PlayerActivity");
					 try {
					 startActivityForResult(videoClient,1);
					 } catch (ActivityNotFoundException e1) {
					 e1.printStackTrace();
					 }
					 }
				}
			});
			return convertView;
		}
	}
}
