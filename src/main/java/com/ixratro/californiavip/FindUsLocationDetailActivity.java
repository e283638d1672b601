/*
 * Shows the details of one location that arrives in the launching intent: name, address, phone,
 * opening hours with up to two time ranges per weekday, a comment, and rows of link buttons.
 * Initialize first inflates the detail layout and looks up every view, then colours and fills them
 * from the location object, and last wires the click handlers. So a new view must be looked up
 * before any later step touches it. Link buttons open web, map or media screens as child
 * activities of the parent AnimatedActivity. Tapping the location icon makes this the selected
 * location: a worker thread syncs, updates shared state in AppConstants and posts UI changes back
 * through runOnUiThread.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.FoodItemsManager;
import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.businesslayer.SyncLogic;
import com.ixratro.businesslayer.UserAcountBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.LocationObject;

import java.util.Vector;

/**
 * Fields such as btnLeft, btnRight, tvTitle, tvSubTitle, llMBody, llMiddle, svMiddle, llSv1,
 * inflater and drawableManager are not declared in this class and come from the superclass chain
 * through Base.
 */
public class FindUsLocationDetailActivity extends Base {

	/**
	 * llComments and llHoursOfOperation wrap whole sections, so hiding one of them removes its
	 * header and content together.
	 */
	private LinearLayout llReadOurReviews, llSocialMedia, llMediaLibrary, llComments, llHoursOfOperation;

	/**
	 * Holds the number only when IsPhoneAv is 1, and otherwise stays null. In that case the call
	 * row is hidden, so the call button that reads it back as a tag is not shown.
	 */
	public String phone;
	private RelativeLayout rlWebSite, rlCallUs, rlReserve;

	/**
	 * The location on screen, read from the "LocationObject" extra. The click handlers below
	 * capture it, so they always act on the location this screen was opened with.
	 */
	private LocationObject locationObject;

	/**
	 * Static labels: section headers and day names that only get font and colour.
	 */
	private TextView tvMeetOurStaff, tvReservation, tvReadReview, tvSocialMedia, tvMediaLibrary, tvMonday, tvTuesday,
			tvWednesday, tvThursday, tvFriday, tvSaturday, tvSunday;
	/**
	 * First opening range per weekday. Each day has a start and an end label.
	 */
	private TextView tvLocationName, tvLocationAddress, tvPhoneNumber, tvMonStTime, tvMonEndTime, tvTueStTime,
			tvTueEndTime, tvWedStTime, tvWedEndTime, tvThuStTime, tvThuEndTime, tvFriStTime, tvFriEndTime, tvSatStTime,
			tvSatEndTime, tvSunStTime, tvSunEndTime;
	/**
	 * Second opening range per weekday, filled from the ...Time2 fields of the location.
	 */
	private TextView tvMonStTime2, tvMonEndTime2, tvTueStTime2, tvTueEndTime2, tvWedStTime2, tvWedEndTime2,
			tvThuStTime2, tvThuEndTime2, tvFriStTime2, tvFriEndTime2, tvSatStTime2, tvSatEndTime2, tvSunStTime2,
			tvSunEndTime2;
	private TextView tvHours, tvComments, tvComment;
	private TextView tvWebSiteName;
	/**
	 * Separator labels between start and end times; the code only recolours them.
	 */
	private TextView tvSlash1, tvSlash2, tvSlash3, tvSlash4, tvSlash5, tvSlash6, tvSlash7, tvSlash12, tvSlash22,
			tvSlash32, tvSlash42, tvSlash52, tvSlash62, tvSlash72;

	private ImageView ivLocation;

	/**
	 * Row containers per weekday. The plain rows hold the first range and the "2" rows hold the
	 * second, and each row's visibility is set on its own.
	 */
	private LinearLayout llMonday, llTuesday, llWednesday, llThursday, llFriday, llSaturday, llSunday, llMonday2,
			llTuesday2, llWednesday2, llThursday2, llFriday2, llSaturday2, llSunday2;

	private LinearLayout llFindUsLocationView;
	private Button btnFindUs, btnPhotoAvailable, btnVideoAvailable, btnWebSite, btnReadReviewYealp, btnCitySearch,
			btnYouTube, btnReservationUrl, btnFaceBook, btnTwitter, btnFourSquare, btnCallUs;
	/**
	 * Shared between the posted UI runnables of a sync. Each runnable dismisses any dialog still
	 * showing before it shows or finishes, so only one is up at a time.
	 */
	private ProgressDialog progressdialog = null;

	/**
	 * Sets up the whole screen in one pass. The location must already be present in the extras,
	 * because every later step reads locationObject without a null check.
	 */
	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(FindUsLocationDetailActivity.this);
		getBackgroundImage("Location", 1);

		// The extras bundle is checked for null, but the location key inside it is cast and used
		// straight away.
		Bundle bundles = getIntent().getExtras();

		if (bundles != null) {
			locationObject = (LocationObject) getIntent().getExtras().get("LocationObject");
			// Logs the name and coordinates of the location for debugging.
			Log.e("location" + locationObject.LocationName,
					" Lat=" + locationObject.Latitude + " Long=" + locationObject.Longitude);
		}
		btnLeft.setBackgroundResource(R.drawable.locs);
		btnRight.setBackgroundResource(R.drawable.myloc);

		tvTitle.setText(AppConstants.objUserInfo.BusinessName);
		// With any count other than one location (more than one, or none), the left button goes
		// back to the list. With exactly one location there is nothing to go back to, so the
		// button is hidden.
		if (AppConstants.vectLocationObject.size() != 1) {
			btnLeft.setOnClickListener(new Button.OnClickListener() {

				@Override
				public void onClick(View v) {
					((AnimatedActivity) getParent()).finishChildActivity(null);
					// These are static references to other screens and stay null if those screens
					// were never created, so each one is checked before it is reset.
					if (FindUsActivity.findUsActivity != null) {
						FindUsActivity.findUsActivity.setDefaultValues();
					}
					if (FindUsListActivity.findUsListActivity != null) {
						FindUsListActivity.findUsListActivity.setDefaultValues();

					}

				}
			});
		} else {
			btnLeft.setVisibility(View.GONE);
		}

		// The base body is hidden so that only the inflated detail layout shows in the middle
		// area.
		llMBody.setVisibility(View.GONE);

		// The new LinearLayout is replaced at once by the inflated layout, so only the inflated
		// instance is used.
		llFindUsLocationView = new LinearLayout(FindUsLocationDetailActivity.this);
		llFindUsLocationView = (LinearLayout) inflater.inflate(R.layout.findus_loc_details, null);
		// Fills the middle container in both directions; the scroll view made visible next lets
		// long details scroll.
		llMiddle.addView(llFindUsLocationView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		svMiddle.setVisibility(View.VISIBLE);
		llSv1.setVisibility(View.VISIBLE);

		// Every lookup here and below goes through llFindUsLocationView, so each ID resolves
		// inside the inflated detail layout.
		rlCallUs = ((RelativeLayout) llFindUsLocationView.findViewById(R.id.rlCallUs));

		ivLocation = ((ImageView) llFindUsLocationView.findViewById(R.id.ivLocation));
		tvLocationName = ((TextView) llFindUsLocationView.findViewById(R.id.tvLocationName));
		tvLocationAddress = ((TextView) llFindUsLocationView.findViewById(R.id.tvLocationAddress));
		tvPhoneNumber = ((TextView) llFindUsLocationView.findViewById(R.id.tvPhoneNumber));
		btnFindUs = ((Button) llFindUsLocationView.findViewById(R.id.btnFindUs));
		btnWebSite = ((Button) llFindUsLocationView.findViewById(R.id.btnWebSite));

		btnReadReviewYealp = ((Button) llFindUsLocationView.findViewById(R.id.btnReadReviewYealp));
		btnPhotoAvailable = ((Button) llFindUsLocationView.findViewById(R.id.btnPhotoAvailable));

		btnVideoAvailable = ((Button) llFindUsLocationView.findViewById(R.id.btnVideoAvailable));
		tvMonStTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvMonStTime));
		tvMonEndTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvMonEndTime));
		tvTueStTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvTueStTime));
		tvTueEndTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvTueEndTime));
		tvWedStTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvWedStTime));
		tvWedEndTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvWedEndTime));
		tvThuStTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvThuStTime));
		tvThuEndTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvThuEndTime));
		tvFriStTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvFriStTime));
		tvFriEndTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvFriEndTime));
		tvSatStTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvSatStTime));
		tvSatEndTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvSatEndTime));
		tvSunStTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvSunStTime));
		tvSunEndTime = ((TextView) llFindUsLocationView.findViewById(R.id.tvSunEndTime));
		tvMonStTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvMonStTime2));
		tvMonEndTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvMonEndTime2));
		tvTueStTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvTueStTime2));
		tvTueEndTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvTueEndTime2));
		tvWedStTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvWedStTime2));
		tvWedEndTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvWedEndTime2));
		tvThuStTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvThuStTime2));
		tvThuEndTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvThuEndTime2));
		tvFriStTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvFriStTime2));
		tvFriEndTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvFriEndTime2));
		tvSatStTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSatStTime2));
		tvSatEndTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSatEndTime2));
		tvSunStTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSunStTime2));
		tvSunEndTime2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSunEndTime2));
		tvComment = ((TextView) llFindUsLocationView.findViewById(R.id.tvComment));
		tvWebSiteName = ((TextView) llFindUsLocationView.findViewById(R.id.tvWebSiteName));
		tvMeetOurStaff = ((TextView) llFindUsLocationView.findViewById(R.id.tvMeetOurStaff));
		tvReservation = ((TextView) llFindUsLocationView.findViewById(R.id.tvReservation));
		tvReadReview = ((TextView) llFindUsLocationView.findViewById(R.id.tvReadReview));
		tvSocialMedia = ((TextView) llFindUsLocationView.findViewById(R.id.tvSocialMedia));
		tvMediaLibrary = ((TextView) llFindUsLocationView.findViewById(R.id.tvMediaLibrary));

		btnCallUs = ((Button) llFindUsLocationView.findViewById(R.id.btnCallUs));

		// The shared font style is applied to header labels now; value labels get it only after
		// their text is set further down.
		AppConstants.getFontStyle(tvWebSiteName);
		AppConstants.getFontStyle(tvMeetOurStaff);
		AppConstants.getFontStyle(tvReservation);
		AppConstants.getFontStyle(tvReadReview);
		AppConstants.getFontStyle(tvSocialMedia);
		AppConstants.getFontStyle(tvMediaLibrary);

		tvMonday = ((TextView) llFindUsLocationView.findViewById(R.id.tvMonday));
		tvTuesday = ((TextView) llFindUsLocationView.findViewById(R.id.tvTuesday));
		tvWednesday = ((TextView) llFindUsLocationView.findViewById(R.id.tvWednesday));
		tvThursday = ((TextView) llFindUsLocationView.findViewById(R.id.tvThursday));
		tvFriday = ((TextView) llFindUsLocationView.findViewById(R.id.tvFriday));
		tvSaturday = ((TextView) llFindUsLocationView.findViewById(R.id.tvSaturday));
		tvSunday = ((TextView) llFindUsLocationView.findViewById(R.id.tvSunday));
		tvHours = ((TextView) llFindUsLocationView.findViewById(R.id.tvHours));
		tvComments = ((TextView) llFindUsLocationView.findViewById(R.id.tvComments));

		AppConstants.getFontStyle(tvMonday);
		AppConstants.getFontStyle(tvTuesday);
		AppConstants.getFontStyle(tvWednesday);
		AppConstants.getFontStyle(tvThursday);
		AppConstants.getFontStyle(tvFriday);
		AppConstants.getFontStyle(tvSaturday);
		AppConstants.getFontStyle(tvSunday);
		AppConstants.getFontStyle(tvHours);
		AppConstants.getFontStyle(tvComments);

		// Divider views are local because they are only coloured here and shown in the hours
		// block.
		View vLineDiv = llFindUsLocationView.findViewById(R.id.vLineDiv);
		View vLineDiv2 = llFindUsLocationView.findViewById(R.id.vLineDiv2);

		tvSlash1 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash1));
		tvSlash2 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash2));
		tvSlash3 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash3));
		tvSlash4 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash4));
		tvSlash5 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash5));
		tvSlash6 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash6));
		tvSlash7 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash7));

		tvSlash12 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash12));
		tvSlash22 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash22));
		tvSlash32 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash32));
		tvSlash42 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash42));
		tvSlash52 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash52));
		tvSlash62 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash62));
		tvSlash72 = ((TextView) llFindUsLocationView.findViewById(R.id.tvSlash72));

		llMonday = (LinearLayout) llFindUsLocationView.findViewById(R.id.llMonday);
		llTuesday = (LinearLayout) llFindUsLocationView.findViewById(R.id.llTuesday);
		llWednesday = (LinearLayout) llFindUsLocationView.findViewById(R.id.llWednesday);
		llThursday = (LinearLayout) llFindUsLocationView.findViewById(R.id.llThursday);
		llFriday = (LinearLayout) llFindUsLocationView.findViewById(R.id.llFriday);
		llSaturday = (LinearLayout) llFindUsLocationView.findViewById(R.id.llSaturday);
		llSunday = (LinearLayout) llFindUsLocationView.findViewById(R.id.llSunday);
		llMonday2 = (LinearLayout) llFindUsLocationView.findViewById(R.id.llMonday2);
		llTuesday2 = (LinearLayout) llFindUsLocationView.findViewById(R.id.llTuesday2);
		llWednesday2 = (LinearLayout) llFindUsLocationView.findViewById(R.id.llWednesday2);
		llThursday2 = (LinearLayout) llFindUsLocationView.findViewById(R.id.llThursday2);
		llFriday2 = (LinearLayout) llFindUsLocationView.findViewById(R.id.llFriday2);
		llSaturday2 = (LinearLayout) llFindUsLocationView.findViewById(R.id.llSaturday2);
		llSunday2 = (LinearLayout) llFindUsLocationView.findViewById(R.id.llSunday2);
		btnFaceBook = ((Button) llFindUsLocationView.findViewById(R.id.btnFaceBook));
		btnTwitter = ((Button) llFindUsLocationView.findViewById(R.id.btnTwitter));
		btnYouTube = ((Button) llFindUsLocationView.findViewById(R.id.btnYouTube));
		btnFourSquare = ((Button) llFindUsLocationView.findViewById(R.id.btnFourSquare));
		btnReservationUrl = ((Button) llFindUsLocationView.findViewById(R.id.btnReservationUrl));
		btnCitySearch = ((Button) llFindUsLocationView.findViewById(R.id.btnCitySearch));

		llComments = ((LinearLayout) llFindUsLocationView.findViewById(R.id.llComments));

		llHoursOfOperation = ((LinearLayout) llFindUsLocationView.findViewById(R.id.llHoursOfOperation));

		// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so one bad
		// MainLabel value stops Initialize at its first use here.
		tvLocationName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvLocationAddress.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvPhoneNumber.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

		tvMonStTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvMonEndTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvTueStTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvTueEndTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvWedStTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvWedEndTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvThuStTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvThuEndTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvFriStTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvFriEndTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSatStTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSatEndTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSunStTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSunEndTime.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvMonStTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvMonEndTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvTueStTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvTueEndTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvWedStTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvWedEndTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvThuStTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvThuEndTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvFriStTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvFriEndTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSatStTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSatEndTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSunStTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSunEndTime2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvComment.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvWebSiteName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvMeetOurStaff.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvReservation.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvReadReview.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSocialMedia.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvMediaLibrary.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

		// The Hours and Comments headers are drawn as divider bars, with DivideBarText on a
		// LargeDivide background.
		tvHours.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		tvHours.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
		tvComments.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		tvComments.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));

		vLineDiv.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));
		vLineDiv2.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));

		tvMonday.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvTuesday.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvWednesday.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvThursday.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvFriday.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSaturday.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSunday.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash1.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash3.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash4.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash5.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash6.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash7.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash12.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash22.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash32.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash42.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash52.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash62.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvSlash72.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

		tvSubTitle.setText("Location Details");

		// The call row is shown only for IsPhoneAv == 1; any other value hides it and leaves phone
		// null.
		if (locationObject.IsPhoneAv == 1) {
			rlCallUs.setVisibility(View.VISIBLE);
			phone = locationObject.Phone;

		} else {
			rlCallUs.setVisibility(View.GONE);
		}

		// Hours show only when IsHour is 1 and at least one start time is non-empty. Example:
		// IsHour 1 with Monday "9:00 AM" and the other six "" makes tvHours visible and then uses
		// the per-day flags. If all seven are "", the inner block is skipped and the rows keep
		// their layout visibility. Any IsHour other than 1 hides the whole section.
		if (locationObject.IsHour == 1) {
			if (!(locationObject.MondayStartTime.equalsIgnoreCase("")
					&& locationObject.TuesdayStartTime.equalsIgnoreCase("")
					&& locationObject.WednesdayStartTime.equalsIgnoreCase("")
					&& locationObject.ThursdayStartTime.equalsIgnoreCase("")
					&& locationObject.FridayStartTime.equalsIgnoreCase("")
					&& locationObject.SaturdayStartTime.equalsIgnoreCase("")
					&& locationObject.SundayStartTime.equalsIgnoreCase("")))

			{
				tvHours.setVisibility(View.VISIBLE);
				vLineDiv.setVisibility(View.VISIBLE);

				// A row's visibility follows its integer flag, not its text: 0 hides the row and
				// any other value shows it, even if the time string is empty.
				if (locationObject.IsMondayStartTime == 0)
					llMonday.setVisibility(View.GONE);
				else
					llMonday.setVisibility(View.VISIBLE);

				if (locationObject.IsTuesdayStartTime == 0)
					llTuesday.setVisibility(View.GONE);
				else
					llTuesday.setVisibility(View.VISIBLE);

				if (locationObject.IsWednesdayStartTime == 0)
					llWednesday.setVisibility(View.GONE);
				else
					llWednesday.setVisibility(View.VISIBLE);

				if (locationObject.IsThursdayStartTime == 0)
					llThursday.setVisibility(View.GONE);
				else
					llThursday.setVisibility(View.VISIBLE);

				if (locationObject.IsFridayStartTime == 0)
					llFriday.setVisibility(View.GONE);
				else
					llFriday.setVisibility(View.VISIBLE);

				if (locationObject.IsSaturdayStartTime == 0)
					llSaturday.setVisibility(View.GONE);
				else
					llSaturday.setVisibility(View.VISIBLE);

				if (locationObject.IsSundayStartTime == 0)
					llSunday.setVisibility(View.GONE);
				else
					llSunday.setVisibility(View.VISIBLE);

				// Second-range rows are driven by the Is...EndTime flags, so a day can show its
				// first range without a second.
				if (locationObject.IsMondayEndTime == 0)
					llMonday2.setVisibility(View.GONE);
				else
					llMonday2.setVisibility(View.VISIBLE);

				if (locationObject.IsTuesdayEndTime == 0)
					llTuesday2.setVisibility(View.GONE);
				else
					llTuesday2.setVisibility(View.VISIBLE);

				if (locationObject.IsWednesdayEndTime == 0)
					llWednesday2.setVisibility(View.GONE);
				else
					llWednesday2.setVisibility(View.VISIBLE);

				if (locationObject.IsThursdayEndTime == 0)
					llThursday2.setVisibility(View.GONE);
				else
					llThursday2.setVisibility(View.VISIBLE);

				if (locationObject.IsFridayEndTime == 0)
					llFriday2.setVisibility(View.GONE);
				else
					llFriday2.setVisibility(View.VISIBLE);

				if (locationObject.IsSaturdayEndTime == 0)
					llSaturday2.setVisibility(View.GONE);
				else
					llSaturday2.setVisibility(View.VISIBLE);

				if (locationObject.IsSundayEndTime == 0)
					llSunday2.setVisibility(View.GONE);
				else
					llSunday2.setVisibility(View.VISIBLE);
			}
		}
		else
			llHoursOfOperation.setVisibility(View.GONE);

		// A value of 0 only hides the selection icon. The tag and listeners below are still set on
		// it.
		if (locationObject.isLocationClickable == 0) {
			ivLocation.setVisibility(View.GONE);
		}

		// The click handler reads the location ID back from this tag rather than from
		// locationObject.
		ivLocation.setTag(locationObject.LocationId);

		// IDs are compared ignoring case. When this location is already selected, the icon shows a
		// check and neither btnRight nor ivLocation gets a listener here.
		if (locationObject.LocationId.equalsIgnoreCase(AppConstants.getSelectedLocationId())) {
			ivLocation.setBackgroundResource(R.drawable.check);
		} else {
			// btnRight opens the details of the currently selected location as a new child screen,
			// which stacks another instance of this activity.
			btnRight.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);
					new Thread(new Runnable() {

						@Override
						public void run() {
							// The lookup runs on a worker thread. Only the Intent and the
							// startChildActivity call are posted to the UI thread.
							LocationBusinessLayer locationBusinessLayer = new LocationBusinessLayer();
							final LocationObject locationObject = locationBusinessLayer
									.SelectLocationObject(AppConstants.getSelectedLocationId());
							// If no location matches the selected ID, the tap does nothing
							// visible.
							if (locationObject != null) {
								runOnUiThread(new Runnable() {
									public void run() {
										final Intent i;

										i = new Intent(FindUsLocationDetailActivity.this,
												FindUsLocationDetailActivity.class);
										Bundle b = new Bundle();

										// The object is stored under the same key that Initialize
										// reads, so the new instance reads it back with the same
										// get("LocationObject").
										b.putSerializable("LocationObject", locationObject);
										i.putExtras(b);
										((AnimatedActivity) getParent()).startChildActivity(
												"FindUsLocationDetailActivity", i);
									}
								});
							}
						}
					}).start();

				}
			});

			// Switches the selected location to this one. The sync runs off the UI thread, and
			// every view change is posted back to it.
			ivLocation.setOnClickListener(new ImageView.OnClickListener() {
				@Override
				public void onClick(final View v) {
					AppConstants.setDelay(v);
					final String selLocId = v.getTag().toString();

					// Tapping when this location is already selected does nothing, which avoids a
					// redundant sync.
					if (!(selLocId.equalsIgnoreCase(AppConstants.getSelectedLocationId())))

					{

						new Thread(new Runnable() {
							public void run() {

								// The check mark is set before the sync result is known, so it
								// stays even if the sync fails.
								runOnUiThread(new Runnable() {
									public void run() {
										v.setBackgroundResource(R.drawable.check);
										if (progressdialog != null && progressdialog.isShowing()) {
											progressdialog.dismiss();
										}
										// getParent() is the context because this activity runs
										// inside the parent AnimatedActivity. The dialog cannot be
										// cancelled, so it stays until a later posted runnable
										// dismisses it.
										progressdialog = ProgressDialog.show(getParent(), "", "SYNCING...", true);

									}
								});

								// setSelectedLocationintable returns false on failure, and then
								// nothing in AppConstants is changed.
								SyncLogic syncLogic = new SyncLogic(getParent());

								if (!syncLogic.setSelectedLocationintable(selLocId)) {

									// Runnables posted with runOnUiThread run in order, so the
									// progress dialog is dismissed before the error dialog
									// appears.
									runOnUiThread(new Runnable() {
										public void run() {
											if (progressdialog != null && progressdialog.isShowing()) {
												progressdialog.dismiss();
											}
										}
									});
									// The first argument is the title and the second the message.
									// Pressing OK on that dialog also finishes this activity.
									runOnUiThread(new RunShowDialogMsg("Unable to Sync.",
											"Unable to sync App and collect recent changes to the App."));
								} else {
									// On success, all of these steps run on the worker thread in
									// order: the shared selected ID, the user's stored default
									// location, the item list for the new location, the three
									// flags and the calendar events.
									AppConstants.selLocationId = selLocId;

									UserAcountBusinessLayer objUserAccBL = new UserAcountBusinessLayer();
									objUserAccBL.UpdateDefaultLocation(selLocId, AppConstants.objUserInfo.UserId);

									FoodItemsManager objFoodItemsManager = new FoodItemsManager();
									// The clone gives AppConstants its own Vector. Vector.clone is
									// shallow, so the element objects are still shared.
									AppConstants.vectFoodItemsList = (Vector) objFoodItemsManager
											.selectFoodItemsBySelectedLocation().clone();
									// The three flags are raised together, only after the new
									// location's item list has been loaded.
									AppConstants.IS_HOME = true;
									AppConstants.IS_MENU = true;
									AppConstants.IS_OFFER = true;
									CalendarActivity.getEventData();

									// The final UI post disables btnRight, because this location
									// is now the selected one and jumping to the selected location
									// would reopen the same place.
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											// Views change on the UI thread only.
											btnRight.setClickable(false);
											if (progressdialog != null && progressdialog.isShowing()) {
												progressdialog.dismiss();
											}
											// The list exists only when there is more than one
											// location, as in the back handler above.
											if (FindUsActivity.findUsActivity != null)
												FindUsActivity.findUsActivity.RefreshOfSublist();
										}
									});

								}
							}
						}).start();

					}
				}
			});
		}
		// Opens the map screen with the location under "SelectedLocation", a different key from
		// the one this screen reads.
		btnFindUs.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, FindUsLocation.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("SelectedLocation", locationObject);
				intent.putExtras(bundle);
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});

		// Name, address and phone are passed through Html.fromHtml inside a font tag built from
		// FontStyle. Monday and Tuesday times use the same wrapping.
		tvLocationName.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.LocationName + "</font>"));
		tvLocationAddress.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>"
				+ locationObject.Street + ", \n" + locationObject.City + ", " + locationObject.State + " "
				+ locationObject.Zip + "</font>"));
		tvPhoneNumber
				.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.Phone + "</font>"));

		tvMonStTime.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.MondayStartTime + "</font>"));
		tvMonEndTime.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.MondayEndTime + "</font>"));
		tvTueStTime.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.TuesdayStartTime + "<font>"));
		tvTueEndTime.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.TuesdayEndTime + "</font>"));
		// Wednesday through Sunday times are set as plain strings without markup. The font is
		// applied to them a few lines later.
		tvWedStTime.setText(locationObject.WednesdayStartTime);
		tvWedEndTime.setText(locationObject.WednesdayEndTime);
		tvThuStTime.setText(locationObject.ThursdayStartTime);
		tvThuEndTime.setText(locationObject.ThursdayEndTime);

		tvFriStTime.setText(locationObject.FridayStartTime);
		tvFriEndTime.setText(locationObject.FridayEndTime);
		tvSatStTime.setText(locationObject.SaturdayStartTime);
		tvSatEndTime.setText(locationObject.SaturdayEndTime);
		tvSunStTime.setText(locationObject.SundayStartTime);
		tvSunEndTime.setText(locationObject.SundayEndTime);

		// Second ranges follow the same pattern as the first: markup for Monday and Tuesday, plain
		// text for the other days.
		tvMonStTime2.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.MondayStartTime2 + "</font>"));
		tvMonEndTime2.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.MondayEndTime2 + "</font>"));
		tvTueStTime2.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.TuesdayStartTime2 + "<font>"));
		tvTueEndTime2.setText(Html.fromHtml(
				"<font style='" + AppConstants.customCollection.FontStyle + "'>" + locationObject.TuesdayEndTime2 + "</font>"));
		tvWedStTime2.setText(locationObject.WednesdayStartTime2);
		tvWedEndTime2.setText(locationObject.WednesdayEndTime2);
		tvThuStTime2.setText(locationObject.ThursdayStartTime2);
		tvThuEndTime2.setText(locationObject.ThursdayEndTime2);

		tvFriStTime2.setText(locationObject.FridayStartTime2);
		tvFriEndTime2.setText(locationObject.FridayEndTime2);
		tvSatStTime2.setText(locationObject.SaturdayStartTime2);
		tvSatEndTime2.setText(locationObject.SaturdayEndTime2);
		tvSunStTime2.setText(locationObject.SundayStartTime2);
		tvSunEndTime2.setText(locationObject.SundayEndTime2);

		// The font is applied after setText on each label, so it affects the text already in
		// place.
		AppConstants.getFontStyle(tvLocationName);
		AppConstants.getFontStyle(tvLocationAddress);
		AppConstants.getFontStyle(tvPhoneNumber);
		AppConstants.getFontStyle(tvMonStTime);
		AppConstants.getFontStyle(tvMonEndTime);
		AppConstants.getFontStyle(tvTueStTime);
		AppConstants.getFontStyle(tvTueEndTime);
		AppConstants.getFontStyle(tvWedStTime);
		AppConstants.getFontStyle(tvWedEndTime);
		AppConstants.getFontStyle(tvThuStTime);
		AppConstants.getFontStyle(tvThuEndTime);
		AppConstants.getFontStyle(tvFriStTime);
		AppConstants.getFontStyle(tvFriEndTime);
		AppConstants.getFontStyle(tvSatStTime);
		AppConstants.getFontStyle(tvSatEndTime);
		AppConstants.getFontStyle(tvSunStTime);
		AppConstants.getFontStyle(tvSunEndTime);
		AppConstants.getFontStyle(tvMonStTime2);
		AppConstants.getFontStyle(tvMonEndTime2);
		AppConstants.getFontStyle(tvTueStTime2);
		AppConstants.getFontStyle(tvTueEndTime2);
		AppConstants.getFontStyle(tvWedStTime2);
		AppConstants.getFontStyle(tvWedEndTime2);
		AppConstants.getFontStyle(tvThuStTime2);
		AppConstants.getFontStyle(tvThuEndTime2);
		AppConstants.getFontStyle(tvFriStTime2);
		AppConstants.getFontStyle(tvFriEndTime2);
		AppConstants.getFontStyle(tvSatStTime2);
		AppConstants.getFontStyle(tvSatEndTime2);
		AppConstants.getFontStyle(tvSunStTime2);
		AppConstants.getFontStyle(tvSunEndTime2);

		// These containers are looked up only now because nothing earlier needs them; below they
		// only have their visibility set.
		rlWebSite = ((RelativeLayout) llFindUsLocationView.findViewById(R.id.rlWebSite));
		rlReserve = ((RelativeLayout) llFindUsLocationView.findViewById(R.id.rlReserve));

		llSocialMedia = ((LinearLayout) llFindUsLocationView.findViewById(R.id.llSocialMedia));
		llMediaLibrary = ((LinearLayout) llFindUsLocationView.findViewById(R.id.llMediaLibrary));

		// Each optional section is toggled by its string being empty. The fields must be non-null,
		// since equalsIgnoreCase is called on them directly.
		if (!locationObject.LocationComment.equalsIgnoreCase("")) {
			llComments.setVisibility(View.VISIBLE);
			tvComment.setText(locationObject.LocationComment);
			AppConstants.getFontStyle(tvComment);
		} else {
			llComments.setVisibility(View.GONE);
		}

		// The website row shows for any non-empty WebSiteName; its button passes that value on as
		// the link.
		if (locationObject.WebSiteName.equalsIgnoreCase("")) {
			rlWebSite.setVisibility(View.GONE);
		} else {
			rlWebSite.setVisibility(View.VISIBLE);
		}

		// The reservation row shows for any non-empty ReservationURL.
		if (locationObject.ReservationURL.equalsIgnoreCase("")) {
			rlReserve.setVisibility(View.GONE);

		} else {
			rlReserve.setVisibility(View.VISIBLE);

		}

		// The review header shows if either flag is "1", and each button follows only its own
		// flag. Example: flags "1" and "0" show the header and the first review button and hide
		// the search button.
		if (locationObject.ReadReviewYealp.equalsIgnoreCase("1") || locationObject.ReadReviewsearch.equalsIgnoreCase("1"))
			tvReadReview.setVisibility(View.VISIBLE);

		else
			tvReadReview.setVisibility(View.GONE);

		if (locationObject.ReadReviewYealp.equalsIgnoreCase("1"))

			btnReadReviewYealp.setVisibility(View.VISIBLE);
		else
			btnReadReviewYealp.setVisibility(View.GONE);

		if (locationObject.ReadReviewsearch.equalsIgnoreCase("1"))

			btnCitySearch.setVisibility(View.VISIBLE);
		else
			btnCitySearch.setVisibility(View.GONE);

		// The media header hides only when both counts are 0. Each media button shows for any
		// non-zero count and carries the location ID as its tag.
		if ((locationObject.PhotoAvailable == 0) && (locationObject.VideoAvailable == 0)) {

			tvMediaLibrary.setVisibility(View.GONE);
		} else {

			tvMediaLibrary.setVisibility(View.VISIBLE);
		}

		if (locationObject.PhotoAvailable != 0) {
			btnPhotoAvailable.setVisibility(View.VISIBLE);
			btnPhotoAvailable.setTag(locationObject.LocationId);
		} else
			btnPhotoAvailable.setVisibility(View.GONE);

		if (locationObject.VideoAvailable != 0) {
			btnVideoAvailable.setVisibility(View.VISIBLE);
			btnVideoAvailable.setTag(locationObject.LocationId);
		} else
			btnVideoAvailable.setVisibility(View.GONE);

		// The social header hides only when all four link strings are empty. Each button is shown
		// independently for a non-empty link.
		if ((locationObject.Facebook.equalsIgnoreCase("")) && (locationObject.Twitter.equalsIgnoreCase(""))
				&& (locationObject.Foursquare.equalsIgnoreCase("")) && (locationObject.Youtube.equalsIgnoreCase(""))) {
			tvSocialMedia.setVisibility(View.GONE);
		} else
			tvSocialMedia.setVisibility(View.VISIBLE);

		if (!locationObject.Facebook.equalsIgnoreCase(""))
			btnFaceBook.setVisibility(View.VISIBLE);
		else
			btnFaceBook.setVisibility(View.GONE);

		if (!locationObject.Twitter.equalsIgnoreCase(""))
			btnTwitter.setVisibility(View.VISIBLE);
		else
			btnTwitter.setVisibility(View.GONE);

		if (!locationObject.Foursquare.equalsIgnoreCase(""))
			btnFourSquare.setVisibility(View.VISIBLE);
		else
			btnFourSquare.setVisibility(View.GONE);

		if (!locationObject.Youtube.equalsIgnoreCase(""))
			btnYouTube.setVisibility(View.VISIBLE);
		else
			btnYouTube.setVisibility(View.GONE);

		// The call handler reads the number from this tag when tapped.
		btnCallUs.setTag(phone);

		// Asks for confirmation before dialling. The title joins the business name and the
		// location name on two lines.
		btnCallUs.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String phonenum = v.getTag().toString();

				AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getParent());
				alertDialog1.setTitle(AppConstants.objUserInfo.BusinessName + ":" + "\n" + locationObject.LocationName);
				alertDialog1.setMessage("Call " + phonenum + "?");
				// The button set with setPositiveButton is labelled "No" and only dismisses. The
				// one set with setNegativeButton is labelled "Yes" and dials. The labels, not the
				// API roles, decide what happens.
				alertDialog1.setPositiveButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				alertDialog1.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Builds a tel URI, for example "555-0100" becomes "tel:555-0100".
						// ACTION_CALL dials directly and needs the CALL_PHONE permission.
						String url = "tel:" + phonenum;
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
						startActivity(intent);
					}
				});
				alertDialog1.show();
			}

		});

		// Each web link opens in WebViewDemo, with the URL under "SocializerLink" and an optional
		// "ActivityName" naming the source.
		btnWebSite.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, WebViewDemo.class);
				intent.putExtra("ActivityName", "WebSite");
				intent.putExtra("SocializerLink", locationObject.WebSiteName);
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});

		// Both review buttons use the same pattern, differing in the link field and in the
		// "ActivityName" value.
		btnReadReviewYealp.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, WebViewDemo.class);
				intent.putExtra("SocializerLink", locationObject.ReadReviewYealpLink);
				intent.putExtra("ActivityName", "Yelp");
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});

		btnCitySearch.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, WebViewDemo.class);
				intent.putExtra("SocializerLink", locationObject.ReadReviewSearchLink);
				intent.putExtra("ActivityName", "Search");
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});

		// The four social buttons pass only "SocializerLink" and no "ActivityName" extra.
		btnFaceBook.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, WebViewDemo.class);
				intent.putExtra("SocializerLink", locationObject.Facebook);
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});

		btnTwitter.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, WebViewDemo.class);
				intent.putExtra("SocializerLink", locationObject.Twitter);
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});

		btnFourSquare.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, WebViewDemo.class);
				intent.putExtra("SocializerLink", locationObject.Foursquare);
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});

		btnYouTube.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, WebViewDemo.class);
				intent.putExtra("SocializerLink", locationObject.Youtube);
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});
		// Opens the reservation URL with "ActivityName" set to "Reservation".
		btnReservationUrl.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				Intent intent = new Intent(FindUsLocationDetailActivity.this, WebViewDemo.class);
				intent.putExtra("ActivityName", "Reservation");
				intent.putExtra("SocializerLink", locationObject.ReservationURL);
				((AnimatedActivity) getParent()).startChildActivity("FindUsLocationDetailActivity", intent);
			}
		});
		// Opens the media list with type "photos" and the location ID from the tag. It is started
		// under the child name "HomeMediaByCategory", unlike the other buttons here.
		btnPhotoAvailable.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				String locationId = v.getTag().toString();
				Intent intent = new Intent(FindUsLocationDetailActivity.this, FindusMediaByLocation.class);

				intent.putExtra("type", "photos");
				intent.putExtra("LocationId", locationId);
				((AnimatedActivity) getParent()).startChildActivity("HomeMediaByCategory", intent);
			}
		});
		// Same as the photo button, but with type "videos".
		btnVideoAvailable.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConstants.setDelay1(v);
				String locationId = v.getTag().toString();
				Intent intent = new Intent(FindUsLocationDetailActivity.this, FindusMediaByLocation.class);
				intent.putExtra("type", "videos");
				intent.putExtra("LocationId", locationId);
				((AnimatedActivity) getParent()).startChildActivity("HomeMediaByCategory", intent);
			}
		});
	}

	/**
	 * An error dialog posted from worker threads through runOnUiThread. The constructor takes the
	 * title first and the message second.
	 */
	class RunShowDialogMsg implements Runnable {
		private String strMsg, titleMsg;

		public RunShowDialogMsg(String titleMsg, String strMsg) {
			this.strMsg = strMsg;
			this.titleMsg = titleMsg;
		}

		public void run() {
			AlertDialog.Builder builder;
			// Uses the parent as context, matching the other dialogs on this screen.
			builder = new AlertDialog.Builder(getParent());
			// Because the dialog cannot be cancelled, the user can only leave it with OK, which
			// always finishes this activity.
			builder.setCancelable(false);
			builder.setMessage(strMsg);
			builder.setTitle(titleMsg);
			builder.setPositiveButton(" Ok ", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Finishes the detail screen after a failed sync, so the user goes back
					// instead of staying on a location that was not applied.
					finish();
				}
			});
			builder.show();
		}

	}
}
