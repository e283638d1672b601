/*
 * Builds the detail screen for one event, taken as an Offer from the launching intent's
 * "OfferEvent" extra, inside the shared frame that Base supplies (title, left and right buttons,
 * body container). Initialize inflates the event layout into llBody and colours it from
 * AppConstants.customCollection. It fills each text field only when the matching Offer string is
 * non-empty. A footer of action buttons shows only the links, video and phone number that exist,
 * and each button either pushes a child screen through the parent AnimatedActivity or hands an
 * intent to the system. The Offer read at the start stays in offerObj so the click listeners can
 * read its URLs later.
 */
package com.ixratro.californiavip;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.common.Tools;
import com.ixratro.objects.Offer;

public class HomeEventDetail extends Base {

    private LinearLayout llHomeEventDetailView;
    private LinearLayout llEventImage;
    private TextView tvStartTime;
    private TextView tvHyphen;

    private TextView tvInfo;
    private TextView tvEndTime;
    private TextView tvEventDate;
    private TextView tvEventText;
    private TextView tvEventLocation;
    private TextView tvEventDescription;

    private LinearLayout llEventFooter;
    private LinearLayout llEventFooterButtons;
    private ImageView ivEventImage;

    private Button btnWWW;
    private Button btnTickets;
    private Button btnVideos;
    private Button btnEventCall;
    private RelativeLayout rlEventTitle;
    /**
     * Event shown on this screen; set once from the intent extras, then read again by the image,
     * web and ticket click handlers.
     */
    private Offer offerObj;
    private LocationBusinessLayer locationBusinessLayer;

    @Override
    public void Initialize() {
        // Created before any image load below, since the event picture is fetched through it.
        drawableManager=new DrawableManager(this);
        locationBusinessLayer=new LocationBusinessLayer();
        getBackgroundImage("Event",1);


        // Every later step dereferences offerObj, so the intent must carry a bundle with an Offer
        // under "OfferEvent".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            offerObj = (Offer) bundle.get("OfferEvent");
        }

        // shrink the title for longer business names
        if (AppConstants.objUserInfo!=null && !AppConstants.objUserInfo.BusinessName.equalsIgnoreCase("")){
            // Length bands: 11 to 14 characters give size 12, and 16 or more give size 10; a name
            // of exactly 15 characters, or of 10 or fewer, keeps the layout's size.
            if(AppConstants.objUserInfo.BusinessName.length()>10 && AppConstants.objUserInfo.BusinessName.length()<15)
                tvTitle.setTextSize(12);
            else if(AppConstants.objUserInfo.BusinessName.length()>15)
                tvTitle.setTextSize(10);

            tvTitle.setText(AppConstants.objUserInfo.BusinessName);
        }

        btnLeft.setBackgroundResource(R.drawable.calendar);
        btnLeft.setTextColor(Color.WHITE);
        btnLeft.setTypeface(Typeface.DEFAULT_BOLD);
        // Returns to the previous screen by asking the hosting AnimatedActivity to finish this
        // child.
        btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((AnimatedActivity)getParent()).finishChildActivity(null);

            }
        });

        btnRight.setVisibility(View.GONE);


        // Inflated without a parent, then added to llBody at fill-parent width and height, so the
        // detail view takes the whole body area.
        llHomeEventDetailView = (LinearLayout)inflater.inflate(R.layout.home_event_details, null);
        llBody.addView(llHomeEventDetailView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        tvStartTime=(TextView)llHomeEventDetailView.findViewById(R.id.tvStartTime);
        tvEndTime=(TextView)llHomeEventDetailView.findViewById(R.id.tvEndTime);
        tvEventDate=(TextView)llHomeEventDetailView.findViewById(R.id.tvEventDate);
        tvEventText=(TextView)llHomeEventDetailView.findViewById(R.id.tvEventText);
        tvEventLocation=(TextView)llHomeEventDetailView.findViewById(R.id.tvEventLocation);
        tvEventDescription=(TextView)llHomeEventDetailView.findViewById(R.id.tvEventDescription);
        tvInfo=(TextView)llHomeEventDetailView.findViewById(R.id.tvInfo);
        tvHyphen=(TextView)llHomeEventDetailView.findViewById(R.id.tvHyphen);

        llEventImage=(LinearLayout)llHomeEventDetailView.findViewById(R.id.llEventImage);
        ivEventImage=(ImageView)llHomeEventDetailView.findViewById(R.id.ivEventImage);

        // Colours come from strings in customCollection, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, so these values must be valid
        // colour strings. Time and date lines use DivideBarText, while the name, location and
        // description use MainLabel.
        tvHyphen.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
        tvInfo.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
        AppConstants.getFontStyle(tvInfo);

        tvStartTime.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
        tvEndTime.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
        tvEventDate.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
        tvEventText.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
        tvEventLocation.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
        tvEventDescription.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

        btnWWW=(Button)llHomeEventDetailView.findViewById(R.id.btnWWW);
        btnTickets=(Button)llHomeEventDetailView.findViewById(R.id.btnTickets);
        btnVideos=(Button)llHomeEventDetailView.findViewById(R.id.btnVideos);
        btnEventCall=(Button)llHomeEventDetailView.findViewById(R.id.btnEventCall);
        rlEventTitle=(RelativeLayout)llHomeEventDetailView.findViewById(R.id.rlEventTitle);
        llEventFooterButtons=(LinearLayout)llHomeEventDetailView.findViewById(R.id.llEventFooterButtons);
        llEventFooter=(LinearLayout)llHomeEventDetailView.findViewById(R.id.llEventFooter);

        // The title band and the footer button strip share the LargeDivide colour.
        rlEventTitle.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
        llEventFooterButtons.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));

        // The location comes from the currently selected location id, not from the Offer.
        tvEventLocation.setText(locationBusinessLayer.selectLocationName(AppConstants.getSelectedLocationId()));
        AppConstants.getFontStyle(tvEventLocation);

        // Each field below follows the same rule: a non-empty value is written and styled, and an
        // empty one is hidden with INVISIBLE, which keeps its space so the other views do not
        // shift. An empty start time with a set end time still shows the hyphen and the end time.
        if (!offerObj.EventStartTime.equalsIgnoreCase("")){
            tvStartTime.setText(offerObj.EventStartTime);
            AppConstants.getFontStyle(tvStartTime);

        }else {
            tvStartTime.setVisibility(View.INVISIBLE);
        }

        // The hyphen is tied to the end time, so a start of "10:00" with no end time shows just
        // "10:00" with no dangling dash.
        if (!offerObj.EventEndTime.equalsIgnoreCase("")){
            tvHyphen.setVisibility(TextView.VISIBLE);
            tvEndTime.setText(offerObj.EventEndTime);
            AppConstants.getFontStyle(tvEndTime);
        }else {
            tvHyphen.setVisibility(TextView.INVISIBLE);
            tvEndTime.setVisibility(TextView.INVISIBLE);
        }
        if (!offerObj.EventDate.equalsIgnoreCase("")){
            // The stored date is passed through Tools.changingDateFormat before display.
            tvEventDate.setText(Tools.changingDateFormat(offerObj.EventDate));
            AppConstants.getFontStyle(tvEventDate);
        }else {
            tvEventDate.setVisibility(View.INVISIBLE);
        }
        if (!offerObj.EventName.equalsIgnoreCase("")){
            tvEventText.setText(offerObj.EventName);
            AppConstants.getFontStyle(tvEventText);
        }else {
            tvEventText.setVisibility(View.INVISIBLE);
        }
        if (!offerObj.EventDes.equalsIgnoreCase("")){
            tvEventDescription.setText(offerObj.EventDes);
            AppConstants.getFontStyle(tvEventDescription);
        }else {
            tvEventDescription.setVisibility(View.INVISIBLE);
        }

        LocationBusinessLayer locationBusinessLayer=new LocationBusinessLayer();
        // Phone number of the selected location; used below both to decide whether the call button
        // appears and as that button's tag.
        String phonenum=locationBusinessLayer.selectLocationPhoneNo(AppConstants.getSelectedLocationId());
        // hide the footer bar when there is no button to show
        if (offerObj.EventURL.equalsIgnoreCase("") && offerObj.TicketURL.equalsIgnoreCase("") && offerObj.EventVedio.equalsIgnoreCase("") && (AppConstants.objUserInfo==null || AppConstants.objUserInfo.isCallUs!=1))
            llEventFooterButtons.setVisibility(View.GONE);
        else
            llEventFooter.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));

        // The web and ticket buttons use GONE when empty, so the remaining footer buttons close
        // the gap.
        if (!offerObj.EventURL.equalsIgnoreCase(""))
            btnWWW.setVisibility(View.VISIBLE);
        else
            btnWWW.setVisibility(View.GONE);

        if (!offerObj.TicketURL.equalsIgnoreCase(""))
            btnTickets.setVisibility(View.VISIBLE);
        else
            btnTickets.setVisibility(View.GONE);
        // The call button needs both isCallUs equal to 1 and a non-empty phone number; the number
        // is stored as the view tag for the click handler to read.
        if (AppConstants.objUserInfo!=null && AppConstants.objUserInfo.isCallUs==1 && !phonenum.equalsIgnoreCase("")){
            btnEventCall.setTag(phonenum);
            btnEventCall.setVisibility(View.VISIBLE);

        }else{
            btnEventCall.setVisibility(View.GONE);
        }
        // Unlike the other footer buttons, the video button becomes INVISIBLE when there is no
        // video, so it still holds its slot in the footer.
        if (!offerObj.EventVedio.equalsIgnoreCase("")){
            btnVideos.setVisibility(View.VISIBLE);
        }else {
            btnVideos.setVisibility(View.INVISIBLE);
        }

        // With no image, the view is hidden and its container is set to GONE, so no empty image
        // area remains.
        if (!offerObj.EventImage.equalsIgnoreCase("")){
            ivEventImage.setVisibility(View.VISIBLE);
            llEventImage.setVisibility(View.VISIBLE);
            // load the large variant of the uploaded image
            String offerImgPath=offerObj.EventImage.replace("Small","Larg");
            // String.replace changes every occurrence, so an EventImage of "ev_Small.png" is
            // requested as AppUrls.uploadImagePath followed by "ev_Larg.png".
            offerImgPath= AppUrls.uploadImagePath+offerImgPath;
            // Fetched through DrawableManager with the arguments 300 and 150, and set on
            // ivEventImage.
            drawableManager.fetchDrawableOnThreadView(offerImgPath, ivEventImage,300,150);
        }else {
            ivEventImage.setVisibility(View.INVISIBLE);
            llEventImage.setVisibility(View.GONE);

        }
        // The listener is attached even when the image is hidden. Tapping opens
        // HomeEventImagePreview with the same Offer under the same "OfferEvent" key, which that
        // screen reads back with getSerializable.
        ivEventImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppConstants.setDelayImage(v);
                Intent i = new Intent(HomeEventDetail.this,HomeEventImagePreview.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("OfferEvent",offerObj);
                i.putExtras(bundle);
                ((AnimatedActivity)getParent()).startChildActivity("HomeSocial", i);
            }
        });

        // Both web buttons open WebViewDemo as a child screen, passing a label in "ActivityName"
        // and the target address in "SocializerLink": the event URL here and the ticket URL below.
        btnWWW.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppConstants.setDelay(v);
                Intent i = new Intent(HomeEventDetail.this,WebViewDemo.class);
                i.putExtra("ActivityName", "WWW");
                i.putExtra("SocializerLink", offerObj.EventURL);
                ((AnimatedActivity)getParent()).startChildActivity("WebViewDemo", i);
            }
        });
        btnTickets.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppConstants.setDelay(v);
                Intent i = new Intent(HomeEventDetail.this,WebViewDemo.class);
                i.putExtra("ActivityName", "Tickets");
                i.putExtra("SocializerLink", offerObj.TicketURL);
                ((AnimatedActivity)getParent()).startChildActivity("WebViewDemo", i);
            }
        });
        // The video address is kept on the button's tag, and the click handler reads it from the
        // clicked view rather than from offerObj.
        btnVideos.setTag(offerObj.EventVedio);
        btnVideos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppConstants.setDelay(v);
                Intent videoClient = new Intent(
                        Intent.ACTION_VIEW);
                // try the YouTube watch screen, fall back to the older player activity
                try {
                    // The intent is pinned to a named YouTube activity; if that class is not
                    // found, the catch block retargets the same intent to PlayerActivity. An
                    // ActivityNotFoundException from that second attempt is not caught here and
                    // leaves the click handler. Both attempts use request code 1.
                    videoClient.setData(Uri.parse(v.getTag()
                            .toString()));
                    videoClient
                            .setClassName(
                                    "com.google.android.youtube",
                                    "com.google.android.youtube.WatchActivity");
                    startActivityForResult(videoClient, 1);
                } catch (ActivityNotFoundException e) {
                    videoClient.setData(Uri.parse(v.getTag()
                            .toString()));
                    videoClient
                            .setClassName(
                                    "com.google.android.youtube",
                                    "com.google.android.youtube.PlayerActivity");
                    startActivityForResult(videoClient, 1);
                }
            }
        });
        btnEventCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the number stored as the tag when the button was made visible. ACTION_CALL
                // places the call directly instead of opening the dialer, and on Android it needs
                // the CALL_PHONE permission.
                String uri = "tel:" + v.getTag().toString() ;
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                startActivity(intent);
            }
        });
    }

}
