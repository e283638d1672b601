/*
 * Shows one event's image at full size under the event's name; it is reached by tapping the
 * picture on the event detail screen. Initialize reads the Offer from the "OfferEvent" extra and
 * turns the left button into a Close button that finishes this child screen. It then inflates the
 * preview layout into llBody and requests the large variant of the event image for the preview
 * view.
 */
package com.ixratro.californiavip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.Offer;

public class HomeEventImagePreview extends Base {

    private LinearLayout llHomeAboutUsView;

    private LinearLayout llEventFooter;
    private ImageView ivEventImagePreview;
    private TextView tvEventName;
    private Offer offerObj;

    @Override
    public void Initialize() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read with getSerializable, matching putSerializable on the sending side. offerObj is
            // dereferenced below without a check, so the extra must be present.
            offerObj = (Offer) bundle.getSerializable("OfferEvent");
        }
        drawableManager=new DrawableManager(this);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(R.drawable.edtbuttonn);

        btnLeft.setText("Close");
        btnLeft.setTextColor(Color.WHITE);

        btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ((AnimatedActivity)getParent()).finishChildActivity(null);
            }
        });
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Event Image");
        // Only the title text stays in the header; the subtitle and the right button are removed.
        tvSubTitle.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);

        llHomeAboutUsView = new LinearLayout(this);
        llHomeAboutUsView = (LinearLayout) inflater.inflate(R.layout.home_event_imagepreview, null);
        llBody.addView(llHomeAboutUsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));


        llEventFooter=(LinearLayout)llHomeAboutUsView.findViewById(R.id.llEventFooter);
        ivEventImagePreview=(ImageView)llHomeAboutUsView.findViewById(R.id.ivEventImagePreview);
        tvEventName=(TextView)llHomeAboutUsView.findViewById(R.id.tvEventName);
        tvEventName.setText(offerObj.EventName);

        tvEventName.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
        // The name colour and the footer background use the same customCollection keys as the
        // detail screen's title band.
        llEventFooter.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
        AppConstants.getFontStyle(tvEventName);

        // load the large variant of the uploaded image
        String offerImgPath=offerObj.EventImage.replace("Small","Larg");
        // Same path rule as the detail screen: "Small" becomes "Larg" and the upload prefix is
        // added, so both screens request the same file. Here it is fetched with
        // fetchDrawableOnThreadTuch and the arguments 0 and 0.
        offerImgPath= AppUrls.uploadImagePath+offerImgPath;
        drawableManager.fetchDrawableOnThreadTuch(offerImgPath, ivEventImagePreview, 0, 0);

    }
}
