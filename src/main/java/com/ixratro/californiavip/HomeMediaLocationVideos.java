/*
 * Shows the shared AppConstants.vectGeneralMedia list as a gallery of fixed 320 by 480 image
 * cells, reusing the home_media_photos layout. Initialize hides both header buttons, sets an
 * adapter over that vector and adds the inflated layout to llBody. Each cell fetches its image
 * through objDrawableManager only when the item has a non-null, non-empty name.
 */
package com.ixratro.californiavip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.GeneralMedia;

import java.util.Vector;

public class HomeMediaLocationVideos extends Base
{	
	/**
	 * llBody is assigned from findViewById in Initialize before the gallery layout is added to it.
	 */
	private LinearLayout llBody,llGallery;
	private DrawableManager objDrawableManager;
	@Override
	public void Initialize() 
	{
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Media", 1);
		llBody = (LinearLayout) findViewById(R.id.llBody);
		llGallery = (LinearLayout) getLayoutInflater().inflate(R.layout.home_media_photos, null);
		btnLeft.setVisibility(View.GONE);
		btnRight.setVisibility(View.GONE);
		objDrawableManager = new DrawableManager(this);
		Gallery gallery = (Gallery) llGallery.findViewById(R.id.gallery);
		gallery.setAdapter(new ImageAdapter(AppConstants.vectGeneralMedia));
		llBody.addView(llGallery);
	}
	public class ImageAdapter extends BaseAdapter 
	{
		Vector<GeneralMedia> vecGenMedia;
		public ImageAdapter(Vector<GeneralMedia> vecGenMedia)
		{
			this.vecGenMedia = vecGenMedia;
		}
		
		public int getCount() {
			
				return (vecGenMedia != null) ? vecGenMedia.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View view = getLayoutInflater().inflate(R.layout.galleryview, null);
			
			ImageView imageview = (ImageView) view.findViewById(R.id.imageview);
			ProgressBar eventgalleryProgressBar = (ProgressBar) view.findViewById(R.id.galleryprogressbar);
			
			// A null or empty name skips the fetch and hides the spinner, leaving the cell without
			// an image.
			if(vecGenMedia.get(position).MediaItemName != null && !vecGenMedia.get(position).MediaItemName.equalsIgnoreCase(""))
			{
				objDrawableManager.fetchDrawableOnThread(AppUrls.uploadImagePath+vecGenMedia.get(position).MediaItemName, imageview,320,480);
			}
			else
				eventgalleryProgressBar.setVisibility(View.GONE);
			// Every cell is forced to 320 by 480 with FIT_XY, matching the size passed to the
			// fetch, so images stretch to fill the cell whatever their aspect ratio.
			view.setLayoutParams(new Gallery.LayoutParams(320, 480));
			imageview.setScaleType(ImageView.ScaleType.FIT_XY);
			return view;
		}

	}
}
