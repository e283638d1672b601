/*
 * Shows a list of social media links fetched by SyncLogic and opens the chosen link in
 * WebViewDemo2. Initialize shows a loading dialog, inflates the message layout and starts a
 * background thread. That thread fetches only while the static isHomeSocial flag is true, then
 * posts run_featured to the UI thread, which builds the ListView and dismisses the dialog. The
 * list reads the socializer vector from the first entry of AppConstants.vectIPhoneUserSocializer.
 * Because the flag is static, later visits skip the fetch and reuse whatever the earlier fetch
 * left in that shared vector.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.SyncLogic;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.Socializer;

import java.util.Vector;

public class HomeSocial extends Base {

	private WebView webView;
	private String url = "";
	/**
	 * Static and shared by every instance; the first fetch sets it to false, and later instances
	 * skip fetching while it stays false.
	 */
	public static boolean isHomeSocial = true;

	private LinearLayout llHomeView, llSocializerView;
	private LinearLayout llMsgList;
	private ListView lvMessages;
	private TextView tvSocializer;
	private HomeSocialListAdapter homeSocialListAdapter;
	private ProgressDialog prog_img;
	
	/**
	 * Shared by every row of the list, so a tap on any row blocks taps on all rows until the 600
	 * ms timer clears it.
	 */
	public boolean isSocialClickOnce=false;

	@Override
	public void Initialize() {
		drawableManager= new DrawableManager(HomeSocial.this);
		getBackgroundImage("Socializer", 1);

		// A dialog left showing from an earlier run is dismissed before a new one replaces the
		// reference.
		if (prog_img != null && prog_img.isShowing())
			prog_img.dismiss();
		prog_img = new ProgressDialog(HomeSocial.this.getParent());
		prog_img.setTitle("");
		prog_img.setMessage("Loading...");
		// Any exception from show is swallowed so loading continues; run_featured then finds the
		// dialog not showing and skips dismissing it.
		try {
			prog_img.show();
		}
		catch (Exception e) {
			e.getStackTrace();
		}	
		tvSubTitle.setText("Social Media");

		llSocializer = (LinearLayout) rlTitle.findViewById(R.id.llSocializer);
			llSocializer.setVisibility(View.VISIBLE);

		btnRight.setVisibility(View.GONE);
		
		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((AnimatedActivity) HomeSocial.this.getParent()).finishChildActivity(null);
			}
		});

		llHomeView = (LinearLayout) inflater.inflate(R.layout.home_msg, null);
		llBody.addView(llHomeView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		llMsgList = (LinearLayout) llHomeView.findViewById(R.id.llMsgList);

		// The socializer list is fetched from the server only on the first visit
		Thread t = new Thread() {
			public void run() {

				if (isHomeSocial) {
						// The cached vector is nulled before the call, so the list shows only what
						// this fetch stores.
						AppConstants.vectIPhoneUserSocializer = null;
						isHomeSocial = false;
						parsingHomeSocial();
				}
				// The list is built on the UI thread after the thread's work ends, whether or not
				// a fetch ran.
				HomeSocial.this.runOnUiThread(run_featured);
			}
		};
		t.start();
	}

	private void showlist() {
		lvMessages = new ListView(HomeSocial.this);
		lvMessages.setDivider(null);
		lvMessages.setDividerHeight(0);
		lvMessages.setCacheColorHint(android.R.color.transparent);
		lvMessages.setFadingEdgeLength(0);
		lvMessages.setDrawingCacheEnabled(false);
		lvMessages.setVerticalScrollBarEnabled(false);
		lvMessages.setSmoothScrollbarEnabled(true);
		lvMessages.setScrollingCacheEnabled(false);
		lvMessages.setSelector(R.drawable.transparent);
		llMsgList.addView(lvMessages, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// With no data the adapter gets null, which getCount reports as zero rows.
		if (AppConstants.vectIPhoneUserSocializer != null && AppConstants.vectIPhoneUserSocializer.size() > 0)
			homeSocialListAdapter = new HomeSocialListAdapter(AppConstants.vectIPhoneUserSocializer.get(0).vectSocializer);
		else
			homeSocialListAdapter = new HomeSocialListAdapter(null);

		lvMessages.setAdapter(homeSocialListAdapter);
	}

	Runnable run_featured = new Runnable() {
		public void run() {
			showlist();

           	 if (prog_img!=null && prog_img.isShowing())
                     prog_img.dismiss();  
		}
	};


	public class HomeSocialListAdapter extends BaseAdapter 
	{
		private Vector<Socializer> vecSocializer;

		public HomeSocialListAdapter(Vector<Socializer> vecSocializer) {
			this.vecSocializer = vecSocializer;
		}

		@Override
		public int getCount() {
			return vecSocializer != null ? vecSocializer.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the Socializer at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row view is inflated on every call; convertView is not reused.
			final Socializer socializer = vecSocializer.get(position);
			View socializerView = inflater.inflate(R.layout.home_socializer, null);
			TextView tv = (TextView) socializerView.findViewById(R.id.tvSocializerName);
			ImageView ivSocializer = (ImageView) socializerView.findViewById(R.id.ivSocializer);
			View lineSeperator=socializerView.findViewById(R.id.lineSeperator);
			lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));
			ProgressBar eventgalleryProgressBar = (ProgressBar) socializerView.findViewById(R.id.galleryprogressbar);
			// An empty image name skips the download and hides the row's progress bar; otherwise
			// DrawableManager fetches the image at 80 by 80, with the bar passed in.
			if(socializer!=null && !socializer.SocializerImage.equalsIgnoreCase("")){
				drawableManager.fetchDrawableOnThreadWithProg(AppUrls.uploadImagePath + socializer.SocializerImage, ivSocializer, eventgalleryProgressBar, 80, 80);
			}
			else {
				eventgalleryProgressBar.setVisibility(View.GONE);
			}
			tv.setText(socializer.SocializerName);
			tv.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			AppConstants.getFontStyle(tv);
			
			// The link is kept in the view's tag and read back on click as the SocializerLink
			// extra for WebViewDemo2.
			socializerView.setTag(socializer.SocializerLink);
			socializerView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					// Ignore repeated taps for a short while
					if(!isSocialClickOnce){
					v.setClickable(false);
					isSocialClickOnce=true;
					final Handler myHandler = new Handler();
					final Runnable myRunnable = new Runnable() {
						public void run() {
							// Only the tapped view is made clickable again; resetting the shared
							// flag is what lets the other rows respond.
							v.setClickable(true);
							isSocialClickOnce=false;
						}
					};
					myHandler.postDelayed(myRunnable, 600);

					Intent startHomeSocial = new Intent(HomeSocial.this, WebViewDemo2.class);
					startHomeSocial.putExtra("SocializerLink", v.getTag().toString());
					((AnimatedActivity) HomeSocial.this.getParent()).startChildActivity("HomeSocial", startHomeSocial);
					}
				}
			});
			return socializerView;
		}

		public void refreshListView(Vector<Socializer> vectSocializer) {
			this.vecSocializer = vectSocializer;
			// Swaps the backing vector and notifies through the homeSocialListAdapter field.
			homeSocialListAdapter.notifyDataSetChanged();
		}
	}

	private void parsingHomeSocial() {
		SyncLogic objSyncLogic = new SyncLogic(HomeSocial.this.getParent());
		objSyncLogic.callServerForSocializer();
	}

	/**
	 * Back goes through the home button's listener, so it finishes this child screen the same way.
	 */
	@Override
	public void onBackPressed() {
		btnLeft.performClick();
	}
}
