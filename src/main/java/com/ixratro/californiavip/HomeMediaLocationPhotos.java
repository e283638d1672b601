/*
 * Shows a full-screen, swipeable gallery of one of three shared media lists, with a title and
 * description for the image in view. The intent's type extra picks the list, compared
 * case-insensitively: "Gen" uses AppConstants.vectGeneralMedia, "Fan" uses vectFanMedia, and any
 * other value uses vectLocationMedia. getImageDetails makes the same choice, so adapter positions
 * and detail lookups index the same vector. The FriendlyGallery reports each newly viewed position
 * through selectedViewPosition, which refreshes the details and collapses the info panel; two
 * icons open and close that panel.
 */
package com.ixratro.californiavip;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.controls.FoodItemChangeListener;
import com.ixratro.controls.FriendlyGallery;
import com.ixratro.objects.FansMedia;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;

import java.util.Vector;

public class HomeMediaLocationPhotos extends Base implements FoodItemChangeListener
{	
	private LinearLayout llGallery;
	private TextView tvImageTitle,tvItemDescription;
	private ImageView ivOpenInfoView,ivCloseInfoView;
	private LinearLayout llInfoIcon,llMediaHeder,llMediaFooter;
	private FriendlyGallery gallery;
	private ImageAdapter imageAdapter;
	private ImageAdapterFan imageAdapterFan;
	private ImageAdapterGen imageAdapterGen;
	/**
	 * Index of the image shown first, read from the selectedPos extra.
	 */
	private int selectedPos;
	/**
	 * Selects which shared vector the adapter and getImageDetails read. It is set only in
	 * Initialize, so the two choices stay in step.
	 */
	private String type;
	@Override
	public void Initialize() 
	{
		drawableManager = new DrawableManager(this);
		llBodymain.setBackgroundColor(Color.parseColor("#000000"));
		selectedPos = getIntent().getExtras().getInt("selectedPos");
		type  = getIntent().getExtras().getString("type");
		// llBody is looked up here, and llGallery is added to it only after the adapter is set.
		llBody = (LinearLayout) findViewById(R.id.llBody);
		llGallery = (LinearLayout) getLayoutInflater().inflate(R.layout.home_media_photos, null);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.edtbuttonn);
		btnLeft.setText("Back");
		btnLeft.setTextColor(Color.WHITE);
		tvTitle.setText("Media");
		tvSubTitle.setText("Images");
		btnLeft.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				((AnimatedActivity)getParent()).finishChildActivity(null);
			}
		});
		llInfoIcon = (LinearLayout)llGallery.findViewById(R.id.llInfoIcon);
		llMediaHeder = (LinearLayout)llGallery.findViewById(R.id.llMediaHeder);
		tvImageTitle = (TextView)llGallery.findViewById(R.id.tvImageTitle);
		tvItemDescription = (TextView)llGallery.findViewById(R.id.tvItemDescription);
		ivOpenInfoView = (ImageView)llGallery.findViewById(R.id.ivOpenInfoView);
		llMediaFooter = (LinearLayout)llGallery.findViewById(R.id.llMediaFooter);
		ivCloseInfoView = (ImageView)llGallery.findViewById(R.id.ivCloseInfoView);
		
		ivOpenInfoView.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				getVisible();
				
			}
		});
		ivCloseInfoView.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				getGone();
				
			}
		});
		btnRight.setVisibility(View.GONE);
		
		
		gallery = (FriendlyGallery) llGallery.findViewById(R.id.gallery);
		//Set up gallery details
		if(type.equalsIgnoreCase("Gen"))
		{
			imageAdapterGen = new ImageAdapterGen(AppConstants.vectGeneralMedia);
			gallery.setAdapter(imageAdapterGen);
		}
		else if(type.equalsIgnoreCase("Fan"))
		{
			imageAdapterFan = new ImageAdapterFan(AppConstants.vectFanMedia);
			gallery.setAdapter(imageAdapterFan);
		}
		else
		{
			imageAdapter = new ImageAdapter(AppConstants.vectLocationMedia);
			gallery.setAdapter(imageAdapter);
		}
		llBody.addView(llGallery);
		// Details for the starting image are filled directly, not through selectedViewPosition,
		// because the listener is attached only afterwards.
		gallery.setSelection(selectedPos);
		getImageDetails(selectedPos);
		gallery.setListener(this);
		
	}
	@Override
	public void selectedViewPosition(int position) 
	{
		// Each change of image also collapses the info panel back to its icon.
		getImageDetails(position);
		getGone();
	}
	//Show title and description of the viewed image
	private void getImageDetails(int position)
	{
		// The position must be valid for the vector that type selects, and Description must be
		// non-null. An empty description is hidden with INVISIBLE, which keeps its space in the
		// layout, unlike GONE.
		if(type.equalsIgnoreCase("Gen"))
		{
			tvImageTitle.setText(AppConstants.vectGeneralMedia.get(position).Name);
			if(!AppConstants.vectGeneralMedia.get(position).Description.equalsIgnoreCase(""))
			{
				tvItemDescription.setText(AppConstants.vectGeneralMedia.get(position).Description);
				tvItemDescription.setVisibility(View.VISIBLE);
			}
			else
				tvItemDescription.setVisibility(View.INVISIBLE);
		}
		else if(type.equalsIgnoreCase("Fan"))
		{
			tvImageTitle.setText(AppConstants.vectFanMedia.get(position).FanName);
			if(!AppConstants.vectFanMedia.get(position).Description.equalsIgnoreCase(""))
			{
				tvItemDescription.setText(AppConstants.vectFanMedia.get(position).Description);
				tvItemDescription.setVisibility(View.VISIBLE);
			}
			else
				tvItemDescription.setVisibility(View.INVISIBLE);
		}
		else
		{
			tvImageTitle.setText(AppConstants.vectLocationMedia.get(position).LocItemName);
			if(!AppConstants.vectLocationMedia.get(position).Description.equalsIgnoreCase(""))
			{
				tvItemDescription.setText(AppConstants.vectLocationMedia.get(position).Description);
				tvItemDescription.setVisibility(View.VISIBLE);
			}
			else
				tvItemDescription.setVisibility(View.INVISIBLE);
		}
	}
	//Set Visible of image Info Layout
	private void getVisible()
	{
		// getVisible and getGone toggle the same three views in opposite directions, so either the
		// icon or the header and footer are showing.
		llInfoIcon.setVisibility(View.GONE);
		llMediaHeder.setVisibility(View.VISIBLE);
		llMediaFooter.setVisibility(View.VISIBLE);
	}
	//Set Gone of image Info Layout
	private void getGone()
	{
		llInfoIcon.setVisibility(View.VISIBLE);
		llMediaHeder.setVisibility(View.GONE);
		llMediaFooter.setVisibility(View.GONE);
	}
	/**
	 * getView inflates a new cell on every call without reusing convertView, then hands the image
	 * URL to drawableManager.
	 */
	public class ImageAdapter extends BaseAdapter 
	{
		/**
		 * The constructor replaces this empty vector with its argument, which may be null;
		 * getCount then returns 0.
		 */
		Vector<LocationMedia> vecLocMedia = new Vector<LocationMedia>();
		public ImageAdapter(Vector<LocationMedia> vecLocMedia)
		{
			this.vecLocMedia = vecLocMedia;
			
		}
		
		public int getCount() {
			return (vecLocMedia != null) ? vecLocMedia.size() :0;
		}

		public Object getItem(int position) {
			// Returns the position, not the media item.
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
			
			// An empty name skips the fetch and hides the cell's spinner. A null name throws here.
			if(!vecLocMedia.get(position).MediaItemName.equalsIgnoreCase(""))
			{
				// When DEVICE_WIDTH is above 480, the full image is requested from
				// uploadImagePath. At 480 or below, the crop path is used with the screen size
				// appended; for example, 320 by 480 gives uploadImagePathCropp + name +
				// "&w=320&h=480&type=4". The == 480 and else branches build the same URL.
				if(AppConstants.DEVICE_WIDTH > 480)
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePath+vecLocMedia.get(position).MediaItemName, imageview, 0, 0);
				else if(AppConstants.DEVICE_WIDTH == 480)
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePathCropp+vecLocMedia.get(position).MediaItemName+"&w="+AppConstants.DEVICE_WIDTH+"&h="+AppConstants.DEVICE_HEIGHT + "&type=4", imageview, 0, 0);
				else
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePathCropp+vecLocMedia.get(position).MediaItemName+"&w="+AppConstants.DEVICE_WIDTH+"&h="+AppConstants.DEVICE_HEIGHT + "&type=4", imageview, 0, 0);
			}
			else
				eventgalleryProgressBar.setVisibility(View.GONE);
			return view;
		}

	}
	/**
	 * Same flow as ImageAdapter, but it reads FanImgName from FansMedia.
	 */
	public class ImageAdapterFan extends BaseAdapter 
	{
		Vector<FansMedia> vecFansMedia = new Vector<FansMedia>();
		public ImageAdapterFan(Vector<FansMedia> vecFansMedia)
		{
			this.vecFansMedia = vecFansMedia;
			
		}
		
		public int getCount() {
			return (vecFansMedia != null) ? vecFansMedia.size() : 0;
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
			if(!vecFansMedia.get(position).FanImgName.equalsIgnoreCase(""))
			{
				if(AppConstants.DEVICE_WIDTH > 480)
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePath+vecFansMedia.get(position).FanImgName, imageview, 0, 0);
				else if(AppConstants.DEVICE_WIDTH == 480)
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePathCropp+vecFansMedia.get(position).FanImgName+"&w="+AppConstants.DEVICE_WIDTH+"&h="+AppConstants.DEVICE_HEIGHT + "&type=4", imageview, 0, 0);
				else
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePathCropp+vecFansMedia.get(position).FanImgName+"&w="+AppConstants.DEVICE_WIDTH+"&h="+AppConstants.DEVICE_HEIGHT + "&type=4", imageview, 0, 0);
			}
			else
				eventgalleryProgressBar.setVisibility(View.GONE);
			return view;
		}

	}
	/**
	 * Same flow as ImageAdapter for GeneralMedia, keyed by MediaItemName.
	 */
	public class ImageAdapterGen extends BaseAdapter 
	{
		Vector<GeneralMedia> vecGeneralMedia = new Vector<GeneralMedia>();
		public ImageAdapterGen(Vector<GeneralMedia> vecGeneralMedia)
		{
			this.vecGeneralMedia = vecGeneralMedia;
			
		}
		
		public int getCount() {
			return (vecGeneralMedia != null) ? vecGeneralMedia.size() : 0;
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
			if(!vecGeneralMedia.get(position).MediaItemName.equalsIgnoreCase(""))
			{
				if(AppConstants.DEVICE_WIDTH > 480)
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePath+vecGeneralMedia.get(position).MediaItemName, imageview, 0, 0);
				else if(AppConstants.DEVICE_WIDTH == 480)
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePathCropp+vecGeneralMedia.get(position).MediaItemName+"&w="+AppConstants.DEVICE_WIDTH+"&h="+AppConstants.DEVICE_HEIGHT + "&type=4", imageview, 0, 0);
				else
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePathCropp+vecGeneralMedia.get(position).MediaItemName+"&w="+ AppConstants.DEVICE_WIDTH +"&h="+AppConstants.DEVICE_HEIGHT + "&type=4", imageview, 0, 0);
			}
			else
				eventgalleryProgressBar.setVisibility(View.GONE);
			return view;
		}

	}
}
