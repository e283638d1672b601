/*
 * Shows the shared AppConstants.vectGeneralMedia list as a gallery of 320x480 images in the screen
 * body. Initialize inflates the gallery layout, hides both header buttons and attaches
 * ImageAdapter. Its getView builds each cell and hands the image download to a DrawableManager,
 * which fills the ImageView on its own thread.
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

public class HomeMediaMenuItemVideos extends Base{

	
	private DrawableManager objDrawableManager;
	private LinearLayout llBody,llGallery;
	
	@Override
	public void Initialize() {
	
		drawableManager = new DrawableManager(HomeMediaMenuItemVideos.this);
		getBackgroundImage("Media", 1);
		llBody = (LinearLayout)findViewById(R.id.llBody);
		llGallery = (LinearLayout)getLayoutInflater().inflate(R.layout.home_media_photos, null);
		
		
		
		btnLeft.setVisibility(View.GONE);
		btnRight.setVisibility(View.GONE);
		// ImageAdapter reads this field for every fetch, so it must be set before the adapter
		// draws any cell.
		objDrawableManager = new DrawableManager(HomeMediaMenuItemVideos.this);
		Gallery gallery=(Gallery) llGallery.findViewById(R.id.gallery);
		gallery.setAdapter(new ImageAdapter(AppConstants.vectGeneralMedia));
		llBody.addView(llGallery);
		
		
	}
	
	
	
	public class ImageAdapter extends BaseAdapter 
	{
	
		Vector<GeneralMedia> vecGenMedia;
		
		  public ImageAdapter(Vector<GeneralMedia> vecGenMedia) 
		  {
		  this.vecGenMedia=vecGenMedia;
		  }

		  public int getCount() {
			  // A null list counts as empty, so the gallery shows no cells instead of failing.
			  return vecGenMedia!=null?vecGenMedia.size():0;
			  }

		  public Object getItem(int position) {
		   // Item and id are both just the position; callers get no GeneralMedia object back from
		   // the adapter.
		   return position;
		  }

		  public long getItemId(int position) {
		   return position;
		  }

		  public View getView(int position, View convertView, ViewGroup parent) {
		  View view=getLayoutInflater().inflate(R.layout.galleryview, null);
		  ImageView imageview=(ImageView) view.findViewById(R.id.imageview);
		  ProgressBar eventgalleryProgressBar=(ProgressBar)view.findViewById(R.id.galleryprogressbar);
		  
		  
		  // Only a non-empty item name is fetched, from AppUrls.uploadImagePath plus the name;
		  // otherwise the spinner is hidden and the cell stays blank.
		  if(vecGenMedia.get(position).MediaItemName!=null 
				  && !vecGenMedia.get(position).MediaItemName.equalsIgnoreCase(""))
		  {
			  objDrawableManager.fetchDrawableOnThread(AppUrls.uploadImagePath+
				 		vecGenMedia.get(position).MediaItemName,imageview, 320, 480);
		  }
		  else
		  {
			  eventgalleryProgressBar.setVisibility(View.GONE);
		  }
		  
		  view.setLayoutParams(new  Gallery.LayoutParams(320, 480));
		  imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		   return view;
		  }  
		}

}
