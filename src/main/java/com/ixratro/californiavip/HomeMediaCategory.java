/*
 * Lists the media categories for the current user's business and opens a category's media when its
 * row is tapped. Initialize builds the header and an empty container, shows a progress dialog,
 * then starts a worker thread that calls parsing to fetch the categories into the shared
 * AppConstants.vectMediaCategories. Back on the UI thread, listItemsShow creates the list and its
 * adapter, refreshListView points the adapter at that shared vector, and the dialog is dismissed.
 * A failed fetch also queues an alert whose OK button closes this child screen through the
 * AnimatedActivity parent.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.xmlparsers.XMLFetchMediaCategories;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.MediaCategory;
import com.ixratro.utilities.xmlparsers.ParserManager;
import com.ixratro.utilities.xmlparsers.XMLParser;

import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;

public class HomeMediaCategory extends Base
{
	private LinearLayout llMediaCategory;
	private ListView lvFoodItems;
	private HomeMediaCategoryListAdapter homeMediaCategoryListAdapter;
	/**
	 * The isShowing checks make sure an earlier dialog is dismissed before a new one is shown, so
	 * only one is up at a time.
	 */
	private ProgressDialog prog_img;
	private TextView tvTitle;

	@Override
	public void Initialize()
	{
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Media", 1);
		llMediaCategory = new LinearLayout(this);
		// -1 is MATCH_PARENT for both width and height, so the category container fills the body.
		llBody.addView(llMediaCategory, new LinearLayout.LayoutParams(-1, -1));
		new DrawableManager(this);
		// 8 is View.GONE and 0 is View.VISIBLE, so the right button is hidden and the left one
		// becomes a home button.
		btnRight.setVisibility(8);
		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setVisibility(0);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(AppConstants.objUserInfo.BusinessName);
		
		btnLeft.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{	
				((AnimatedActivity)getParent()).finishChildActivity(null);
			}
		});
		
		if(prog_img != null && prog_img.isShowing())
			prog_img.dismiss();
		
		prog_img = ProgressDialog.show(getParent(), "", "Loading...");
		// The fetch runs off the UI thread, and every view change it triggers is posted back with
		// runOnUiThread.
		new Thread()
		{
			public void run()
			{
				if (!parsing()) 
				{
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							final AlertDialog alertDialog = new AlertDialog.Builder(getParent()).create();
							alertDialog.setTitle("Unable to Sync.");
							alertDialog.setMessage("Unable to sync App and collect recent changes to the App");
							alertDialog.setButton("OK", new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									alertDialog.dismiss(); 
									((AnimatedActivity)getParent()).finishChildActivity(null);
								}
							});
							alertDialog.show();
						}
					});
				}
				// This is posted whether or not parsing succeeded. After a failure the list shows
				// whatever AppConstants.vectMediaCategories held before, or no rows if it is null.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						listItemsShow();
						homeMediaCategoryListAdapter.refreshListView(AppConstants.vectMediaCategories);
						
						if(prog_img != null && prog_img.isShowing())
							prog_img.dismiss();
					}
				});
			};
		}.start();
		
	}
	
	/**
	 * Builds a ListView with no dividers, scrollbar or selector highlight and adds it to the
	 * container. The adapter starts with a null vector, so getCount is 0 until refreshListView
	 * supplies data.
	 */
	private void listItemsShow()
	{
		lvFoodItems = new ListView(this);
		lvFoodItems.setPadding(0, 0, 0, 0);
		lvFoodItems.setDivider(null);
		lvFoodItems.setDividerHeight(0);
		lvFoodItems.setCacheColorHint(Color.TRANSPARENT);
		lvFoodItems.setFadingEdgeLength(0);
		lvFoodItems.setVerticalScrollBarEnabled(false);
		lvFoodItems.setSmoothScrollbarEnabled(true);
		lvFoodItems.setScrollingCacheEnabled(false);
		lvFoodItems.setSelector(R.drawable.transparent);
		llMediaCategory.addView(lvFoodItems, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		
		homeMediaCategoryListAdapter=new HomeMediaCategoryListAdapter(null);
		lvFoodItems.setAdapter(homeMediaCategoryListAdapter);
	}
	
	private class HomeMediaCategoryListAdapter extends BaseAdapter
	{
		private Vector<MediaCategory> vecMediaCategory;
	
		public HomeMediaCategoryListAdapter(Vector<MediaCategory> vecMediaCategory)
		{
			this.vecMediaCategory = vecMediaCategory;
		}
		
		@Override
		public int getCount()
		{
			return (vecMediaCategory != null) ? vecMediaCategory.size():0;
		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position, not the category; the click handler reads the category from
			// the row's tag instead.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			final MediaCategory mediaCategory = vecMediaCategory.get(position);

			// Recycled rows are reused, so the text, colors and listener below are set again on
			// every call.
			if(v == null)
				v = inflater.inflate(R.layout.media_category_cell, null);
			
			TextView tvCategoryName = (TextView)v.findViewById(R.id.tvCategoryName);
			View lineSeperator = v.findViewById(R.id.lineSeperator);
			// Color.parseColor throws IllegalArgumentException if a customCollection entry is not
			// a valid color string.
			lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));
			tvCategoryName.setText(mediaCategory.CatName);
			AppConstants.getFontStyle(tvCategoryName);
			tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			
			// The tag holds this row's current category, so the listener opens the right item even
			// after the row is recycled for another position.
			v.setTag(mediaCategory);
			v.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					AppConstants.setDelay(v);
					MediaCategory mediaCategory = (MediaCategory)v.getTag();
					Intent intent = new Intent(HomeMediaCategory.this, HomeMediaByCategory.class);
					Bundle b = new Bundle();
					// The category goes as a Serializable extra under the key MediaCategory to the
					// HomeMediaByCategory screen started in the parent.
					b.putSerializable("MediaCategory", mediaCategory);
					intent.putExtras(b);
					((AnimatedActivity)getParent()).startChildActivity("HomeMediaByCategory", intent);
				}
			});
			
			return v;
		}
		
		public void refreshListView(Vector<MediaCategory> vecMediaCategory)
		{
			// Replaces the backing vector and redraws the list; passing null leaves the list
			// empty.
			this.vecMediaCategory = vecMediaCategory;
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Fetches synchronously and returns true only when a connection is reported and the parse
	 * completes without throwing. Offline it returns false without touching the shared vector.
	 */
	private boolean parsing()
	{
		boolean retStatus = false;
		if (isInternetOn())
		{
			XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);
			String queryString = "UserId=" + AppUrls.UserId_x + "&ModDate=";
			try
			{
				XMLFetchMediaCategories response = new XMLFetchMediaCategories();
				parser.parse("FetchMediaCategories", queryString, response, this);
				// This is assigned only after parse returns, so a fetch that throws leaves the
				// previous value in place.
				AppConstants.vectMediaCategories = response.vectMediaCategories;
				
				retStatus = true;
			} 
			catch (FactoryConfigurationError e)
			{
				retStatus = false;
				e.printStackTrace();
			} 
			catch (Exception e)
			{
				retStatus = false;
				e.printStackTrace();
			}
		}
		
		return retStatus;
	}
	
	// Checking internet connection
	public final boolean isInternetOn()
	{
		boolean retValue = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true when mobile or Wi-Fi is CONNECTED or CONNECTING. Every other combination
		// leaves retValue false, so the DISCONNECTED branch does not change the result.
		if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED || AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING || AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED)
			retValue = true;
		else if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED || AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED)
			retValue = false;

		return retValue;
	}
}
