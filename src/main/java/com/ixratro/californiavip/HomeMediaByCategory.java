/*
 * Shows the photos and videos of one media category in two grids, switched by a Photos and a
 * Videos button. Initialize reads the MediaCategory extra, builds the layout, shows a progress
 * dialog and starts a worker thread that parses the photo feed and then, only if that succeeded,
 * the video feed into the public vectors. When both have run, the UI thread shows an alert on
 * failure, fills the photo grid and dismisses the dialog. The video grid is filled each time the
 * Videos button is pressed. Tapping a photo stores a copy of its vector in a static AppConstants
 * field and opens a child activity with the index and a type code; tapping a video opens a YouTube
 * activity with the item's MediaItemName as the URI.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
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
import com.ixratro.objects.FansMedia;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;
import com.ixratro.objects.MediaCategory;
import com.ixratro.utilities.xmlparsers.ParserManager;
import com.ixratro.utilities.xmlparsers.XMLParser;

import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;

/**
 * Runs as a child inside an AnimatedActivity parent, reached through getParent(). Fields it uses
 * without declaring them here, such as llBody, btnLeft, btnRight, tvSubTitle, inflater and
 * drawableManager, come from Base.
 */
public class HomeMediaByCategory extends Base {
//LinearLayout LL to head up the parent LL.
private LinearLayout llHomeSettingsView;
private Button btnPhotos,btnVideos;
private LinearLayout llMediaPhotos,llMediaVideos,llGen,llGenVid;
private GridView gridGeneralPhotos, gridGeneralVideos;
private GeneralPhotosAdapter generalPhotosAdapter;
private LocationPhotosAdapter locationPhotosAdapter;
private GeneralVideosAdapter generalVideosAdapter;
private LocationVideosAdapter locationVideosAdapter;
private FansMediaPhotosAdapter fansMediaPhotosAdapter;
/**
 * The public media vectors start empty and are replaced on the worker thread by clones of the
 * parser's vectors. Because they start empty, a grid built before loading finishes sees no items.
 */
public Vector < GeneralMedia > vectGeneralMediaPhotos = new Vector < GeneralMedia > ();
public Vector < LocationMedia > vectLocationMediaPhoto = new Vector < LocationMedia > ();
private ImageView ivImageView;
public Vector < FansMedia > vectFanMediaPhoto = new Vector < FansMedia > ();
private MediaCategory mediaCategory;
public Vector < GeneralMedia > vectGeneralMediaVideos = new Vector < GeneralMedia > ();
public Vector < LocationMedia > vectLocationMediaVideos = new Vector < LocationMedia > ();
/**
 * Shown at the start of Initialize and dismissed only in the runnable posted after both parses, so
 * it stays up for the whole load.
 */
private ProgressDialog prog_img;
private TextView tvPhotosName, tvGenVid;

/**
 * The order matters: drawableManager and the views must exist before the worker thread posts
 * showPhotosView, which builds adapters that use them.
 */
@Override
public void Initialize()
{
    // Created before any adapter's getView runs, because every cell fetches its thumbnail through
    // it.
    drawableManager = new DrawableManager(HomeMediaByCategory.this);
    // getting background Image
    getBackgroundImage("Media", 1);
    // The caller must put a MediaCategory under "MediaCategory"; later lines read
    // mediaCategory.CatName with no null check.
    Bundle bundles = this.getIntent().getExtras();
    if (bundles != null) {
        mediaCategory = (MediaCategory) this.getIntent().getExtras().get("MediaCategory");
    }
    //button left assigned
    btnLeft.setBackgroundResource(R.drawable.categories);
    //label assigned
    tvSubTitle.setText("Media Gallery");
    // Built on the parent activity's context, since this activity is hosted as a child of the
    // parent.
    prog_img = new ProgressDialog(getParent());
    prog_img.setTitle("");
    prog_img.setMessage("Loading...");
    // If show() throws, the exception is swallowed and loading still goes on; getStackTrace() only
    // reads the trace and prints nothing.
    try {
        prog_img.show();
    } catch (Exception e) {
        e.getStackTrace();
    }
    btnRight.setVisibility(View.GONE);
    // The left button asks the AnimatedActivity parent to finish this child, passing null.
    btnLeft.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            ((AnimatedActivity) HomeMediaByCategory.this.getParent()).finishChildActivity(null);
        }
    });
    // llBody layout gets visible
    llBody.setVisibility(View.VISIBLE);
    // here we inflate the media library view
    llHomeSettingsView = new LinearLayout(this);
    llHomeSettingsView = (LinearLayout) inflater.inflate(R.layout.medialib_view, null);
    // The inflated media library layout fills llBody in both directions.
    llBody.addView(llHomeSettingsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

    //object for button
    btnPhotos = (Button) llHomeSettingsView.findViewById(R.id.btnPhotos);
    btnVideos = (Button) llHomeSettingsView.findViewById(R.id.btnVideos);
    llMediaPhotos = (LinearLayout) llHomeSettingsView.findViewById(R.id.llMediaPhotos);
    gridGeneralPhotos = (GridView) llHomeSettingsView.findViewById(R.id.gridMediaPhotos);
    llGen = (LinearLayout) llHomeSettingsView.findViewById(R.id.llGen);
    llGenVid = (LinearLayout) llHomeSettingsView.findViewById(R.id.llGenVid);
    tvPhotosName = (TextView) llHomeSettingsView.findViewById(R.id.tvPhotosName);
    tvGenVid = (TextView) llHomeSettingsView.findViewById(R.id.tvGenVid);
    // Section titles are the category name plus " Photos" or " Videos"; for example, CatName
    // "Beach" gives "Beach Photos".
    tvPhotosName.setText(mediaCategory.CatName + " Photos");
    tvGenVid.setText(mediaCategory.CatName + " Videos");
    AppConstants.getFontStyle(tvPhotosName);
    AppConstants.getFontStyle(tvGenVid);
    // The colours are strings from AppConstants.customCollection, parsed by Color.parseColor,
    // which throws IllegalArgumentException for a string it cannot parse.
    tvPhotosName.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
    tvGenVid.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
    llGen.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
    llGenVid.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
    llMediaVideos = (LinearLayout) llHomeSettingsView.findViewById(R.id.llMediaVideos);
    gridGeneralVideos = (GridView) llHomeSettingsView.findViewById(R.id.gridMediaVideos);
    // Only toggles panes and button backgrounds; the photo grid's adapter is set once, after
    // loading, and is not rebuilt here.
    btnPhotos.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            llMediaPhotos.setVisibility(View.VISIBLE);
            llMediaVideos.setVisibility(View.GONE);
            btnPhotos.setBackgroundResource(R.drawable.photo2);
            btnVideos.setBackgroundResource(R.drawable.videos1);
        }
    });
    // Rebuilds the video adapter on every press. If pressed before the worker thread has finished,
    // the video vectors are still empty and showVideosView hides the pane it has just made
    // visible.
    btnVideos.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            llMediaPhotos.setVisibility(View.GONE);
            llMediaVideos.setVisibility(View.VISIBLE);
            btnPhotos.setBackgroundResource(R.drawable.photo1);
            btnVideos.setBackgroundResource(R.drawable.videos2);
            showVideosView();
        }
    });

    // The network parsing runs off the UI thread; all view changes that follow are posted back
    // with runOnUiThread.
    new Thread() {
        public void run()
        {
            // resut is false if there is no network or a parse threw. When photos fail, videos are
            // not tried at all.
            boolean resut = parsingPhotos(mediaCategory.CatName);
            if (resut)
                resut = parsingVideos(mediaCategory.CatName);
            if (!resut) {
                // The alert is posted before the photo runnable, so on failure it appears first.
                HomeMediaByCategory.this.runOnUiThread(new Runnable() {
                    public void run()
                    {
                        // we display alert dialog here if the data could not be loaded
                        final AlertDialog alertDialog = new AlertDialog.Builder(HomeMediaByCategory.this.getParent()).create();
                        alertDialog.setTitle("Unable to Sync.");
                        alertDialog.setMessage("Unable to sync App and collect recent changes to the App");
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                });
            }
            // Posted whether or not loading succeeded, so the photo grid shows whatever the
            // vectors hold and the dialog is always dismissed. If photos loaded but videos failed,
            // the photos still appear.
            HomeMediaByCategory.this.runOnUiThread(new Runnable() {
                public void run()
                {
                    // this function will shows the photos
                    showPhotosView();
                    prog_img.dismiss();
                }
            });
        }
    }
    .start();
}
/**
 * method would show the photos in a grid form.
 */
private void showPhotosView()
{
    // Hides the video pane so the photo pane is what shows after loading. The button backgrounds
    // are left as they are.
    llMediaVideos.setVisibility(View.GONE);
    // Only one media kind is shown: the first non-empty vector among general, location and fans.
    // For example, with 0 general, 3 location and 5 fan photos, the grid shows the 3 location
    // photos.
    if (vectGeneralMediaPhotos != null && vectGeneralMediaPhotos.size() > 0) {
        generalPhotosAdapter = new GeneralPhotosAdapter(vectGeneralMediaPhotos);
        gridGeneralPhotos.setAdapter(generalPhotosAdapter);
    } else if (vectLocationMediaPhoto != null && vectLocationMediaPhoto.size() > 0) {
        locationPhotosAdapter = new LocationPhotosAdapter(vectLocationMediaPhoto);
        gridGeneralPhotos.setAdapter(locationPhotosAdapter);
    } else if (vectFanMediaPhoto != null && vectFanMediaPhoto.size() > 0) {
        fansMediaPhotosAdapter = new FansMediaPhotosAdapter(vectFanMediaPhoto);
        gridGeneralPhotos.setAdapter(fansMediaPhotosAdapter);
    } else {
        // With all three vectors empty, the whole photo pane is hidden.
        llMediaPhotos.setVisibility(View.GONE);
    }
}
/**
 * This will display the video view and would call on video button
 */
private void showVideosView()
{
    // Same first-non-empty rule as for photos: general videos, then location videos. There is no
    // fan video case.
    if (vectGeneralMediaVideos != null && vectGeneralMediaVideos.size() > 0) {
        generalVideosAdapter = new GeneralVideosAdapter(vectGeneralMediaVideos);
        gridGeneralVideos.setAdapter(generalVideosAdapter);
    } else if (vectLocationMediaVideos != null && vectLocationMediaVideos.size() > 0) {
        locationVideosAdapter = new LocationVideosAdapter(vectLocationMediaVideos);
        gridGeneralVideos.setAdapter(locationVideosAdapter);
    } else {
        llMediaVideos.setVisibility(View.GONE);
    }
}
/**
 * all photos of the given media category would come here
 * @param catName
 */
private boolean parsingPhotos(String catName)
{
    // Returns false without a request when isInternetOn reports no network.
    boolean result = false;
    if (isInternetOn()) {
        XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);
        // The query carries the user id from AppUrls, an empty LocId and LastModDate, and catName
        // appended as it is.
        String xmlString = "UserId=" + AppUrls.UserId_x + "&LocId=&LastModDate=&catName=" + catName;
        try {
            XMLMediaPhotoLibrary xmlMediaPhotoLibrary = new XMLMediaPhotoLibrary();
            // The parser gets the request name, the query, the handler and this activity. The
            // handler's three vectors are read afterwards.
            parser.parse("MediaPhotoLibraryByCat", xmlString, xmlMediaPhotoLibrary, this);
            // Vector.clone gives a shallow copy, so the fields get new Vector objects holding the
            // same media objects. If a handler vector is null, the NullPointerException is caught
            // below and the result is false, but any fields assigned before it keep their new
            // values.
            vectGeneralMediaPhotos = (Vector < GeneralMedia > ) xmlMediaPhotoLibrary.vectGeneralMedia.clone();
            vectLocationMediaPhoto = (Vector < LocationMedia > ) xmlMediaPhotoLibrary.vectLocationMedia.clone();
            vectFanMediaPhoto = (Vector < FansMedia > ) xmlMediaPhotoLibrary.vectFansMedia.clone();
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
 * Mirrors parsingPhotos with the "MediaVideoLibraryByCat" request. It fills only the general and
 * location video vectors.
 */
private boolean parsingVideos(String catName)
{
    boolean result = false;
    if (isInternetOn()) {
        XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);
        String xmlString = "UserId=" + AppUrls.UserId_x + "&LocId=&LastModDate=&catName=" + catName;
        try {
            XMLMediaVideoLibrary xmlMediaVideoLibrary = new XMLMediaVideoLibrary();
            parser.parse("MediaVideoLibraryByCat", xmlString, xmlMediaVideoLibrary, this);
            vectGeneralMediaVideos = (Vector < GeneralMedia > ) xmlMediaVideoLibrary.vectGeneralMedia.clone();
            vectLocationMediaVideos = (Vector < LocationMedia > ) xmlMediaVideoLibrary.vectLocationMedia.clone();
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
 * class which performs following functionality with photos: getting count of the photos,returning item,showing same with images and menu options
 *
 */
public class GeneralPhotosAdapter extends BaseAdapter {

	/**
	 * Holds the same Vector that was passed in, not a copy.
	 */
	private Vector < GeneralMedia > vectGeneralMedia;
	public GeneralPhotosAdapter(Vector < GeneralMedia > vectGeneralMedia) {
        this.vectGeneralMedia = vectGeneralMedia;
    }

	@Override
	public int getCount() {
	    // A null vector counts as zero cells.
	    return vectGeneralMedia != null ? vectGeneralMedia.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, boxed, not the media object. The same holds for every adapter
		// here.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when the grid supplies one and re-binds the image, progress bar, tag and
	 * click listener each time.
	 */
	@Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        GeneralMedia gm = vectGeneralMedia.get(position);
        //grid image cell layout inflated
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);
        }
        //These are the components of xml grid layout
        ImageView imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);
        ProgressBar eventgalleryProgressBar = (ProgressBar) convertView.findViewById(R.id.galleryprogressbar);
        // A non-empty thumbnail path is prefixed with AppUrls.uploadImagePath and fetched at 60 by
        // 60. An empty or null path only hides the progress bar.
        if (gm.ThumbnailPath != null && !gm.ThumbnailPath.equalsIgnoreCase("")) {
            drawableManager.fetchDrawableOnThread(AppUrls.uploadImagePath + gm.ThumbnailPath,
                imageview, 60, 60);
        } else {
            eventgalleryProgressBar.setVisibility(View.GONE);
        }
        //set the tag as a position count
        convertView.setTag("" + position);
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppConstants.setDelay(v);
                // get the selected position and send it to the full photo view activity
                int pos = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(HomeMediaByCategory.this, HomeMediaLocationPhotos.class);
                // The full vector travels through the static AppConstants.vectGeneralMedia as a
                // shallow clone. The intent carries only the index and the type "Gen", and the
                // child is started under the id "HomeMediaLocationPhotos1".
                AppConstants.vectGeneralMedia = (Vector < GeneralMedia > ) vectGeneralMedia.clone();
                intent.putExtra("selectedPos", pos);
                intent.putExtra("type", "Gen");
                ((AnimatedActivity)HomeMediaByCategory.this.getParent()).startChildActivity("HomeMediaLocationPhotos1", intent);
            }
        });
        
        return convertView;
    }
	
}

/**
 * Grid adapter for general videos. Each cell opens the item's MediaItemName in YouTube.
 */
public class GeneralVideosAdapter extends BaseAdapter {
	/**
	 * The empty initial Vector is replaced by the constructor argument.
	 */
	private Vector<GeneralMedia> vectGenVidMedia = new Vector < GeneralMedia >();

  public GeneralVideosAdapter(Vector < GeneralMedia > vectGeneralMedia) {
		this.vectGenVidMedia = vectGeneralMedia;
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
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
	    ivImageView = new ImageView(HomeMediaByCategory.this);
	    
        GeneralMedia gm = vectGenVidMedia.get(position);
        // Always inflates a new cell and ignores convertView, unlike the other adapters.
        convertView = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);
        ImageView imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);
        ProgressBar eventgalleryProgressBar = (ProgressBar) convertView.findViewById(R.id.galleryprogressbar);
        if (gm.ThumbnailPath != null && !gm.ThumbnailPath.equalsIgnoreCase("")) {
            // Unlike the photo adapters, the thumbnail path is used as given, with no upload path
            // prefix.
            drawableManager.fetchDrawableOnThread(gm.ThumbnailPath,
                imageview, 60, 60);
        } else {
            eventgalleryProgressBar.setVisibility(View.GONE);
        }
        
        //set the tag as the video address
        convertView.setTag(vectGenVidMedia.get(position).MediaItemName);
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent videoClient = new Intent(Intent.ACTION_VIEW);
                try {
                    // Launching goes first to the YouTube watch activity; if that class cannot be
                    // found, it retries with the player activity, and a second failure is only
                    // logged.
                    videoClient.setData(Uri.parse(v.getTag().toString()));
                    // With an explicit class name, the intent resolves only to that component, so
                    // ActivityNotFoundException is thrown when it is absent rather than a chooser
                    // being shown.
                    videoClient.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                    startActivityForResult(videoClient, 1);
                } catch (ActivityNotFoundException e) {
                    // fall back to the other YouTube player activity
                    videoClient.setData(Uri.parse(v.getTag().toString()));
                    videoClient.setClassName("com.google.android.youtube", "com.google.android.youtube.PlayerActivity");
                    try {
                        startActivityForResult(videoClient, 1);
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                    }
                };
            }
        });
        
        return convertView;
    }
	
	
}

/**
 * class to perform following functionality for location photos: get count,get and return view,show images, and show in grid layout
 *
 */
public class LocationPhotosAdapter extends BaseAdapter {
    /**
     * Holds the caller's Vector by reference.
     */
    private Vector < LocationMedia > vectLocationMedia;
    public LocationPhotosAdapter(Vector < LocationMedia > vectLocationMedia) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Same binding as the general photo adapter, with the prefixed thumbnail path and the
        // position tag.
        LocationMedia lm = vectLocationMedia.get(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);

        }
        ImageView imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);
        ProgressBar eventgalleryProgressBar = (ProgressBar) convertView.findViewById(R.id.galleryprogressbar);
        if (lm.ThumbnailPath != null && !lm.ThumbnailPath.equalsIgnoreCase("")) {
            drawableManager.fetchDrawableOnThread(AppUrls.uploadImagePath + lm.ThumbnailPath,
                imageview, 60, 60);
        } else {
            eventgalleryProgressBar.setVisibility(View.GONE);
        }
        
        //set the tag as a position count
        convertView.setTag("" + position);
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // get the selected position and send it to the full photo view activity
                int pos = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(HomeMediaByCategory.this, HomeMediaLocationPhotos.class);
                // Passes the list through AppConstants.vectLocationMedia with type "Loc" under the
                // child id "HomeMediaLocationPhotos". Unlike the general adapter, it does not call
                // setDelay first.
                AppConstants.vectLocationMedia = (Vector < LocationMedia > ) vectLocationMedia.clone();
                intent.putExtra("selectedPos", pos);
                intent.putExtra("type", "Loc");
                ((AnimatedActivity)HomeMediaByCategory.this.getParent()).startChildActivity("HomeMediaLocationPhotos", intent);
            }
        });
        return convertView;
    }
    
}

/**
 * Grid adapter for location videos. It recycles convertView, unlike GeneralVideosAdapter, and
 * otherwise launches videos the same way.
 */
public class LocationVideosAdapter extends BaseAdapter {
    private Vector<LocationMedia> vectLocationMedia; 
    
    public LocationVideosAdapter(Vector < LocationMedia > vectLocationMedia) {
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
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ivImageView = new ImageView(HomeMediaByCategory.this);
        LocationMedia lm = vectLocationMedia.get(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);
        }
        ImageView imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);
        ProgressBar eventgalleryProgressBar = (ProgressBar) convertView.findViewById(R.id.galleryprogressbar);
        if (lm.ThumbnailPath != null && !lm.ThumbnailPath.equalsIgnoreCase("")) {
            // The thumbnail path is used without the upload prefix, as in the general video
            // adapter.
            drawableManager.fetchDrawableOnThread(lm.ThumbnailPath,
                imageview, 60, 60);
        } else {
            eventgalleryProgressBar.setVisibility(View.GONE);
        }
        
        //set the tag as the video address
        convertView.setTag(vectLocationMedia.get(position).MediaItemName);
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent videoClient = new Intent(Intent.ACTION_VIEW);
                try {
                    videoClient.setData(Uri.parse(v.getTag().toString()));
                    videoClient.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                    startActivityForResult(videoClient, 1);
                } catch (ActivityNotFoundException e) {
                    // fall back to the other YouTube player activity
                    videoClient.setData(Uri.parse(v.getTag().toString()));
                    videoClient.setClassName("com.google.android.youtube", "com.google.android.youtube.PlayerActivity");
                    try {
                        startActivityForResult(videoClient, 1);
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                    }
                };
            }
        });
        return convertView;
    }    
}

/**
 * Called from the worker thread before each parse.
 */
public final boolean isInternetOn()
{
    ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    
    // Reports a network when either mobile or Wi-Fi is CONNECTED or CONNECTING. For example, Wi-Fi
    // DISCONNECTED with mobile CONNECTING gives true.
    if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED ||
        AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING ||
        AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING ||
        AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED) {
        return true;
    } else if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED ||
        AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED) {
        return false;
    }
    return false;
}

/**
 * Grid adapter for fan photos, used only when both the general and the location photo vectors are
 * empty.
 */
public class FansMediaPhotosAdapter extends BaseAdapter {

    private Vector<FansMedia> vectFansMedia;

    public FansMediaPhotosAdapter(Vector < FansMedia > vectFansMedia) {
        this.vectFansMedia = vectFansMedia;
    }

    @Override
    public int getCount() {
        return vectFansMedia != null ? vectFansMedia.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Same binding as the other photo adapters: a prefixed thumbnail fetched at 60 by 60 and a
        // position tag.
        FansMedia fm = vectFansMedia.get(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.gridview_imagecell, null);

        }
        ImageView imageview = (ImageView) convertView.findViewById(R.id.ivGridImage);
        ProgressBar eventgalleryProgressBar = (ProgressBar) convertView.findViewById(R.id.galleryprogressbar);
        if (fm.ThumbnailPath != null && !fm.ThumbnailPath.equalsIgnoreCase("")) {
            drawableManager.fetchDrawableOnThread(AppUrls.uploadImagePath + fm.ThumbnailPath,
                imageview, 60, 60);
        } else {
            eventgalleryProgressBar.setVisibility(View.GONE);
        }
        //set the tag as a position count
        convertView.setTag("" + position);
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // get the selected position and send it to the full photo view activity
                int pos = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(HomeMediaByCategory.this, HomeMediaLocationPhotos.class);
                // Passes the list through AppConstants.vectFanMedia with type "Fan" under the
                // child id "HomeMediaLocationPhotos".
                AppConstants.vectFanMedia = (Vector < FansMedia > ) vectFansMedia.clone();
                intent.putExtra("selectedPos", pos);
                intent.putExtra("type", "Fan");
                ((AnimatedActivity)HomeMediaByCategory.this.getParent()).startChildActivity("HomeMediaLocationPhotos", intent);
            }
        });
        
        return convertView;
    }

}
}
