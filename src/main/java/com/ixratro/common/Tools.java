package com.ixratro.common;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the calendar, the events and the messages. Dates are kept as M/d/yyyy text.
 */
public class Tools {

	private static final String DATE_FORMAT = "M/d/yyyy";

	public static Date dateValue(String date) {
		try {
			// Locale.US keeps the parse independent of the device language. For example,
			// "6/6/2014" parses. Text that doesn't match gives null.
			return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	// Today without the time of day, so that it compares equal to a date of today.
	public static String currentDate() {
		// No zero padding, for example "6/6/2014".
		return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
	}

	// Turns M/d/yyyy into the date shown to the user, e.g. "Saturday, June 6, 2014".
	public static String changingDateFormat(String date) {
		Date value = dateValue(date);
		// Text that can't be parsed is shown unchanged.
		if (value == null)
			return date;
		return new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US).format(value);
	}

	// 1 is January.
	public static String getMonthFromNumber(int month) {
		// month must be 1 to 12.
		return new DateFormatSymbols(Locale.US).getMonths()[month - 1];
	}
}
