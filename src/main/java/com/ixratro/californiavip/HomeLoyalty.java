/*
 * Builds the rewards screen from the flags and texts in AppConstants.objUserInfo. Initialize sets
 * the frame's home button and the "Rewards" subtitle, inflates the loyalty layout into llBody,
 * then shows each of the four action buttons only when its flag allows it. Three buttons open
 * WebViewDemo as a child screen and differ only in the "ActivityName" extra. The fourth asks for
 * confirmation before calling the loyalty phone number.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratro.common.AppConstants;
import com.ixratro.common.DrawableManager;

public class HomeLoyalty extends Base {


    private LinearLayout llHomeSettingsView;

    private Button btnCheckMyPoints;
    private Button btnEnroll;
    private Button btnCallUs;
    private Button btnGiftCardLink;
    private TextView tvLoyaltyDescription;

    @Override
    public void Initialize() {
        drawableManager=new DrawableManager(this);
        getBackgroundImage("Loyalty",1);



        btnLeft.setBackgroundResource(R.drawable.home);
        btnLeft.setTextColor(Color.WHITE);
        btnLeft.setTypeface(Typeface.DEFAULT_BOLD);
        tvSubTitle.setText("Rewards");

        btnRight.setVisibility(View.GONE);

        // Leaves this screen by asking the hosting AnimatedActivity to finish it as a child.
        btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ((AnimatedActivity)getParent()).finishChildActivity(null);
            }
        });




        llHomeSettingsView = new LinearLayout(this);
        llHomeSettingsView = (LinearLayout) inflater.inflate(R.layout.home_loyality, null);
        llBody.addView(llHomeSettingsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // These lookups search the activity's views rather than llHomeSettingsView, so they must
        // stay after the addView call above.
        btnCheckMyPoints=(Button)findViewById(R.id.btnCheckMyPoints);
        btnEnroll=(Button)findViewById(R.id.btnEnroll);
        btnCallUs=(Button)findViewById(R.id.btnCallUs);
        tvLoyaltyDescription=(TextView)findViewById(R.id.tvLoyaltyDescription);
        btnGiftCardLink=(Button)findViewById(R.id.btnGiftCardLink);

        // objUserInfo is dereferenced throughout with no null check, so it must be loaded before
        // this screen opens.
        tvLoyaltyDescription.setText(AppConstants.objUserInfo.LoyaltyDescription);
        tvLoyaltyDescription.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
        AppConstants.getFontStyle(tvLoyaltyDescription);

        // The flags are strings: the three feature flags must equal "1" and the phone flag must
        // equal "true", ignoring case. A hidden button uses INVISIBLE, which keeps its place so
        // the visible buttons do not move.
        if (AppConstants.objUserInfo.IsCheckPoints.equalsIgnoreCase("1"))
            btnCheckMyPoints.setVisibility(View.VISIBLE);
        else
            btnCheckMyPoints.setVisibility(View.INVISIBLE);
        if (AppConstants.objUserInfo.IsEnroll.equalsIgnoreCase("1"))
            btnEnroll.setVisibility(View.VISIBLE);
        else
            btnEnroll.setVisibility(View.INVISIBLE);
        if (AppConstants.objUserInfo.IsGiftCard.equalsIgnoreCase("1"))
            btnGiftCardLink.setVisibility(View.VISIBLE);
        else
            btnGiftCardLink.setVisibility(View.INVISIBLE);
        if (AppConstants.objUserInfo.checkPhoneNum.equalsIgnoreCase("true"))
            btnCallUs.setVisibility(View.VISIBLE);
        else
            btnCallUs.setVisibility(View.INVISIBLE);

        // Unlike the event screen's web buttons, no link extra is passed here; WebViewDemo
        // receives only the "ActivityName" value. All three buttons push their child under the id
        // "HomeLoyalty".
        btnCheckMyPoints.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppConstants.setDelay(v);
                Intent i = new Intent(HomeLoyalty.this,WebViewDemo.class);
                i.putExtra("ActivityName", "CheckMyPoints");
                ((AnimatedActivity)getParent()).startChildActivity("HomeLoyalty", i);
            }
        });
        btnEnroll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppConstants.setDelay(v);
                Intent i = new Intent(HomeLoyalty.this,WebViewDemo.class);
                i.putExtra("ActivityName", "Enroll");
                ((AnimatedActivity)getParent()).startChildActivity("HomeLoyalty", i);
            }
        });
        btnGiftCardLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppConstants.setDelay(v);
                Intent i = new Intent(HomeLoyalty.this,WebViewDemo.class);
                i.putExtra("ActivityName", "GiftCard");
                ((AnimatedActivity)getParent()).startChildActivity("HomeLoyalty", i);
            }
        });
        btnCallUs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                // The dialog is built on the parent activity, the AnimatedActivity that hosts this
                // child screen.
                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getParent());

                alertDialog1.setTitle(AppConstants.objUserInfo.BusinessName);
                // The message and the dialled number both use LoyalPhoneNumber, while
                // checkPhoneNum above decides whether the button is visible.
                alertDialog1.setMessage("Call "+AppConstants.objUserInfo.LoyalPhoneNumber+"?");

                // "No" sits on the positive button and "Yes" on the negative one
                alertDialog1.setPositiveButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog1.setNegativeButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming builds a tel: URI from LoyalPhoneNumber and starts
                                // ACTION_CALL, which places the call directly without opening the
                                // dialer.
                                String uri = "tel:" + AppConstants.objUserInfo.LoyalPhoneNumber ;
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                                startActivity(intent);
                            }

                        });
                alertDialog1.show();
            }

        });


    }
}
