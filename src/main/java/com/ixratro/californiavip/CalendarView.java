/*
 * Builds a month grid of date buttons, seven per row, for a 0-based month and year, and reports
 * taps to the hosting context as a CalendarListener. makeCalendar lays out the rows. It calls
 * addButtonWithDate for each day of the month and addButtonWithOutDate for grey filler days of the
 * neighbouring months. Only dates that isEventDate accepts get a click handler. A tap moves the
 * highlight, records the day, notifies the listener and asks CalendarActivity to show the matching
 * event.
 */
package com.ixratro.californiavip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixratro.businesslayer.EventDateRelationManager;
import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.Tools;
import com.ixratro.controls.CalendarListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarView extends LinearLayout {

	/**
	 * Day of the month of the last tapped event date; stays 0 until a tap.
	 */
	private int selDay = 0;
	public int month;
	private int year;
	private Context context;
	private LinearLayout llHorizontal;
	private CalendarListener listener;
	private LinearLayout llBottom;
	private int days;
	private int preDays;
	private EventDateRelationManager eventDateRelationManager = new EventDateRelationManager();
	/**
	 * Last tapped button and its background from before it was highlighted, so the next tap can
	 * restore it.
	 */
	private View prevView = null;
	private Drawable prevBackground;
	/**
	 * Today's M/D/YYYY key, set only when today has an event; otherwise it stays empty.
	 */
	String strCurrentDate = "";
	/**
	 * Today's button when today has an event; makeCalendar resets it and addButtonWithDate sets
	 * it.
	 */
	private View currentDateView = null;
	/**
	 * Each cell is one seventh of the device width wide and five less than that tall.
	 */
	private int CALENDER_CELL_WIDTH = AppConstants.DEVICE_WIDTH / 7;
	private LocationBusinessLayer locationBusinessLayer = new LocationBusinessLayer();

	public CalendarView(Context context, int month, int year) {
		super(context);
		this.context = context;
		this.month = month;
		this.year = year;
		// The context must implement CalendarListener, otherwise this cast throws
		// ClassCastException.
		listener = (CalendarListener) context;
		llBottom = new LinearLayout(context); //Initializing a new LinearLayout
		llBottom.setOrientation(VERTICAL); // setting the orientation to vertical
	}

	// make calenderView
	public LinearLayout makeCalendar() {
		int i, j, totalDays, currentDays;
		currentDateView = null;
		// GregorianCalendar months are 0-based. totalDays is the month length and currentDays the
		// weekday of the 1st, from 1 for Sunday to 7 for Saturday.
		GregorianCalendar cal = new GregorianCalendar(year, month, 1);
		
		totalDays = cal.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		currentDays = cal.get(GregorianCalendar.DAY_OF_WEEK);
		days = totalDays;
		// For January, month - 1 is -1, which the lenient calendar rolls to December of the
		// previous year, giving the length of the prior month.
		GregorianCalendar premonth = new GregorianCalendar(year, month -1, 1);
		preDays = premonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		this.setOrientation(VERTICAL); // setting the orientation to vertical
		// Each pass builds one row; i walks the month's days and j numbers the trailing cells of
		// the next month from 1.
		for (i = 1, j=1; i <= totalDays;) {
			int count=0;
			llHorizontal = new LinearLayout(context); //Initializing a new LinearLayout
			llHorizontal.setGravity(Gravity.CENTER_HORIZONTAL);

			// leading cells filled with the last days of the previous month
			for (int k = 1; k < currentDays; k++) {
				count++;
				// Example: the 1st falls on a Wednesday (4) after a 30-day month, so k runs 1 to 3
				// and the cells read 28, 29, 30.
				llHorizontal.addView(addButtonWithOutDate(preDays - (currentDays-1) + k), new LinearLayout.LayoutParams(CALENDER_CELL_WIDTH, CALENDER_CELL_WIDTH-5));
			}
			for (; count < 7 && i <= totalDays; i++, count++) {
				llHorizontal.addView(addButtonWithDate(i), new LinearLayout.LayoutParams(CALENDER_CELL_WIDTH, CALENDER_CELL_WIDTH-5));
			}
			for (; count < 7; j++, count++) {
				llHorizontal.addView(addButtonWithOutDate(j), new LinearLayout.LayoutParams(CALENDER_CELL_WIDTH, CALENDER_CELL_WIDTH-5));
			}
			// Zeroing currentDays stops the leading loop after the first row.
			currentDays = 0;
			this.addView(llHorizontal, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			// Gives today's event button the selected look once it has been built.
			if (currentDateView != null)
				currentDateView.setBackgroundResource(R.drawable.cal_round_h);
		}
		return this;
	}

	public View addButtonWithDate(final int date) {
		final Button btnDate;
		btnDate = new Button(context);
		btnDate.setId(date);
		btnDate.setText(date + "");
		btnDate.setTextSize(16);
		btnDate.setGravity(Gravity.CENTER);
		btnDate.setTypeface(Typeface.DEFAULT_BOLD);
		// Dates before today never count as event dates, so they get no click handler below.
		if (isEventDate(date, month, year)) {
			if ((Calendar.getInstance().get(Calendar.DATE) == date) && (Calendar.getInstance().get(Calendar.MONTH) == month) && (Calendar.getInstance().get(Calendar.YEAR) == year)) {
				btnDate.setBackgroundResource(R.drawable.calgreen_round);
				btnDate.setTextColor(Color.WHITE);
				// Uses the same M/D/YYYY form as the button tag and the eventDate values it is
				// matched against; month 2 and day 7 give a key starting 3/7/.
				strCurrentDate = (month + 1) + "/" + date + "/" + year;
				for (int i = 0; i < CalendarActivity.vecEventDates.size(); i++) {
					if (CalendarActivity.vecEventDates.get(i).eventDate.equalsIgnoreCase(strCurrentDate)) {
						currentDateView = btnDate;
						CalendarActivity.calendarActivity.makeEventView(i);
						break;
					}
				}
			}
			else
				btnDate.setBackgroundResource(R.drawable.calendar_round);
			btnDate.setTag((month + 1) + "/" + date + "/" + year);
			btnDate.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String getString = v.getTag().toString();
					// On the first tap there is no earlier selection, so the tapped button stands
					// in and restoring it changes nothing.
					if (prevView == null) {
						prevBackground = btnDate.getBackground();
						prevView = btnDate;
					}
					prevView.setBackgroundDrawable(prevBackground);
					prevView = btnDate;
					// Captured before the highlight below is applied, so a later tap restores the
					// unselected look.
					prevBackground = btnDate.getBackground();
					// Today's button keeps the selected look when it is tapped itself and goes
					// back to green when another date is tapped.
					if (getString.equalsIgnoreCase(strCurrentDate)) {
						if (currentDateView != null)
							currentDateView.setBackgroundResource(R.drawable.cal_round_h);
					} else {
						if (currentDateView != null)
							currentDateView.setBackgroundResource(R.drawable.calgreen_round); // FOR CURRENT DATE
					}
					btnDate.setBackgroundResource(R.drawable.cal_round_h); //For Tapped Selected Date
					// The button id is the day number set when the button was created.
					selDay = btnDate.getId();
					listener.daySelceted(selDay, month, year);
					for (int i = 0; i < CalendarActivity.vecEventDates.size(); i++) {
						if (CalendarActivity.vecEventDates.get(i).eventDate.equalsIgnoreCase(getString)) {
							CalendarActivity.calendarActivity.makeEventView(i);
							break;
						}
					}
				}
			});
		} else {
			// date without events; today is highlighted
			if ((Calendar.getInstance().get(Calendar.DATE) == date) && (Calendar.getInstance().get(Calendar.MONTH) == month) && (Calendar.getInstance().get(Calendar.YEAR) == year)) {
				btnDate.setBackgroundResource(R.drawable.calorange);
				btnDate.setTextColor(Color.WHITE);
			}
			else 
				btnDate.setBackgroundResource(R.drawable.calendarwh);
			btnDate.setText(date + "");
		}
		return btnDate;
	}

	/**
	 * Grey cell with no click handler for a day of the previous or next month; prevDate is only
	 * the number shown.
	 */
	public Button addButtonWithOutDate(final int prevDate) {
		Button btnEmptyDate = new Button(context);
		btnEmptyDate.setTextSize(16);
		btnEmptyDate.setTextColor(Color.GRAY);
		btnEmptyDate.setText(prevDate + "");
		btnEmptyDate.setGravity(Gravity.CENTER);
		btnEmptyDate.setTypeface(Typeface.DEFAULT_BOLD);
		btnEmptyDate.setBackgroundResource(R.drawable.cal_tp);
		return btnEmptyDate;
	}

	public int getSelectedDate() {
		return selDay;
	}

	/**
	 * Builds the same M/D/YYYY key as the buttons and parses it with Tools.dateValue. It only asks
	 * EventDateRelationManager about dates on or after the parsed current date; earlier dates
	 * return false.
	 */
	public boolean isEventDate(int day, int month, int year) {
		String date = (month + 1) + "/" + day + "/" + year;
		Date selDate = Tools.dateValue(date);
		if (selDate.getTime() >= Tools.dateValue(Tools.currentDate()).getTime()) {
			return eventDateRelationManager.isEventDateAvailble(date);
		}
		return false;
	}
}
