/*
 * Shows the About Us text from AppConstants.objUserInfo.HomeInfoContent in the scrolling middle
 * area. The main body is hidden, and the label colour and font come from
 * AppConstants.customCollection. The home button asks the parent AnimatedActivity to finish this
 * child screen.
 */
package com.ixratro.californiavip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratro.common.AppConstants;
import com.ixratro.common.DrawableManager;

public class HomeAboutUs extends Base
{
	private LinearLayout llAlerts;
	private LinearLayout rlHomeAboutUsTitle;
	private LinearLayout llHomeAboutUsView;
	private TextView tvAbt;
	private TextView tvAboutUs;

	@Override
	public void Initialize()
	{
		drawableManager = new DrawableManager(HomeAboutUs.this);
		getBackgroundImage("Home Info", 1);

		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setTextColor(Color.WHITE);		
		btnLeft.setTypeface(Typeface.DEFAULT_BOLD);	

		btnLeft.setOnClickListener(new View.OnClickListener() 
		{
			
				public void onClick(View v) 
				{
					( (AnimatedActivity) getParent()).finishChildActivity(null);				
				}
			}
		);

		btnRight.setVisibility(View.GONE);
		// The main body is hidden; the content is shown only in llMiddle inside svMiddle.
		llMBody.setVisibility(View.GONE);

		llHomeAboutUsView = new LinearLayout(HomeAboutUs.this);
		llHomeAboutUsView = (LinearLayout)inflater.inflate(R.layout.home_about_us,null);
		llMiddle.addView(llHomeAboutUsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT , LinearLayout.LayoutParams.FILL_PARENT));

		svMiddle.setVisibility(View.VISIBLE);
		llSv1.setVisibility(View.VISIBLE);

		tvAbt = (TextView)findViewById(R.id.tvAbt);		
		tvAboutUs = (TextView)findViewById(R.id.tvAboutUs);
		tvAbt.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

		// Content goes through getformatedTextString with the label colour and font style.
		// Newlines then become <br> because Html.fromHtml treats plain newlines as whitespace, so
		// "a\nb" would otherwise show as "a b".
		String descriptionData = getformatedTextString(AppConstants.customCollection.MainLabel,AppConstants.customCollection.FontStyle,AppConstants.objUserInfo.HomeInfoContent);
		tvAboutUs.setText(Html.fromHtml(descriptionData.replace("\n","<br>")));
		String abtusTxt = "<html><body style='text-align:center;AppConstants.customCollection.FontStyle'>About Us:</body></html>";
		tvAbt.setText(Html.fromHtml(abtusTxt));
		// The font style is set on tvAbt here; Html.fromHtml above only sets the "About Us:" text.
		AppConstants.getFontStyle(tvAbt);
	}
}
