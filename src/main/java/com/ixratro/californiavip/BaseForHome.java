/*
 * An abstract base screen that hides the title bar, inflates the shared base layout, binds its
 * header, body and footer views, and then hands control to the subclass through Initialize. The
 * header text and the body background come from shared AppConstants state: the user's business
 * name, the selected location and the customCollection colours. The image helpers build
 * crop-service URLs and pass them to drawableManager. This class never assigns drawableManager, so
 * it must be set before any image helper runs; onDestroy clears it. Other helpers save a
 * downloaded file into the app's data directory, wrap text in FONT-tag HTML and style the footer
 * bar.
 */
package com.ixratro.californiavip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.CustomCollection;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class BaseForHome extends Activity {

	public LayoutInflater inflater;
	public LinearLayout llSocializer, llInfTitle, llivMainImg;
	public LinearLayout llBodymain, llSv1, llSv2, llBody, llMBody;
	public LinearLayout llFootNote, llMiddle, llAlerts, llFaves;
	public ScrollView svMiddle;

	public RelativeLayout rlTitle,rlMediaTitle,rlCalTitle;
	public TextView tvTitle, tvSubTitle, tvHeader, tvChngeLocationtoUpdateMenu,tvNewRegistration,tvSocializer;
	public Button btnLeft, btnRight,btnList,btnMonth,btnOffersShowAll,btnMediaPhotos,btnMediaVideos;
	public ImageView ivMainImg;
	public DrawableManager drawableManager;

	/**
	 * The order matters: the title feature must be requested before setContentView, and the views
	 * must be bound before the subclass's Initialize runs.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base);
		// Created here if absent because initialiseControls reads BGColor from it straight away.
		if(AppConstants.customCollection == null)
			AppConstants.customCollection  = new CustomCollection();
			
		initialiseControls();
		inflater = getLayoutInflater();
		Initialize();

	}

	public void initialiseControls() {
		
		llivMainImg=(LinearLayout)findViewById(R.id.llivMainImg);		
		ivMainImg = (ImageView) findViewById(R.id.ivMainImg);		
		llBodymain=(LinearLayout)findViewById(R.id.llBodymain);			
		svMiddle=(ScrollView) findViewById(R.id.svMiddle);
		llMBody=(LinearLayout)findViewById(R.id.llMBody);
		llBody=(LinearLayout)findViewById(R.id.llBody);		
		llFootNote=(LinearLayout)findViewById(R.id.llFootNote);		
		tvChngeLocationtoUpdateMenu=(TextView)findViewById(R.id.tvChngeLocationtoUpdateMenu);		
		llMiddle = (LinearLayout)findViewById(R.id.llMiddle);	
		llFaves=(LinearLayout)findViewById(R.id.llFaves);
		
		/*Init Layout*/

		rlTitle = (RelativeLayout)findViewById(R.id.rlTitle);
		// Built in code rather than found in the layout, and not added to any parent here.
		llInfTitle = new LinearLayout(this);

		// The header buttons and texts are looked up inside rlTitle, so the IDs only need to be
		// unique within that header.
		btnLeft = (Button) rlTitle.findViewById(R.id.btnLeft);
		btnRight = (Button) rlTitle.findViewById(R.id.btnRight);
		tvTitle = (TextView) rlTitle.findViewById(R.id.tvTitle);
		tvSubTitle = (TextView) rlTitle.findViewById(R.id.tvSubTitle);
		
		rlMediaTitle=(RelativeLayout)rlTitle.findViewById(R.id.rlMediaTitle);
		btnMediaPhotos=(Button)rlMediaTitle.findViewById(R.id.btnMediaPhotos);
		btnMediaVideos=(Button)rlMediaTitle.findViewById(R.id.btnMediaVideos);
		
		rlCalTitle=(RelativeLayout)rlTitle.findViewById(R.id.rlCalTitle);
		btnList=(Button)rlCalTitle.findViewById(R.id.btnList);
		btnMonth=(Button)rlCalTitle.findViewById(R.id.btnMonth);
		
		llAlerts=(LinearLayout)rlTitle.findViewById(R.id.llAlerts);

		// The business name is shown only when user info exists and the name is non-empty. Long
		// names get a smaller font: 16 to 20 characters use size 12, 21 or more use 11, and 15 or
		// fewer keep the layout's size. For example, an 18-character name gets size 12.
		if (AppConstants.objUserInfo != null
				&& !(AppConstants.objUserInfo.BusinessName
						.equalsIgnoreCase(""))) 
		{
			
			if(AppConstants.objUserInfo.BusinessName.length()>15 && AppConstants.objUserInfo.BusinessName.length()<21)
				tvTitle.setTextSize(12);
			else if(AppConstants.objUserInfo.BusinessName.length()>20)
			tvTitle.setTextSize(11);
			tvTitle.setText(AppConstants.objUserInfo.BusinessName);
		}

		LocationBusinessLayer locationBusinessLayer = new LocationBusinessLayer();
		// The subtitle is the name that LocationBusinessLayer returns for the currently selected
		// location id.
		tvSubTitle.setText(locationBusinessLayer.selectLocationName(AppConstants.getSelectedLocationId()));

		llSv1 = (LinearLayout) findViewById(R.id.llSv1);
		llSv1.setVisibility(View.VISIBLE);

		svMiddle.setVerticalScrollBarEnabled(false);
		// The background is tinted only when a BGColor string is set; Color.parseColor throws
		// IllegalArgumentException for a string it cannot parse.
		if(AppConstants.customCollection!=null)
		{
			if(AppConstants.customCollection.BGColor!=null)
				llBodymain.setBackgroundColor(Color.parseColor(AppConstants.customCollection.BGColor));
			
		}
	}

	/**
	 * The path is the imagePath of the first page whose name matches pageName ignoring case, or
	 * the user's loyalty image for "loyalty"; with no match it stays empty. frome picks the target
	 * and the height: 1 and 3 use height minus (height/10 + 69), and 2 uses minus (height/10 +
	 * 110). For example, with a height of 800 and frome 1, 800 - (80 + 69) = 651. Widths over 320
	 * ask for percent=100, and smaller ones ask for 50. Any other frome value loads nothing.
	 */
	public void getBackgroundImage(String pageName, int frome) {
		String getpath = "";
		if (!pageName.equalsIgnoreCase("loyalty")) {
			for (int i = 0; i < AppConstants.vectPageInfo.size(); i++) {
				if (AppConstants.vectPageInfo.get(i).pageName
						.equalsIgnoreCase(pageName)) {
					getpath = AppConstants.vectPageInfo.get(i).imagePath;
					break;
				}
			}
		} else {
			getpath = AppConstants.objUserInfo.LoyaltyImage;
		}
		if (frome == 1) {
			if (AppConstants.DEVICE_WIDTH > 320) {				
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp
						+ getpath + "&percent=100&type=2", llBodymain,
						AppConstants.DEVICE_WIDTH,
						AppConstants.DEVICE_HEIGHT
								- ((AppConstants.DEVICE_HEIGHT / 10) + 69));
				
			} else {
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp
						+ getpath + "&percent=50&type=2", llBodymain,
						AppConstants.DEVICE_WIDTH,
						AppConstants.DEVICE_HEIGHT
								- ((AppConstants.DEVICE_HEIGHT / 10) + 69));
			}
		} else if (frome == 2) {
			if (AppConstants.DEVICE_WIDTH > 320) {

				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp
						+ getpath + "&percent=100&type=2", llBodymain,
						AppConstants.DEVICE_WIDTH,
						AppConstants.DEVICE_HEIGHT
								- ((AppConstants.DEVICE_HEIGHT / 10) + 110));
						
			} else {
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp
						+ getpath + "&percent=50&type=2", llBodymain,
						AppConstants.DEVICE_WIDTH,
						AppConstants.DEVICE_HEIGHT
								- ((AppConstants.DEVICE_HEIGHT / 10) + 110));
			}
		} else if (frome == 3) {
			// Clearing the container's background leaves only the ImageView's picture showing.
			llBodymain.setBackgroundResource(0);
			if (AppConstants.DEVICE_WIDTH > 320) {
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp
						+ getpath + "&percent=100&type=2", ivMainImg,
						AppConstants.DEVICE_WIDTH,
						AppConstants.DEVICE_HEIGHT
								- ((AppConstants.DEVICE_HEIGHT / 10) + 69));
			} else {
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp
						+ getpath + "&percent=50&type=2", ivMainImg,
						AppConstants.DEVICE_WIDTH,
						AppConstants.DEVICE_HEIGHT
								- ((AppConstants.DEVICE_HEIGHT / 10) + 69));
			}
		} else if (frome == 0) {
			// Case 0 discards the page lookup and uses the selected location's home image instead.
			LocationBusinessLayer locationBusinessLayer = new LocationBusinessLayer();
			getpath = locationBusinessLayer
					.selectLocationHomeImage(AppConstants
							.getSelectedLocationId());
			if (AppConstants.DEVICE_WIDTH > 320) {
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp
						+ getpath + "&percent=100&type=2", llBodymain,
						AppConstants.DEVICE_WIDTH,
						AppConstants.DEVICE_HEIGHT
								- ((AppConstants.DEVICE_HEIGHT / 10) + 69));
			} else {
				// Unlike the other branches, small screens here request percent=100 and pass 0,0
				// as the size.
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePathCropp
						+ getpath + "&percent=100&type=2", llBodymain, 0, 0);
			}
		}
	}
	
	/**
	 * Sizes the main image and its container by width class, then loads the location home image
	 * with w, h and type=4 in the URL. At exactly 480 wide the height is fixed at 720. Over 480
	 * the image uses the full height and the container uses height minus 39. Under 480 the
	 * container uses height minus 25, so 320x480 gives a 320x455 container. Only the 480 and
	 * narrower branches set FIT_END.
	 */
	public void getBackgroundHomeImage(String pageName) {

		LocationBusinessLayer locationBusinessLayer = new LocationBusinessLayer();
		String getpath = locationBusinessLayer
				.selectLocationHomeImage(AppConstants
						.getSelectedLocationId());

		llBodymain.setBackgroundResource(0);
		if (AppConstants.DEVICE_WIDTH == 480) {
			ivMainImg.setLayoutParams(new LinearLayout.LayoutParams(
					AppConstants.DEVICE_WIDTH, 720));
			llivMainImg.setLayoutParams(new LinearLayout.LayoutParams(
					AppConstants.DEVICE_WIDTH, 720));
			drawableManager.fetchDrawableOnThread(AppUrls.uploadImagePathCropp
					+ getpath + "&w=" + AppConstants.DEVICE_WIDTH + "&h="
					+ AppConstants.DEVICE_HEIGHT + "&type=4", ivMainImg, 0, 0);
			ivMainImg.setScaleType(ScaleType.FIT_END);
		} else if (AppConstants.DEVICE_WIDTH > 480) {
			ivMainImg.setLayoutParams(new LinearLayout.LayoutParams(
					AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT));
			llivMainImg.setLayoutParams(new LinearLayout.LayoutParams(
					AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT-39));
			drawableManager.fetchDrawableOnThread(AppUrls.uploadImagePathCropp
					+ getpath + "&w=" + AppConstants.DEVICE_WIDTH + "&h="
					+ AppConstants.DEVICE_HEIGHT + "&type=4", ivMainImg, 0, 0);
		} else {
			ivMainImg.setLayoutParams(new LinearLayout.LayoutParams(
					AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT));
			llivMainImg.setLayoutParams(new LinearLayout.LayoutParams(
					AppConstants.DEVICE_WIDTH, AppConstants.DEVICE_HEIGHT-25));
			drawableManager.fetchDrawableOnThread(AppUrls.uploadImagePathCropp
					+ getpath + "&w=" + AppConstants.DEVICE_WIDTH + "&h="
					+ AppConstants.DEVICE_HEIGHT + "&type=4", ivMainImg, 0, 0);
			ivMainImg.setScaleType(ScaleType.FIT_END);
		}

	}
	
	/**
	 * Fetches sUrl synchronously on the calling thread and stores it as
	 * /data/data/<package>/<name>, where name is the text after the last "/". Returns that path,
	 * or null if the response is null or any step throws.
	 */
	public String downloadFileAndSaveAtPath(String sUrl) {
		
		System.gc();
		String fileName = sUrl.substring(sUrl.lastIndexOf("/") + 1,
				sUrl.length());
		String LocalFilePath = "/data/data/" + AppUrls.PACKAGE_NAME + "/"
				+ fileName;

		int bytesread = 0;
		byte[] bytes = new byte[1024];

		DefaultHttpClient httpclient;
		try {
			httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(sUrl);
			HttpResponse response;
			InputStream strm = null;

			try {
				response = httpclient.execute(httpget);
				if (response != null) {
					strm = response.getEntity().getContent();

					// A FileOutputStream opened this way overwrites any existing file with the
					// same name.
					FileOutputStream foStream = new FileOutputStream(
							LocalFilePath);
					BufferedOutputStream writer = new BufferedOutputStream(
							foStream);

					try {
						do {
							// Copies in 1024-byte chunks and stops when read returns 0 or -1; each
							// chunk is flushed as it is written.
							bytesread = strm.read(bytes, 0, bytes.length);
							if (bytesread > 0) {
								writer.write(bytes, 0, bytesread);
								writer.flush();

							}

						} while (bytesread > 0);

						writer.close();
						foStream.close();
						strm.close();

					} catch (Exception e) {
						
						return null;
					}
				} else {
					return null;
				}
			} catch (Exception e) {
				
				return null;
			}
		} catch (Exception e) {
		
			return null;
		}

		return LocalFilePath;

	}

	/**
	 * Wraps str in a FONT tag with the given colour and style attributes, inserting every value
	 * verbatim; the output is identical to getformatedTextString.
	 */
	public String getformatedListText(String color,String style, String str)
	{		
		
		return "<FONT size=0.75em color='" + color +"' " + "style='"+
		style + "'" + ">" + str + "</FONT>";
		
		
	}
	public String getformatedTextString(String color,String style, String str) {
		return "<FONT size=0.75em color='" + color +"' " + "style='"+
		style + "'" + ">" + str + "</FONT>";
	}
	
	/**
	 * Same tag with size 1.7, wrapped in html tags.
	 */
	public String getformatedTextString1(String color,String style, String str) {
		
		return "<htmL><FONT size=1.7 color='" + color +"' " + "style='"+
		style + "'" + ">" + str + "</FONT></html>";
	}

	/**
	 * Centres the text in a body and makes it bold. The style value is inserted directly after the
	 * closing quote of the colour attribute.
	 */
	public String getformatedTextStringWithsize(String color,String style, String str) {
		return "<html><body style='text-align:center'><b><FONT size=2  color='" + color +"'" + style + "'>" + str + "</FONT><b></body></html>";
		
	}	
	
			/**
			 * When the location count is not exactly one, shows the footnote text coloured from
			 * customCollection. With exactly one location, the footer stays visible as a blank
			 * 26-pixel bar and the text is hidden.
			 */
			public void footnote(String footnote)
			{			
				if(AppConstants.vectLocationObject.size()!=1)
				{	
					llFootNote.setVisibility(View.VISIBLE);
					tvChngeLocationtoUpdateMenu.setText(footnote);
					AppConstants.getFontStyle(tvChngeLocationtoUpdateMenu);
					tvChngeLocationtoUpdateMenu.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
					tvChngeLocationtoUpdateMenu.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
					llFootNote.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));

				}
				else
				{	
					llFootNote.setVisibility(View.VISIBLE);
					llFootNote.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 26, 0));
					tvChngeLocationtoUpdateMenu.setVisibility(View.GONE);
				}				
				
			}
			/**
			 * Shows and styles the footnote text whatever the number of locations.
			 */
			public void footnoteHome(String footnote)
			{				
				
					llFootNote.setVisibility(View.VISIBLE);
					tvChngeLocationtoUpdateMenu.setText(footnote);
					AppConstants.getFontStyle(tvChngeLocationtoUpdateMenu);
					tvChngeLocationtoUpdateMenu.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
					tvChngeLocationtoUpdateMenu.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
					llFootNote.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));					
				
			}
			/**
			 * Lets drawableManager release its resources when the screen is destroyed; this is
			 * skipped if drawableManager was never set.
			 */
			protected void onDestroy() {
		
				super.onDestroy();
				if (drawableManager != null) {
					drawableManager.clear();
					
				}
				
			}	
			/**
			 * Subclass hook, called last in onCreate, after all shared views and the inflater are
			 * ready.
			 */
			public abstract void Initialize();

			/**
			 * Asks for a 32-bit RGBA window surface once the window is attached.
			 */
			@Override
			public void onAttachedToWindow() {
				super.onAttachedToWindow();
				Window window = getWindow();
				window.setFormat(PixelFormat.RGBA_8888);
			}

}
