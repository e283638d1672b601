/*
 * Initialize builds the screen inside Base's body: it loads the Offers background, makes the left
 * button pop this screen off the parent AnimatedActivity, then fills the offers_info labels and
 * styles them from AppConstants.
 */
package com.ixratro.californiavip;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.OffersBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.Offer;

/**
 * Details of the offer passed as the "OfferObject" extra: its text, the locations that accept it
 * and its description.
 */
public class OfferInfoActivity extends Base {

	@Override
	public void Initialize() {
		// A new manager starts with an empty image cache of its own.
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Offers", 1);
		// The starting intent must carry the offer, since getExtras returns null without extras
		// and this line would then throw.
		Offer offer = (Offer) getIntent().getExtras().getSerializable("OfferObject");

		btnRight.setVisibility(View.GONE);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.back1);
		// On a deeper screen this brings back the one below, while on the only screen
		// finishChildActivity finishes the tab host.
		btnLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);
			}
		});

		LinearLayout llOfferInfo = (LinearLayout) inflater.inflate(R.layout.offers_info, null);
		llBody.addView(llOfferInfo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		TextView tvOfferText = (TextView) llOfferInfo.findViewById(R.id.tvOfferText);
		TextView tvAcceptedLocationLable = (TextView) llOfferInfo.findViewById(R.id.tvAcceptedLocationLable);
		TextView tvInfoOfferDes = (TextView) llOfferInfo.findViewById(R.id.tvInfoOfferDes);

		tvOfferText.setText(offer.OfferText);
		// The gallery looks up the location names only for offers without an image.
		String strLocationNames = offer.offerLocationNames.equals("") ? new OffersBusinessLayer().getLocationNames(offer.OfferId) : offer.offerLocationNames;
		tvAcceptedLocationLable.setText("Accepted at: " + strLocationNames);
		// Description holds HTML, so its tags become styled text.
		tvInfoOfferDes.setText(Html.fromHtml(offer.Description));
		for (TextView textView : new TextView[] { tvOfferText, tvAcceptedLocationLable, tvInfoOfferDes }) {
			textView.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			AppConstants.getFontStyle(textView);
		}
	}
}
