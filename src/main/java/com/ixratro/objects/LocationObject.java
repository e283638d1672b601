/*
 * Serializable record of one location: address, phone, opening times for each weekday, links,
 * social accounts, display options and coordinates. Its fields are public and set by outside code.
 * Every field but TwitterLocator starts with an empty string, zero or 0.0. Int flags default to 0,
 * and the notes on isDirectToWebMenu1 and IsHour give 0 as no and 1 as yes.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class LocationObject extends BaseBusinessEntity implements Serializable {

	
	public String LocID				= "";
	public String Street			= "";
	public String City	  			= "";   //--- for Address
	public String State				= "";
	public String Zip			 	= "";
	public String Phone			 	= "";
	/**
	 * IsPhoneAv is an int flag kept beside the phone string and starts at 0.
	 */
	public int IsPhoneAv   	 		= 0;
	
	/**
	 * Each weekday has start and end time strings, and each string has an int flag that starts at
	 * 0. A second pair of start and end strings for each day is declared further down.
	 */
	public int IsMondayStartTime 	= 0;
	public String MondayStartTime 	= "";
	public int IsMondayEndTime 		= 0;
	public String MondayEndTime 	= "";
	
	public int IsTuesdayStartTime 	= 0;
	public String TuesdayStartTime 	= "";
	public int IsTuesdayEndTime 	= 0;
	public String TuesdayEndTime 	= "";
	
	public int IsWednesdayStartTime = 0;
	public String WednesdayStartTime 	= "";
	public int IsWednesdayEndTime 	= 0;
	public String WednesdayEndTime 	= "";
	
	public int IsThursdayStartTime 	= 0;
	public String ThursdayStartTime 	= "";
	public int IsThursdayEndTime 	= 0;
	public String ThursdayEndTime 	= "";
	
	public int IsFridayStartTime 	= 0;
	public String FridayStartTime 	= "";
	public int IsFridayEndTime 		= 0;
	public String FridayEndTime 	= "";
	
	public int IsSaturdayStartTime 	= 0;
	public String SaturdayStartTime 	= "";
	public int IsSaturdayEndTime 	= 0;
	public String SaturdayEndTime 	= "";
	
	public int IsSundayStartTime 	= 0;
	public String SundayStartTime = "";
	public int IsSundayEndTime 		= 0;
	public String SundayEndTime 	= "";
	
	public String LocationId 		= "";
	public String LocationName 		= "";
	public String WebSiteName 		= "";
	public String ReservationURL 	= "";
	public String LocationComment 	= "";
	public String bStatus1        	= "";
	public String ReadReviewYealp 	= "";
	public String ReadReviewYealpLink = "";
	public String ReadReviewsearch 	= "";
	public String ReadReviewSearchLink = "";
	
	public String ReservationType = "";
	public String MenuWebLink 		= "";
	
	// for Items Menu
	public int isDirectToWebMenu1	= 0;  // 0 - no , 1- yes
	
	public String DefaultWebSite  	= "";
	public String LocationHomeImage = "";   //------------- Image Name
	public String MeetStaff 		= "";
	public String CatName 			= "";
	/**
	 * FridayStartTime2 is declared here, while FridayEndTime2 and the other days' second times
	 * follow further down.
	 */
	public String FridayStartTime2 	= "";
	public String LastSyncTime 		= "";
	
	public String GroupByCategory 	= "";
	/**
	 * CatOrder and OrderNo are ints, so they compare numerically rather than as text.
	 */
	public int CatOrder					= 0;
	public String OrderLink 		= "";      // -- Image Name
	public String Facebook 			= "";
	public String Twitter 			= "";
	public String Foursquare 		= "";
	public int VideoAvailable		= 0;
	public int PhotoAvailable		= 0;
	public String TwitterSchedule   = "";
	public String LatestTweet		= "";
	public String Country 			= "";
	public String Currency 			= "";
	public String IsLocation1		= "";
	public String Youtube 			= "";
	
	public int IsHour 				= 0;  // 0 - NO, 1 - Yes
	public int GoDirect 			= 0;
	
	public String ServerDate	= "";
	public String IsDeleted		= "";
	public String Active		= "";
	public int OrderNo			= 0;
	/**
	 * Latitude and Longitude are boxed Doubles starting at 0.0, so they stay non-null until code
	 * assigns null.
	 */
	public Double Latitude		= 0.0;
	public Double Longitude		= 0.0;
	/**
	 * TwitterLocator has no default and starts null; isTwitterLocator is a separate int flag.
	 */
	public String TwitterLocator;
	public int isTwitterLocator = 0;
	public String TwitterLocationName   = "";
	
	/**
	 * Second start and end times for each day; unlike the first set, they have no int flags.
	 */
	public String MondayStartTime2="";
	public String TuesdayStartTime2="";
	public String WednesdayStartTime2="";
	public String ThursdayStartTime2="";
	public String SaturdayStartTime2="";
	public String SaturdayEndTime2="";
	public String SundayStartTime2="";
	public String SundayEndTime2="";
	public String MondayEndTime2="";
	public String LocationsCount="";
	public String TuesdayEndTime2="";
	public String WednesdayEndTime2="";
	public String ThursdayEndTime2="";
	public String FridayEndTime2="";
	
	/**
	 * Display settings for the default view, the gradient, two title bars and the selected state.
	 * All are strings that start empty.
	 */
	public String DefaultHomeImage="";
	public String DefaultView="";
	public String Gradient="";
	public String IsTitleBar1DefaultView="";
	public String IsTitleBar1Gradient="";
	public String IsTitleBar2DefaultView="";
	public String IsTitleBar2Gradient="";
	public String IsSelectedDefaultView="";
	public String IsSelectedGradient="";
	public String TwitterLocation="";
	
	
	public int isLocationClickable = 0;
	
	/**
	 * LocationObjectComparator parses this text with Double.parseDouble, so it must hold a number
	 * such as "2.5" before sorting by it, or parsing throws NumberFormatException.
	 */
	public String distence		= "";    
}
