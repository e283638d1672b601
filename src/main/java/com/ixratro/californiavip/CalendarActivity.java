/*
 * Shows upcoming events in two switchable forms: a list grouped by date and a month grid with
 * next/previous paging. Initialize fills the shared static vecEventDates on a worker thread, but
 * only when it is empty, and then builds both views on the UI thread. getEventData turns
 * date–event relations into one EventCell per date, keeping only dates from today on. The month
 * grid is rebuilt from the month and year fields each time the user pages, and makeEventView shows
 * one date's events in the bottom panel.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.EventDateRelationManager;
import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.businesslayer.OffersBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.DrawableManager;
import com.ixratro.common.Tools;
import com.ixratro.controls.CalendarListener;
import com.ixratro.objects.EventCell;
import com.ixratro.objects.EventCellComparator;
import com.ixratro.objects.EventDateRelation;
import com.ixratro.objects.Offer;

import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

/**
 * Also serves as the CalendarListener; its daySelceted callback has an empty body.
 */
public class CalendarActivity extends Base implements CalendarListener {
	/**
	 * X positions of the press and the release on the month title, compared on release to detect a
	 * horizontal swipe.
	 */
	private int downX;
	private int moveX;
	public  LinearLayout llBottomEvenShow;
	private LinearLayout llMonthAndWeekDays;
	private LinearLayout llDaysOfMonth;
	private Button btnPrevious;
	private LinearLayout llPrevious;
	private LinearLayout llNext;
	private Button btnNext;
	private TextView tvMonth;
	/**
	 * Year and 0-based month (0–11) of the grid currently shown; they are set from today in
	 * monthCalendarView and changed by the paging handlers.
	 */
	private int year;
	private int month;
	private Calendar currentCal;
	private LinearLayout llMonth;
	private LinearLayout llList;
	private LinearLayout llCalendar;
	/**
	 * Static, so the event dates outlive this activity; Initialize reloads them only when the
	 * vector is empty.
	 */
	public static  Vector<EventCell> vecEventDates = new Vector<EventCell>();
	/**
	 * Static handle to the newest instance, assigned in Initialize.
	 */
	public static CalendarActivity calendarActivity;
	private ProgressDialog prog_img;
	private LocationBusinessLayer locationBusinessLayer; 
	/**
	 * Builds the screen, wires the list/month toggle, then loads data off the UI thread. View
	 * building must wait until getEventData has filled vecEventDates, so it runs in the
	 * runOnUiThread callback.
	 */
	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(CalendarActivity.this);
		getBackgroundImage("Event",1);

		// Used by both event renderers to look up the selected location's name.
		locationBusinessLayer = new LocationBusinessLayer();
		inflater        = getLayoutInflater();
		llCalendar=(LinearLayout) inflater.inflate(R.layout.calendar, null);
		llBody.setVisibility(View.GONE);
		llMBody.setVisibility(View.GONE);
		llMiddle.setVisibility(View.VISIBLE);
		llSv1.setVisibility(View.VISIBLE);
		svMiddle.setVisibility(View.VISIBLE);
		calendarActivity=this;
		// The calendar layout is added to llMiddle, so monthCalendarView can later find its ids
		// through the activity's findViewById.
		llMiddle.addView(llCalendar,new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		rlCalTitle.setVisibility(View.VISIBLE);
		llList=(LinearLayout) llCalendar.findViewById(R.id.llList);
		llMonth=(LinearLayout) llCalendar.findViewById(R.id.llMonth);

			btnLeft.setBackgroundResource(R.drawable.home);
			btnRight.setVisibility(View.GONE);
		
		btnLeft.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				((AnimatedActivity)getParent()).finishChildActivity(null);
			}
		});
		
		btnList.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				btnList.setBackgroundResource(R.drawable.l1);
				btnMonth.setBackgroundResource(R.drawable.m2);
				llList.setVisibility(View.VISIBLE);
				llMonth.setVisibility(View.GONE);
			}
		});
		
		btnMonth.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				btnList.setBackgroundResource(R.drawable.l2);
				btnMonth.setBackgroundResource(R.drawable.m1);
				llList.setVisibility(View.GONE);
				llMonth.setVisibility(View.VISIBLE);
			}
		});
		
		llList.setOnClickListener(new OnClickListener() {
		 
			
			public void onClick(View v) {
				
			}
		});
		// Dismisses a dialog left showing from an earlier call before a new one is created.
		if(prog_img != null && prog_img.isShowing()){
			prog_img.dismiss();
		}
		try
		{
			// The dialog is shown on the parent activity. If showing fails, the exception is
			// swallowed and prog_img may stay null, which the later dismiss check allows.
			prog_img = ProgressDialog.show(CalendarActivity.this.getParent(), "", "Loading..." ,true);
		}
		catch(Exception ex)
		{
			
		}
		new Thread(){
			public void run(){
				// Database work runs only on the first load; afterwards the cached static vector
				// is reused.
				if(vecEventDates.size()==0)
				{
				getEventData();
				}
				// View changes must run on the UI thread, so rendering and dismissing the dialog
				// are posted back to it.
				CalendarActivity.this.runOnUiThread(new Runnable(){

					@Override
					public void run() {
						listCalendarView();
						monthCalendarView();
						if(prog_img != null && prog_img.isShowing()){
							prog_img.dismiss();
						}
						
					}
					
				});
				
			}
		}.start();
		
	}

	@Override
	public void daySelceted(int date, int month, int year) {
	
	}

	/**
	 * Adds one header per EventCell to llList and, under it, one clickable row per offer. When
	 * there are no dates, a single message row is shown instead.
	 */
	private void listCalendarView()
	{
		for (int g = 0; g<vecEventDates.size(); g++)
		{
			EventCell eventCell=vecEventDates.get(g);
			LinearLayout llGroupAssigned;
			llGroupAssigned = new LinearLayout(this);
			llGroupAssigned = (LinearLayout) inflater.inflate(R.layout.event_lable,
					null);
			llList.addView(llGroupAssigned, new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			
			TextView tvEventDay = (TextView) llGroupAssigned
					.findViewById(R.id.tvEventDay);
			tvEventDay.setText(Tools.changingDateFormat(eventCell.eventDate));
			tvEventDay.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
			tvEventDay.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));

			AppConstants.getFontStyle(tvEventDay);
			

			LinearLayout llEventInfo = (LinearLayout) llGroupAssigned.findViewById(R.id.llEventInfo);
			int size= eventCell.vecOffersEvent.size();
			for (int i = 0; i < size; i++) {
				Offer offer=new Offer();
				offer=eventCell.vecOffersEvent.get(i);
				// Each offer is stamped with its cell's date before it is stored as the row tag,
				// so the detail screen receives the date along with the offer.
				offer.EventDate=eventCell.eventDate;
				LinearLayout rlEventCell;
				rlEventCell = new LinearLayout(this);
				rlEventCell = (LinearLayout) inflater.inflate(R.layout.event_cell,
						null);
				llEventInfo.addView(rlEventCell, new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));


				final TextView tvEventName = (TextView) rlEventCell
						.findViewById(R.id.tvEventName);
				View lineSeperator=rlEventCell.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));
				TextView tvLocationName = (TextView) rlEventCell
						.findViewById(R.id.tvLocationName);

				tvEventName.setText(offer.EventName);
				
				AppConstants.getFontStyle(tvEventDay);
				
				AppConstants.getFontStyle(tvEventDay);
				

				tvEventName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
				// Every row shows the currently selected location's name, not a per-offer value.
				tvLocationName.setText(locationBusinessLayer.selectLocationName(AppConstants.getSelectedLocationId()));
				tvLocationName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

				AppConstants.getFontStyle(tvEventName);
				AppConstants.getFontStyle(tvLocationName);


				
				// The click handler reads the offer back from the tag rather than capturing the
				// loop variable.
				rlEventCell.setTag(offer);
				rlEventCell.setOnClickListener(new OnClickListener() {

					
					public void onClick(View v) {
						AppConstants.setDelay(v);
						Offer offerobj=(Offer) v.getTag();
						Intent intent=new Intent(CalendarActivity.this,HomeEventDetail.class);
						
						Bundle bundle =new Bundle();
						bundle.putSerializable("OfferEvent", offerobj );
						intent.putExtras(bundle);
						
						((AnimatedActivity)getParent()).startChildActivity("HomeEventDetail",intent);
						

					}
				});
				
				

			}
			
		}
		// Runs only when the loop above added nothing.
		if (vecEventDates.size()==0){
			LinearLayout llGroupAssigned;
			llGroupAssigned = new LinearLayout(this);
			llGroupAssigned = (LinearLayout) inflater.inflate(R.layout.menucategorynotes_cell,
					null);
			llList.addView(llGroupAssigned, new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			TextView tvCategoryName=(TextView)llGroupAssigned.findViewById(R.id.tvCategoryName);
			tvCategoryName.setText("No events at this location.");
			tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			AppConstants.getFontStyle(tvCategoryName);
			llGroupAssigned.setBackgroundResource(0);
		}

	}

	/**
	 * Inflates the month header, wires swipe, tap and button paging, and shows today's month. The
	 * next/previous logic sits in the button listeners; the other views forward their touch events
	 * to those buttons.
	 */
	private void monthCalendarView()
	{
		llMonthAndWeekDays=(LinearLayout)findViewById(R.id.llMonthAndWeekDays);
		llDaysOfMonth=(LinearLayout)findViewById(R.id.llDaysOfMonth);
		llBottomEvenShow=(LinearLayout)findViewById(R.id.llBottomEvenShow);
		LinearLayout llCalHead;
		LayoutInflater inflaterHead;
		inflaterHead=getLayoutInflater();
		llCalHead=(LinearLayout)inflaterHead.inflate(R.layout.calendar_top_days, null);
		llMonthAndWeekDays.addView(llCalHead,new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		btnPrevious =(Button) llCalHead.findViewById(R.id.btnPrevious);
		llPrevious =(LinearLayout) llCalHead.findViewById(R.id.llPrevious);
		btnNext =(Button) llCalHead.findViewById(R.id.btnNext);
		llNext =(LinearLayout) llCalHead.findViewById(R.id.llNext);
		tvMonth =(TextView) llCalHead.findViewById(R.id.tvMonth);

		// A release more than 10 px to the left of the press pages forward, and one more than 10
		// px to the right pages back. Moves of 10 px or less do nothing. Example: down at 200 and
		// up at 150 gives 50, which is over 10, so the grid moves to the next month.
		tvMonth.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
				downX=(int)event.getX();
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
				moveX=(int)event.getX();
				if((downX-moveX)>10)
				{
					//Next
					btnNext.dispatchTouchEvent(event);
				}
				else if((downX-moveX)<-10)
				{
					//previous
					btnPrevious.dispatchTouchEvent(event);
				}
				}
				// Returning true keeps receiving the gesture, so ACTION_UP arrives after
				// ACTION_DOWN.
				return true;
				}
			});

		// The area around the previous button reuses the button's handler by passing its release
		// event to it.
		llPrevious.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					btnPrevious.dispatchTouchEvent(event);
				}
				return true;
			}
		});
		btnPrevious.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
				// Wraps from January back to December of the prior year: month 0 in year Y becomes
				// month 11 in year Y-1.
				CalendarActivity.this.month -= 1;
				if(CalendarActivity.this.month<0)
				{
					CalendarActivity.this.month=11;
					CalendarActivity.this.year-=1;
				}

				// The old grid is removed before the new one is added, so only one month is shown
				// at a time.
				if (CalendarActivity.this.llDaysOfMonth.getChildCount()>0)
				{
					CalendarActivity.this.llDaysOfMonth.removeAllViews();
				}
				// The month is 0-based, so 1 is added before it is converted to a month name.
				CalendarActivity.this.tvMonth.setText(Tools.getMonthFromNumber(CalendarActivity.this.month+1)+" "+CalendarActivity.this.year);
				CalendarView calView = new CalendarView(CalendarActivity.this,  CalendarActivity.this.month,  CalendarActivity.this.year);
				CalendarActivity.this.llDaysOfMonth.addView(calView.makeCalendar(), new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
				}
				// Returning false leaves the button's own touch handling in place after the month
				// change.
				return false;
			}
		});
		llNext.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
				btnNext.dispatchTouchEvent(event);
				}
				return true;
			}
		});

		// Mirror of the previous handler: month 11 in year Y becomes month 0 in year Y+1.
		btnNext.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
				CalendarActivity.this.month += 1;
				if(CalendarActivity.this.month>=12)
				{
					CalendarActivity.this.month=0;
					CalendarActivity.this.year+=1;
				}

				if (CalendarActivity.this.llDaysOfMonth.getChildCount()>0)
				{
					CalendarActivity.this.llDaysOfMonth.removeAllViews();
				}
				CalendarActivity.this.tvMonth.setText(Tools.getMonthFromNumber(CalendarActivity.this.month+1)+" "+CalendarActivity.this.year);
				CalendarView calView = new CalendarView(CalendarActivity.this,  CalendarActivity.this.month,  CalendarActivity.this.year);
				CalendarActivity.this.llDaysOfMonth.addView(calView.makeCalendar(), new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
				}
				return false;
			}
		});

		// Sets the starting month from the device clock; the paging handlers change it from here
		// on.
		currentCal = Calendar.getInstance();
		int day = currentCal.get(Calendar.DAY_OF_MONTH);
		month = currentCal.get(Calendar.MONTH);
		year = currentCal.get(Calendar.YEAR);
		tvMonth.setText(Tools.getMonthFromNumber(this.month +1)+" "+year);
		CalendarView calView = new CalendarView(this,  this.month,  year);
		llDaysOfMonth.addView(calView.makeCalendar(), new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
	}
/**
 * Rebuilds vecEventDates from all stored date–event relations. Only dates on or after today are
 * kept, and each distinct date becomes one EventCell holding the offers for every relation on that
 * date.
 */
public static void getEventData()
{
	// Cleared first so that a reload does not append to old entries.
	vecEventDates.clear();
	OffersBusinessLayer offersBusinessLayer = new OffersBusinessLayer();
	EventDateRelationManager eventDateRelationManager=new EventDateRelationManager();
	Vector<EventDateRelation> vecEventDateRelation= new Vector<EventDateRelation>();
	// Sorts a copy of the vector returned by SelectAll. The grouping below depends on this sort
	// placing equal dates next to each other.
	vecEventDateRelation =(Vector<EventDateRelation>) eventDateRelationManager.SelectAll().clone();
	EventCellComparator eventCellComparator=new EventCellComparator("date");
	Collections.sort(vecEventDateRelation, eventCellComparator);
	for(int i=0;i<vecEventDateRelation.size();i++)
	{
		String strDate=vecEventDateRelation.get(i).eventDate;
		
		// Drops past dates by comparing parsed times against today's date.
		if(Tools.dateValue(strDate.trim()).getTime()>=Tools.dateValue(Tools.currentDate()).getTime())
		{
		EventCell eventCell=new EventCell();
		int count=0;
		eventCell.eventDate=strDate;
		// Gathers every relation with the same date (compared without case) into this cell.
		for(int j=0;j<vecEventDateRelation.size();j++)
		{

			if((vecEventDateRelation.get(j).eventDate).equalsIgnoreCase(eventCell.eventDate))
			{
				eventCell.vecOffersEvent.add(offersBusinessLayer.SelectOffer(vecEventDateRelation.get(j).EventId));
				count++;
				// skip the further relations that share this date
				if(count>1)
				{
					// Each match after the first moves i forward once. Example: three relations on
					// one date give count 2 and 3, so i advances twice, and the loop's own i++
					// then steps past all three, which yields a single cell for that date.
					i++;
				}
			}

		}
		// Cells are appended in sorted date order, so an index here matches the date order shown
		// in the list.
		vecEventDates.add(eventCell);

		}
		
		
	}



}

/**
 * Shows the events of vecEventDates entry number in the bottom panel. number must be a valid
 * index, and monthCalendarView must already have set llBottomEvenShow.
 */
public void makeEventView(int number)
{
	EventCell eventCell=vecEventDates.get(number);
	// Clears the previous selection so that only one date's events are shown.
	llBottomEvenShow.removeAllViews();
	LinearLayout llGroupAssigned;
	llGroupAssigned = new LinearLayout(this);
	llGroupAssigned = (LinearLayout) inflater.inflate(R.layout.event_lable,
			null);


	TextView tvEventDay = (TextView) llGroupAssigned
			.findViewById(R.id.tvEventDay);
	tvEventDay.setText(Tools.changingDateFormat(eventCell.eventDate));
	tvEventDay.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));
	tvEventDay.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));

	AppConstants.getFontStyle(tvEventDay);
	
	LinearLayout llEventInfo = (LinearLayout) llGroupAssigned.findViewById(R.id.llEventInfo);
	int size= eventCell.vecOffersEvent.size();
	for (int i = 0; i < size; i++) {
		Offer offer=new Offer();
		offer=eventCell.vecOffersEvent.get(i);
		// As in the list view, the date is copied onto the offer so the detail screen receives it.
		offer.EventDate=eventCell.eventDate;
		LinearLayout rlEventCell;
		rlEventCell = new LinearLayout(this);
		rlEventCell = (LinearLayout) inflater.inflate(R.layout.event_cell,
				null);
		llEventInfo.addView(rlEventCell, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));


		final TextView tvEventName = (TextView) rlEventCell
				.findViewById(R.id.tvEventName);
		TextView tvLocationName = (TextView) rlEventCell
				.findViewById(R.id.tvLocationName);


		tvEventName.setText(offer.EventName);

		

		tvEventName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvLocationName.setText(locationBusinessLayer.selectLocationName(AppConstants.getSelectedLocationId()));
		tvLocationName.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

		AppConstants.getFontStyle(tvEventName);
		AppConstants.getFontStyle(tvLocationName);
		rlEventCell.setTag(offer);
		rlEventCell.setOnClickListener(new OnClickListener() {


			public void onClick(View v) {
				
				Offer offerobj=(Offer) v.getTag();
				Intent intent=new Intent(CalendarActivity.this,HomeEventDetail.class);

				Bundle bundle =new Bundle();
				bundle.putSerializable("OfferEvent", offerobj );
				intent.putExtras(bundle);

				((AnimatedActivity)getParent()).startChildActivity("HomeEventDetail",intent);


			}
		});

	}
	// The finished group is attached only after all of its rows are filled.
	llBottomEvenShow.addView(llGroupAssigned, new LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

}
}
