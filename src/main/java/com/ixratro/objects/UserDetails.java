/*
 * Serializable holder for one account's settings: login and billing details, app feature flags,
 * button positions, section counts and display options in one flat object. Most fields are strings
 * that start empty, but a few are ints or booleans with their own defaults, so a caller has to
 * check each field's type before testing it.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class UserDetails extends BaseBusinessEntity implements Serializable 
{
	/**
	 * Identity and login strings start empty rather than null.
	 */
	public String UserId="";
	public String LoginId="";
	public String EmailId="";
	public String Password="";
	public String ActiveStatus="";
	public String BusinessName="";
	public String BillingAddress="";
	public String City="";
	public String State="";
	public String Zip="";
	public String Contact="";
	public String HomepageImg="";
	public String CreditCardNumber="";
	public String CardExpiry="";
	public String CVSNo="";
	/**
	 * Screen and fee settings are kept as strings, so a fee such as InitialSetupFee has to be
	 * parsed before any arithmetic.
	 */
	public String ActivateUpdateTab="";
	public String ActivationScreen="";
	public String ReActivationScreen="";
	public String AllowPush="";
	public String OpenTable="";
	public String InitialSetupFee="";
	public String TotalDownloads="";
	public String ReactivationFee="";
	public String CustomGreeting="";
	public String PlanDescription="";
	public String TypeofApp="";
	public String DefaultLocation="";
	public String LogoImage="";
	public String EventCalendarActive="";
	public String MonthlyRate="";
	/**
	 * sTellaFriend and the nOrder* strings are separate from the int switches below with similar
	 * names, and nothing here keeps them in step.
	 */
	public String sTellaFriend = "";
	public String nOrderStatus = "";
	public String nOrderLink  = "";
	public String TipCal = "";
	public String HomeInfoImage = "";
	public String IsAddStaffMember = "";
	/**
	 * These three switches are ints that default to 0, unlike the string flags around them.
	 */
	public int isOnlineOrder;
	public int isCallUs;
	public int isTellAFriend;
	public String nOrder = "";
	public String AlertsCount = "";
	public String IsLoyalty = "";
	public String IsEnroll = "";
	public String LoyaltyImage = "";
	public String LoyaltyDescription = "";
	public String IsSocializer="";
	public String IsInteractive="";
	public String IsHomeInfoView="";
	public String HomeInfoContent="";
	public String EnrollLink="";
	/**
	 * Each feature here pairs a string flag with a link string, such as IsCheckPoints with
	 * CheckPointsLink and IsGiftCard with GiftCardLink.
	 */
	public String IsCheckPoints ="";
	public String CheckPointsLink ="";
	public String IsGiftCard="";
	public String GiftCardLink="";
	public String MemberInfo ="";
	public String MemberNumber ="";
	public String IsEnableDefaultImg ="";
	public String DefaultImgName = "";
	public String tos ="";
	public String LoyalPhoneNumber = "";
	public String checkPhoneNum = "";
	/**
	 * memerInfo is a separate field from MemberInfo above; both exist and both start empty.
	 */
	public String memerInfo ="";
	public String IsCustomization = "";
	public String IsEnableThumbnail = "";
	/**
	 * An int switch that defaults to 0, beside the TipCal string above.
	 */
	public int isTipCalCustom = 0;
	public String HomeShakeViewtitle = "";
	public String ShakeViewtitle = "";
	public String RSSTitle = "";
	
	/**
	 * Button position and icon strings; CallusY is declared further down beside TellAFriend, not
	 * next to CallusX.
	 */
	public String CallusX = "";
	public String CallusIcon = "";
	public String TellFriendX = "";
	public String TellFriendY = "";
	public String tellFriendIcon = "";
	public String OnlineOrderX = "";
	public String OnlineOrderY = "";
	public String OnlineOrderIcon = "";
	
	/**
	 * These booleans default to false and are separate from the int switches isCallUs,
	 * isTellAFriend and isOnlineOrder.
	 */
	public boolean  callUsUserCheck1 = false;
	public boolean  TellAFriendUserCheck1 = false;
	public boolean  OrderNowUserCheck1 = false;
	
	public String TermsOfService1="";
	/**
	 * GroupByMedia is an int that defaults to 0, while GroupByCategory is a boolean that defaults
	 * to false, so the two grouping options are tested differently.
	 */
	public int GroupByMedia=0;
	public boolean GroupByCategory=false;
	public String ServerDate = "";
	public String VersionNo = "";
	public String CallusY = "";
	public String TellAFriend = "";
	
	/**
	 * The per-section counts below are strings, so a caller has to parse them before comparing or
	 * adding them.
	 */
	public String ShakeViewPosition = "";
	public String IsRSS = "";
	public String Gradient = "";
	public String DefaultView = "";
	public String CategoryCount = "";
	public String LocationsCount = "";
	public String AnnouncementsCount = "";
	public String MediaCount = "";
	public String OffersCount = "";
	public String SocializerCount = "";
	public String RepeatBackGround = "";
	public String IsTwitter = "";
	public String IsFacebook = "";
	public String IsITunes = "";
	public String IsYouTube = "";
	public String IsLinkedIn = "";
	public String IsRssFeed = "";
	public String IsAndroid = "";
	public String shake = "";
	public String IsFoursquare = "";
	public String isMediaManager = "";
	public String MemberName = "";
	public String IsLocationPhoto = "";
	
	/**
	 * Like OnlineOrder, the reservation link has X, Y and icon strings, but its flag is a string
	 * rather than an int.
	 */
	public String IsReservationLink = "";
	public String ReservationLinkX = "";
	public String ReservationLinkY = "";
	public String ReservationLinkIcon = "";
	 
}
