/*
 * Shows a gallery of photos for one food item, with arrow buttons to step left and right. The item
 * comes from the launching intent's extras under "selectedFoodItem". Initialize builds the layout,
 * then a worker thread runs parsingForItemImages, which fills the shared
 * AppConstants.vectFoodItemImages. Back on the UI thread, that vector is handed to ImageAdapter
 * and arrowfunction wires the arrows. The gallery callback selectedViewPosition and both arrow
 * handlers share selectedpos, bounded by the size of that shared vector. A "Loading..." dialog is
 * shown on the parent activity and dismissed once the images are in place.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.FoodItemsManager;
import com.ixratro.businesslayer.xmlparsers.XMLFoodItemMoreImages;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.controls.FoodItemChangeListener;
import com.ixratro.controls.FoodItemGallery;
import com.ixratro.objects.FoodItemImages;
import com.ixratro.objects.FoodItems;
import com.ixratro.utilities.xmlparsers.ParserManager;
import com.ixratro.utilities.xmlparsers.XMLParser;

import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;

public class FoodItemPhotosActivity extends Base implements FoodItemChangeListener
{
	private LinearLayout llGallery;
	private FoodItemGallery itemsGallery;
	private TextView tvItemName;
	private ImageAdapter imageAdapter;
	private LinearLayout llArrowTitlebar;
	private Button btnLeftArrow;
	private Button btnRightArrow;
	private ProgressDialog prog_img;
	private FoodItems selectedFoodItemObj;
	/**
	 * Index of the image now shown; the arrow handlers keep it within 0..size-1, and it starts at
	 * 0 so the first image is selected after loading.
	 */
	private int selectedpos = 0;
	/**
	 * Empty list given to the adapter at creation, so getCount returns 0 until the load finishes
	 * and refreshListView swaps in the shared vector.
	 */
	private Vector<FoodItemImages> vectFoodItemMoreImages1 = new Vector<FoodItemImages>();
	@Override
	public void Initialize()
	{
		drawableManager = new DrawableManager(FoodItemPhotosActivity.this);                	
		llBodymain.setBackgroundColor(Color.parseColor("#000000"));		

		new FoodItemsManager();

		Bundle bundles = getIntent().getExtras();

		if (bundles != null) 
		{
			// Stays null when there are no extras, but ItemName and ItemId are read from it below
			// without a check, so the activity needs this extra to be present.
			selectedFoodItemObj = (FoodItems)getIntent().getExtras().get("selectedFoodItem");	
		}		
		llGallery = new LinearLayout(FoodItemPhotosActivity.this);
		llGallery = (LinearLayout) inflater.inflate(R.layout.fooditem_photos,null);
		llBody.addView(llGallery, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));		

		llArrowTitlebar = (LinearLayout) llGallery.findViewById(R.id.llArrowTitlebar);	
		llArrowTitlebar.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));

		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.edtbuttonn);
		btnLeft.setText("Close");
		btnLeft.setTextColor(Color.WHITE);
		tvSubTitle.setText("Menu Image");

		btnLeft.setOnClickListener(new View.OnClickListener() 
		{
			
				public void onClick(View v) 
				{
					finish();
				
				}
			}
		);

		btnRight.setVisibility(View.GONE);	
		tvTitle.setVisibility(View.VISIBLE);
		tvSubTitle.setVisibility(View.GONE);
		tvTitle.setText("Menu Image");

		itemsGallery = (FoodItemGallery) llGallery.findViewById(R.id.itemsGallery);
		tvItemName = (TextView) llGallery.findViewById(R.id.tvItemName);
		tvItemName.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		tvItemName.setText(selectedFoodItemObj.ItemName);
		AppConstants.getFontStyle(tvItemName);

		imageAdapter = new ImageAdapter(vectFoodItemMoreImages1);
		itemsGallery.setAdapter(imageAdapter);
		itemsGallery.setListener(this);

		btnLeftArrow = (Button)findViewById(R.id.btnLeftArrow);
		btnRightArrow = (Button)findViewById(R.id.btnRightArrow);

		// Closes a dialog left over from an earlier Initialize before a new one is shown.
		if(prog_img != null && prog_img.isShowing())
		{
			prog_img.dismiss();
		}

		// The dialog is attached to the parent activity; if showing it throws, the exception is
		// swallowed and prog_img may stay null, which is why every dismiss is guarded by a null
		// check.
		try{
			prog_img = ProgressDialog.show(FoodItemPhotosActivity.this.getParent(), "", "Loading...");
		} catch (Exception e){}

		new Thread(new Runnable() 
		{				
			public void run() 
			{
				// The network request and parse run here, off the UI thread; the result lands in
				// AppConstants.vectFoodItemImages.
				parsingForItemImages(selectedFoodItemObj.ItemId,selectedFoodItemObj.ItemImageName);

				// View changes must happen on the UI thread, so the refresh is posted back there.
				FoodItemPhotosActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						// From here the adapter holds the shared vector itself, not a copy of it.
						imageAdapter.refreshListView(AppConstants.vectFoodItemImages);
						// Selection and arrows are set up only when at least one image came back;
						// with none, the title bar with the arrows is not made visible here.
						if(AppConstants.vectFoodItemImages.size() > 0)
						{
							llArrowTitlebar.setVisibility(View.VISIBLE);						
							itemsGallery.setSelection(selectedpos);
							arrowfunction();
						}
						if(prog_img != null && prog_img.isShowing())				
						{				
							prog_img.dismiss();
						}
					}						
				});
			}
		}).start();
	}

	/**
	 * Called through FoodItemChangeListener when the gallery's shown item changes, keeping
	 * selectedpos in step with swipes. With 3 images, pos 0 hides the left arrow and shows the
	 * right, pos 2 does the reverse, and pos 1 shows both.
	 */
	public void selectedViewPosition(int pos) 
	{
		selectedpos = pos;

		if(selectedpos > 0)		
			btnLeftArrow.setVisibility(View.VISIBLE);
		else		
			btnLeftArrow.setVisibility(View.INVISIBLE);

		if(selectedpos < AppConstants.vectFoodItemImages.size()-1)		
			btnRightArrow.setVisibility(View.VISIBLE);
		else		
			btnRightArrow.setVisibility(View.INVISIBLE);			
	}

	/**
	 * getItem and getItemId both return the position, not the image object.
	 */
	public class ImageAdapter extends BaseAdapter
	{
		Vector<FoodItemImages> vectFoodItemMoreImages = new Vector<FoodItemImages>();
		public ImageAdapter(Vector<FoodItemImages> vectFoodItemMoreImages)
		{
			this.vectFoodItemMoreImages = vectFoodItemMoreImages;
		}

		public int getCount() {
			return vectFoodItemMoreImages != null ? this.vectFoodItemMoreImages.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			// A fresh view is inflated on every call; convertView is not reused.
			View view = inflater.inflate(R.layout.galleryview, null);	
			ImageView imageview = (ImageView)view.findViewById(R.id.imageview);
			ProgressBar eventgalleryProgressBar = (ProgressBar) view.findViewById(R.id.galleryprogressbar);				

			// An empty ImageString starts no fetch and just hides the spinner.
			if(!vectFoodItemMoreImages.get(position).ImageString.equalsIgnoreCase(""))
			{
				// Screens wider than 480 pixels load the full upload path. Others use the crop
				// path with the screen size in the query: width 480 and height 800 give
				// "...name&w=480&h=800&type=4".
				if ((AppConstants.DEVICE_WIDTH > 480))
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePath + vectFoodItemMoreImages.get(position).ImageString, imageview, 0,0);
				else
					drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePathCropp + vectFoodItemMoreImages.get(position).ImageString+"&w="+AppConstants.DEVICE_WIDTH+"&h="+AppConstants.DEVICE_HEIGHT+"&type=4", imageview, 0,0);
			}
			else
			{
				eventgalleryProgressBar.setVisibility(View.GONE);
			}


			return view;
		}

		/**
		 * Replaces the backing list and tells the gallery to redraw.
		 */
		public void refreshListView(Vector<FoodItemImages> vector)
		{
			this.vectFoodItemMoreImages = vector;
			notifyDataSetChanged();
		}
	}

	/**
	 * Runs on the worker thread. If the server's list is non-empty, it replaces the shared vector.
	 * Otherwise the vector holds a single fallback built from the item's own image name.
	 */
	private void parsingForItemImages(String ItemId,String ItemImgePaths)
	{
		XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);

		String xmlString = "UserId="+ AppUrls.UserId_x +"&"+"FoodItemId="+ItemId;

		// If parse throws, the catch blocks only print the trace, the vector stays empty and the
		// gallery shows nothing.
		AppConstants.vectFoodItemImages.clear();

		try {	
			XMLFoodItemMoreImages xmlFoodItemMoreImages = new XMLFoodItemMoreImages();

			parser.parse("FoodItemMoreImages", xmlString,xmlFoodItemMoreImages,FoodItemPhotosActivity.this);			

			FoodItemImages objFoodItemImages = new FoodItemImages();
			objFoodItemImages.ItemId  = ItemId;
			// Every "Small" in the name becomes "Larg", so "burger_Small.jpg" turns into
			// "burger_Larg.jpg".
			objFoodItemImages.ImageString = ItemImgePaths.replace("Small", "Larg");

			AppConstants.vectFoodItemImages.clear();
			AppConstants.vectFoodItemImages.addElement(objFoodItemImages);

			// Reads the static list on XMLFoodItemMoreImages as left by the parse call above.
			if(XMLFoodItemMoreImages.vectFoodItemImages.size() > 0)
					AppConstants.vectFoodItemImages.clear();
					
			for(int i=0; i<XMLFoodItemMoreImages.vectFoodItemImages.size(); i++)
			{						
				AppConstants.vectFoodItemImages.addElement(XMLFoodItemMoreImages.vectFoodItemImages.get(i));
			}			

		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}	
	}

	/**
	 * Sets the arrow click handlers and their starting visibility from the current selectedpos;
	 * called after each load.
	 */
	private void arrowfunction()
	{
		btnLeftArrow.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View arg0) 
			{


				// Stepping from index 1 to 0 hides the left arrow, since nothing lies before the
				// first image.
				if((selectedpos-1) == 0)
					btnLeftArrow.setVisibility(View.INVISIBLE);			

				// The bounds check stops the index going below 0; selectedpos is decremented and
				// selected in one expression.
				if(AppConstants.vectFoodItemImages.size() > (selectedpos-1) && (selectedpos-1) >= 0)
					itemsGallery.setSelection(selectedpos = selectedpos-1);

				// After any move left there is an image to the right, so with more than one image
				// the right arrow is shown.
				if(AppConstants.vectFoodItemImages.size() > 1)
					btnRightArrow.setVisibility(View.VISIBLE);
			}
		});

		if(selectedpos > 0)		
			btnLeftArrow.setVisibility(View.VISIBLE);
		else	
			btnLeftArrow.setVisibility(View.INVISIBLE);

		btnRightArrow.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View arg0) 
			{

				// Moves only if a next index exists. With 3 images, selectedpos 1 becomes 2, and
				// the check below then hides the right arrow because 2 >= 2.
				if((selectedpos+1) <= AppConstants.vectFoodItemImages.size()-1)
				{
					itemsGallery.setSelection(selectedpos = selectedpos+1);
					btnLeftArrow.setVisibility(View.VISIBLE);
				}


				if(selectedpos >= AppConstants.vectFoodItemImages.size()-1)				
					btnRightArrow.setVisibility(View.INVISIBLE);				
			}
		});

		// With a single image, 0 < 0 is false, so the right arrow starts hidden.
		if(selectedpos < AppConstants.vectFoodItemImages.size()-1)		
			btnRightArrow.setVisibility(View.VISIBLE);
		else		
			btnRightArrow.setVisibility(View.INVISIBLE);
	}
}
