/*
 * Supplies a shared screen frame for activities: it builds the title bar, scrolling body and
 * footer from one layout, then calls the subclass's Initialize. Helpers on top of that load a page
 * or location background image sized to the device, style the footer from the shared colour set,
 * download a file into the app's data directory, and wrap text in HTML font tags. Most state these
 * methods read comes from static AppConstants fields such as user info, page info, locations and
 * colours. drawableManager is not assigned here, so a subclass sets it before asking for images.
 */
package com.ixratro.californiavip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class Base extends Activity {

	// Common Layouts
	public LinearLayout llBodymain, llMBody, llBody, llFootNote, llMiddle,llAlerts, llFaves;
	public LinearLayout llSocializer;
	public LinearLayout llSv1, llSv2;

	public ScrollView svMiddle;
	public RelativeLayout rlTitle;

	public Button btnLeft, btnRight, btnMediaPhotos, btnMediaVideos, btnList, btnMonth, btnOffersShowAll; 
	public LinearLayout llInfTitle;
	public TextView tvSocializer, tvChngeLocationtoUpdateMenu,tvTitle;
	public TextView tvSubTitle, tvHeader, tvNewRegistration;

	public RelativeLayout rlMediaTitle, rlCalTitle;
	public LayoutInflater inflater;

	/**
	 * Fetches images on a background thread into a view; it stays null unless a subclass assigns
	 * it, and onDestroy clears it when set.
	 */
	public DrawableManager drawableManager;

	/**
	 * Called at the end of onCreate, after the views and inflater are ready, so subclasses can
	 * fill the body here.
	 */
	public abstract void Initialize();

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android refuses window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base_details);

		// Needs the layout set on the line above; findViewById returns null for these ids before
		// it.
		initialiseControls();

		inflater = this.getLayoutInflater();

		Initialize();
	}

	public void initialiseControls()
	{			
		llBodymain = (LinearLayout)findViewById(R.id.llBodymain);
		svMiddle = (ScrollView)findViewById(R.id.svMiddle);
		llMBody = (LinearLayout)findViewById(R.id.llMBody);		
		llBody = (LinearLayout)findViewById(R.id.llBody);	
		llFootNote = (LinearLayout)findViewById(R.id.llFootNote);
		tvChngeLocationtoUpdateMenu = (TextView)findViewById(R.id.tvChngeLocationtoUpdateMenu);		
		llMiddle = (LinearLayout)findViewById(R.id.llMiddle);		
		llFaves = (LinearLayout)findViewById(R.id.llFaves);		

		rlTitle = (RelativeLayout)findViewById(R.id.rlTitle);

		// Created in code rather than found in the layout, so it has no parent here.
		llInfTitle = new LinearLayout(this);

		btnLeft = (Button)rlTitle.findViewById(R.id.btnLeft);
		btnRight = (Button)rlTitle.findViewById(R.id.btnRight);	
		tvTitle =(TextView) rlTitle.findViewById(R.id.tvTitle);
		tvSubTitle =(TextView) rlTitle.findViewById(R.id.tvSubTitle);

		rlMediaTitle = (RelativeLayout)rlTitle.findViewById(R.id.rlMediaTitle);
		btnMediaPhotos = (Button)rlMediaTitle.findViewById(R.id.btnMediaPhotos);
		btnMediaVideos = (Button)rlMediaTitle.findViewById(R.id.btnMediaVideos);

		rlCalTitle = (RelativeLayout)rlTitle.findViewById(R.id.rlCalTitle);
		btnList = (Button)rlCalTitle.findViewById(R.id.btnList);
		btnMonth = (Button)rlCalTitle.findViewById(R.id.btnMonth);	

		llAlerts = (LinearLayout)rlTitle.findViewById(R.id.llAlerts);

		if(AppConstants.objUserInfo != null)
		{
			if(!AppConstants.objUserInfo.BusinessName.equalsIgnoreCase(""))
			{
				// Shrinks long business names to fit the title: 16 to 20 characters get size 12,
				// more than 20 get size 11, and 15 or fewer keep the layout's size.
				if(AppConstants.objUserInfo.BusinessName.length() > 15 && AppConstants.objUserInfo.BusinessName.length() < 21)
				{
					tvTitle.setTextSize(12);
				}
				else if(AppConstants.objUserInfo.BusinessName.length() > 20 )
				{
					tvTitle.setTextSize(11);
				}
				tvTitle.setText(AppConstants.objUserInfo.BusinessName);	
			}
		}
		LocationBusinessLayer locBL = new LocationBusinessLayer();
		// Shows the name of the currently selected location under the title.
		tvSubTitle.setText(locBL.selectLocationName(AppConstants.getSelectedLocationId()));

		llSv1 = (LinearLayout)findViewById(R.id.llSv1);
		llSv1.setVisibility(View.VISIBLE);

		svMiddle.setVerticalScrollBarEnabled(false);

		if(AppConstants.customCollection != null)
		{
			if(AppConstants.customCollection.BGColor != null)
			{
				// BGColor must be a string Color.parseColor accepts, such as "#RRGGBB", or it
				// throws.
				llBodymain.setBackgroundColor(Color.parseColor(AppConstants.customCollection.BGColor));
			}
		}
	}

	/**
	 * frome picks target view and reserved height: 0 and 1 draw into llBodymain and 3 into llBody,
	 * each reserving a tenth of the height plus 69 pixels, 2 draws into llBodymain reserving a
	 * tenth plus 110, and any other value draws nothing. Example: height 800 with frome 1 gives
	 * 800 - (80 + 69) = 651, with frome 2 gives 610.
	 */
	public void getBackgroundImage(String pageName, int frome)
	{
		String getpath = "";
		// "loyalty" uses the user's loyalty image; any other name takes the first case-insensitive
		// match in vectPageInfo, and with no match the path stays empty.
		if(!pageName.equalsIgnoreCase("loyalty"))
		{
			for(int i = 0; i < AppConstants.vectPageInfo.size(); i++)
			{
				if(AppConstants.vectPageInfo.get(i).pageName.equalsIgnoreCase(pageName))
				{
					getpath = AppConstants.vectPageInfo.get(i).imagePath;
					break;
				}
			}
		}
		else 
			getpath = AppConstants.objUserInfo.LoyaltyImage;

		if(frome == 1)
		{
			// Devices wider than 320 pixels request the image at percent=100, narrower ones at
			// percent=50.
			if(AppConstants.DEVICE_WIDTH > 320)
			{
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp+ getpath + "&percent=100&type=2", llBodymain, AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+69));
			}
			else
			{
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp + getpath + "&percent=50&type=2", llBodymain, AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+69));
			}
		
		}
		else if(frome == 2)
		{
			if(AppConstants.DEVICE_WIDTH > 320)
			{
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp+ getpath + "&percent=100&type=2", llBodymain, AppConstants.DEVICE_WIDTH,  AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+110));
			}
			else
			{
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp + getpath + "&percent=50&type=2", llBodymain, AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+110));
			}

		}
		else if(frome == 3)
		{
			if(AppConstants.DEVICE_WIDTH > 320)
			{
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp+ getpath + "&percent=100&type=2", llBody,AppConstants.DEVICE_WIDTH,  AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+69));
			}
			else
			{
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp + getpath + "&percent=50&type=2", llBody, AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+69));
			}

		}
		else if(frome == 0)
		{
			LocationBusinessLayer locBL = new LocationBusinessLayer(); 
			// For frome 0 the page lookup above is replaced by the selected location's home image.
			getpath = locBL.selectLocationHomeImage(AppConstants.getSelectedLocationId());
			if(AppConstants.DEVICE_WIDTH > 320)
			{
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp+ getpath + "&percent=100&type=2", llBodymain, AppConstants.DEVICE_WIDTH,  AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+69));
			}
			else
			{
				// Passes zero width and height here, unlike every other branch.
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp + getpath + "&percent=50&type=2", llBodymain, 0, 0);
			}
		}
	}

	/**
	 * Draws the selected location's home image into llBody with the same sizing as frome 3 in
	 * getBackgroundImage.
	 */
	public void getBackgroundHomeImage(String pageName)
	{
		LocationBusinessLayer locBL = new LocationBusinessLayer();
		String getpath = locBL.selectLocationHomeImage(AppConstants.getSelectedLocationId());
		if(AppConstants.DEVICE_WIDTH > 320)
		{
			drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp+ getpath + "&percent=100&type=2", llBody, AppConstants.DEVICE_WIDTH,  AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+69));
		}
		else
		{
			drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp + getpath + "&percent=50&type=2", llBody, AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT-((AppConstants.DEVICE_HEIGHT/10)+69));
		}
	}

	/**
	 * Downloads sUrl with a GET and saves it under /data/data/<package>/ named after the text
	 * after the last slash, e.g. ".../img/logo.png" becomes "logo.png". Returns the local path, or
	 * null when the response is null or any exception occurs; a file already there with that name
	 * is overwritten.
	 */
	public String downloadFileAndSaveAtPath(String sUrl)
	{
		System.gc();

		String fileName = sUrl.substring(sUrl.lastIndexOf("/")+1,sUrl.length());				//Image Name



		String LocalFilePath = "/data/data/" + AppUrls.PACKAGE_NAME + "/" + fileName;				//Download Image as Name
		byte[] bytes = new byte[1024];

		int bytesread;

		try 
		{
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(sUrl);

			HttpResponse response = httpclient.execute(httpget);
			if(response != null)
			{
				InputStream inputStream = response.getEntity().getContent();

				FileOutputStream fileOutputStream = new FileOutputStream(LocalFilePath);
				BufferedOutputStream writer = new BufferedOutputStream(fileOutputStream);	
				try 
				{
					do
					{
						// read returns -1 at end of stream, which ends the loop; each pass copies
						// up to 1024 bytes.
						bytesread = inputStream.read(bytes, 0, bytes.length);
						if(bytesread > 0)
						{
							writer.write(bytes,0,bytesread);
							writer.flush();
						}

					}while(bytesread > 0);

					writer.close();
					fileOutputStream.close();
					inputStream.close();	

					return LocalFilePath;				

				} 
				catch (Exception e) 
				{ 

					return null;
				}
			}
			else
			{
				return null; 
			}
		} 
		catch (Exception e) 
		{ 

			return null;  
		}

	}

	public void footnote(String changeLocation)
	{
		// Any location count other than one, including zero, shows the change-location text in the
		// shared colours; a single location keeps the bar at 26 pixels high with the text hidden.
		if(AppConstants.vectLocationObject.size()!=1) 
		{
			llFootNote.setVisibility(View.VISIBLE);
			tvChngeLocationtoUpdateMenu.setText(changeLocation); 
			AppConstants.getFontStyle(tvChngeLocationtoUpdateMenu);
			// customCollection must be set, and DivideBarText and LargeDivide must be colour
			// strings Color.parseColor accepts.
			tvChngeLocationtoUpdateMenu.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
			tvChngeLocationtoUpdateMenu.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
			llFootNote.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
		}
		else
		{
			llFootNote.setVisibility(View.VISIBLE);
			llFootNote.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 26, 0.0f));
			tvChngeLocationtoUpdateMenu.setVisibility(View.GONE);
		}
	}

	/**
	 * Same styling as footnote's multi-location branch, applied whatever the number of locations.
	 */
	public void footnoteHome(String changeLocation)
	{		
		llFootNote.setVisibility(View.VISIBLE);
		tvChngeLocationtoUpdateMenu.setText(changeLocation); 
		AppConstants.getFontStyle(tvChngeLocationtoUpdateMenu);
		tvChngeLocationtoUpdateMenu.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		tvChngeLocationtoUpdateMenu.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
		llFootNote.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
	} 

	public String getformatedListText(String strcolor , String strApplyFont, String strMsg)
	{
		// Wraps strMsg in a FONT tag with the given colour and style inserted as is; e.g.
		// ("#FF0000", "font-weight:bold", "Hi") gives <FONT size=0.75em color='#FF0000'
		// style='font-weight:bold'>Hi</FONT>.
		String strMsgFinal = "<FONT size=0.75em color='"+strcolor+"'" + " style='"+strApplyFont+"'>" + strMsg + "</FONT>";
		return strMsgFinal;
	}

	public String getformatedTextString(String strcolor , String strApplyFont, String strMsg)
	{
		// Builds exactly the same string as getformatedListText.
		String strMsgFinal = "<FONT size=0.75em color='"+strcolor+"'" + " style='"+strApplyFont+"'>" + strMsg + "</FONT>";
		return strMsgFinal;
	}

	public String getformatedTextString1(String strcolor , String strApplyFont, String strMsg)
	{
		// Same pattern with font size 1.7 and the tag wrapped in an html element.
		String strMsgFinal = "<htmL><FONT size=1.7" + " color='"+strcolor+"'" + " style='"+strApplyFont+"'>" + strMsg + "</FONT></html>";
		return strMsgFinal;
	} 

	public String getformatedTextStringWithsize(String strcolor, String strApplyFont, String strMsg)
	{
		// Centres and bolds the message at font size 2 inside an html and body wrapper.
		String strMsgFinal = "<html><body style='text-align:center'><b><FONT size=2" + "  color='"+strcolor+"'" + "" + strApplyFont+"'>" + strMsg + "</FONT><b></body></html>";
		return strMsgFinal;
	}
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		if(drawableManager!=null)
		{
			// Lets the drawable manager release what it holds once the activity is gone.
			drawableManager.clear();
		}
	}

	@Override
	public void onAttachedToWindow() 
	{
		super.onAttachedToWindow();
		// Uses a 32-bit RGBA window format so background images and colours draw at full colour
		// depth.
		this.getWindow().setFormat(PixelFormat.RGBA_8888); 
	}
}
