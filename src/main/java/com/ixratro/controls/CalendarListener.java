/*
 * Callback that receives a selected day as a year, a month and a day index.
 */
package com.ixratro.controls;

  public interface CalendarListener{

	  void daySelceted(int showYear,int showMonth,int dayIndex);

	}
