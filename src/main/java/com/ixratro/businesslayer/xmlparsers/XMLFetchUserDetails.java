/*
 * Reads a user-details XML response with SAX and turns each UserInfo2 element into a UserDetails
 * record saved through the account business layer. The parser calls startElement, characters and
 * endElement in document order. startElement clears the shared text buffer, characters appends to
 * it, and endElement copies the buffered text into the field chosen by the closing tag's name. A
 * record object is created when a UserInfo2 element opens and handed on when it closes: it may
 * become the app-wide user object, it is inserted through UserAcountBusinessLayer, and a sync
 * entry for module "UserInfo" is stored with the last ServerDate text seen. Field tags must
 * therefore follow a UserInfo2 start tag, and ServerDate must close before UserInfo2 does for its
 * time to be recorded.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.UserAcountBusinessLayer;
import com.ixratro.businesslayer.syncManager;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.SyncObject;
import com.ixratro.objects.UserDetails;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The handler keeps its state in instance fields between callbacks, so one instance must read one
 * document at a time and its callbacks must not interleave with another parse.
 */
public class XMLFetchUserDetails extends BaseParser {
	/**
	 * Element names used by endElement's dispatch. They are compared with equalsIgnoreCase, so the
	 * case written here need not match the XML; for example, a "tellfriendicon" tag still matches
	 * ktellFriendIcon. The fields are static and not final, so a change made anywhere alters
	 * matching for every instance.
	 */
	static String kGroupByMedia 		= "GroupByMedia";
	static String kGroupByCategory 		= "GroupByCategory";
	static String kVersionNo 			= "VersionNo";
	static String kCallusX 				= "CallusX";
	static String kCallusY 				= "CallusY";
	static String kCallusIcon 			= "CallusIcon";
	static String kTellFriendX 			= "TellFriendX";
	static String kTellFriendY 			= "TellFriendY";
	
	static String  ktellFriendIcon = "tellFriendIcon";
								
	static String kOnlineOrderX			= "OnlineOrderX";
	static String kOnlineOrderY			= "OnlineOrderY";
	static String kOnlineOrderIcon		= "OnlineOrderIcon";
	static String kTellAFriend 			= "TellAFriend";
	static String kTermsOfService 		= "TermsOfService";
	static String kShakeViewPosition 	= "ShakeViewPosition";
	static String kIsRSS 				= "IsRSS";
	static String kUserId 				= "UserId";
	static String kLoginId 				= "LoginId";
	static String kEmailId 				= "EmailId";
	static String kPassword 			= "Password";
	static String kActiveStatus			= "ActiveStatus";
	static String kBusinessName 		= "BusinessName";
	static String kBillingAddress 		= "BillingAddress";
	static String kCity 				= "City";
	static String kState 				= "State";
	static String kZip 					= "Zip";
	static String kContact 				= "Contact";
	static String kHomepageImg 			= "HomepageImg";
	static String kCreditCardNumber 	= "CreditCardNumber";
	static String kCardExpiry 			= "CardExpiry";
	static String kCVSNo 				= "CVSNo";
	static String kActivateUpdateTab 	= "ActivateUpdateTab";
	static String kActivationScreen 	= "ActivationScreen";
	static String kReActivationScreen 	= "ReActivationScreen";
	static String kAllowPush 			= "AllowPush";
	static String kOpenTable 			= "OpenTable";
	static String kInitialSetupFee 		= "InitialSetupFee";
	static String kMonthlyRate 			= "MonthlyRate";
	static String kTotalDownloads 		= "TotalDownloads";
	static String kReactivationFee 		= "ReactivationFee";
	static String kCustomGreeting 		= "CustomGreeting";
	static String kPlanDescription 		= "PlanDescription";
	static String kTypeofApp 			= "TypeofApp";
	static String kRSSTitle 			= "RSSTitle";
	static String kDefaultLocation 		= "DefaultLocation";
	static String kLogoImage 			= "LogoImage";
	static String kEventCalendarActive 	= "EventCalendarActive";
	static String ksTellaFriend 		= "sTellaFriend";
	static String kServerDate 			= "ServerDate";
	static String knOrder 				= "nOrder";
	static String knOrderLink 			= "nOrderLink";
	static String kTipCal 				= "TipCal";
	static String kIsSocializer 		= "IsSocializer";
	static String kIsMediaManager 		= "IsMediaManager";
	static String kIsInteractive 		= "IsInteractive";
	
	static String kIsHomeInfoView 		= "IsHomeInfoView";
	static String kHomeInfoContent 		= "HomeInfoContent";
	static String kHomeInfoImage 		= "HomeInfoImage";
	static String kIsAddStaffMember 	= "IsAddStaffMember";
	static String kAlertsCount 			= "AlertsCount";
	static String kIsLoyalty 			= "IsLoyalty";
	static String kIsEnroll 			= "IsEnroll";
	static String kEnrollLink 			= "EnrollLink";
	static String kIsCheckPoints 		= "IsCheckPoints";
	static String kCheckPointsLink 		= "CheckPointsLink";
	static String kIsGiftCard 			= "IsGiftCard";
	static String kGiftCardLink			= "GiftCardLink";
	static String kLoyalPhoneNumber 	= "LoyalPhoneNumber";
	static String kcheckPhoneNum 		= "checkPhoneNum";
	static String kLoyaltyImage 		= "LoyaltyImage";
	static String kLoyaltyDescription 	= "LoyaltyDescription";
	static String kMemberInfo 			= "MemberInfo";
	static String kMemberName 			= "MemberName";
	static String kMemberNumber 		= "MemberNumber";
	static String kIsCustomization 		= "IsCustomization";
	static String kIsEnableDefaultImg 	= "IsEnableDefaultImg";
	static String kDefaultImgName 		= "DefaultImgName";
	static String kCategoryCount 		= "CategoryCount";
	static String kLocationsCount 		= "LocationsCount";
	static String kAnnouncementsCount	= "AnnouncementsCount";
	static String kMediaCount 			= "MediaCount";
	static String kOffersCount 			= "OffersCount";
	static String kSocializerCount 		= "SocializerCount";
	static String kRepeatBackGround 	= "RepeatBackGround";
	static String kGradient 			= "Gradient";
	static String kDefaultView 			= "DefaultView";
	static String kIsTwitter 			= "IsTwitter";
	static String kIsFacebook 			= "IsFacebook";
	static String kIsITunes 			= "IsITunes";
	static String kIsYouTube 			= "IsYouTube";
	static String kIsLinkedIn 			= "IsLinkedIn";
	static String kIsRssFeed 			= "IsRssFeed";
	static String  kIsAndroid			= "IsAndroid";
	static String kshake="shake";
	static String kHomeShakeViewtitle="HomeShakeViewtitle";
	static String kShakeViewtitle="ShakeViewtitle";
	static String kIsFoursquare="IsFoursquare";
	static String kIsLocationPhoto="IsLocationPhoto";
	static String kIsReservationLink = "IsReservationLink";
	static String kReservationLinkX = "ReservationLinkX";
	static String kReservationLinkY = "ReservationLinkY";
	static String kReservationLinkIcon = "ReservationLinkIcon";
	
	/**
	 * Created with each parser and used once per closed UserInfo2 element to insert that record.
	 */
	UserAcountBusinessLayer objUserAccBL = new UserAcountBusinessLayer();
	private boolean isResponseCodeOK = false;
	
	/**
	 * Null until the first UserInfo2 start tag. A new object replaces it at each such tag, so each
	 * UserInfo2 element fills its own record, and a caller reading this field after the parse sees
	 * the last one.
	 */
	public UserDetails userInfoObject;
	
	String key;
	String value ;
	int selectedItem;
	/**
	 * Holds the text of the latest ServerDate element and becomes the sync time when UserInfo2
	 * closes. It is never reset between records, so a record without ServerDate reuses the
	 * previous record's time, or "" if there was none.
	 */
	public String currentTime="";
	/**
	 * Name of the outer element: opening it creates the record and closing it saves the record. It
	 * is compared case-insensitively like the static names.
	 */
	public String kUserInfo2	= "UserInfo2";
	
	/**
	 * Names of the three flag elements that endElement turns into 0 or 1 integers instead of
	 * storing their text.
	 */
	public String kCallUsUserCheck = "CallUsUserCheck";
	public String kTellAFriendUserCheck = "TellAFriendUserCheck";
	public String kOrderNowUserCheck = "OrderNowUserCheck";
	
	/**
	 * True from a start tag until the next end tag; characters buffers text only while it is set.
	 */
	Boolean currentElement = false;
	/**
	 * Text of the element being read. It is cleared at each start tag and read by endElement.
	 */
	String currentValue = null;
	
	/**
	 * Clears the buffer at every start tag, nested ones included, so an element's value holds only
	 * text that comes after its last start tag. Matching uses localName, which SAX fills only when
	 * namespace processing is on; otherwise it is the empty string and no name matches.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
	
		currentValue 	= "";
		currentElement 	= true;
		
		// Starting a new UserInfo2 drops the reference to the previous object, which was already
		// saved when its end tag was handled.
		if (localName.equalsIgnoreCase(kUserInfo2)) {
			userInfoObject = new UserDetails();	
		}
	}
	
	/**
	 * Runs exactly one branch of the chain, chosen by the closing tag's name; a name that matches
	 * nothing falls through and leaves the record unchanged. Each field branch writes into
	 * userInfoObject, which is null until a UserInfo2 start tag, so a field tag that closes before
	 * any UserInfo2 has opened fails with a NullPointerException.
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Clearing the flag here drops text that comes after this end tag and before the next
		// start tag. For <A><B>x</B> y</A> the buffer holds "x" when A closes, not "x y".
		currentElement 	= false;
		
			
		if(localName.equalsIgnoreCase(kCallUsUserCheck))
		{
			// Only the text "false", in any case, gives 0; anything else gives 1, so empty text,
			// "no" or "0" all give 1. The next two flags work the other way round: only "true"
			// gives 1.
			userInfoObject.isCallUs = currentValue.equalsIgnoreCase("false")?0:1;
		}
		else if(localName.equalsIgnoreCase(kTellAFriendUserCheck))
		{
			userInfoObject.isTellAFriend = currentValue.equalsIgnoreCase("true")?1:0;
		}
		else if(localName.equalsIgnoreCase(kOrderNowUserCheck))
		{
			userInfoObject.isOnlineOrder = currentValue.equalsIgnoreCase("true")?1:0;
		}
		else if(localName.equalsIgnoreCase(kGroupByMedia))
		{
			// Stored as 0 or 1 like the flags above, while GroupByCategory below is stored as a
			// real boolean.
			userInfoObject.GroupByMedia = currentValue.equalsIgnoreCase("true")?1:0;
		}
		else if(localName.equalsIgnoreCase(kGroupByCategory))
		{
			// Boolean.parseBoolean yields true only for "true" in any case, and false for anything
			// else, including empty text.
			userInfoObject.GroupByCategory = Boolean.parseBoolean(currentValue);
		}
		else if(localName.equalsIgnoreCase(kServerDate))
		{
			// Also copied to currentTime, which the UserInfo2 branch uses as the sync time.
			userInfoObject.ServerDate = currentValue;
			currentTime = currentValue;
		}
		else if(localName.equalsIgnoreCase(kVersionNo))
		{
			userInfoObject.VersionNo = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCallusX))
		{
			userInfoObject.CallusX = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCallusY))
		{
			userInfoObject.CallusY = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCallusIcon))
		{
			userInfoObject.CallusIcon = currentValue;
		}
		else if(localName.equalsIgnoreCase(ktellFriendIcon))
		{
			userInfoObject.tellFriendIcon = currentValue;
		}
		else if(localName.equalsIgnoreCase(kTellFriendX))
		{
			userInfoObject.TellFriendX = currentValue;
		}
		else if(localName.equalsIgnoreCase(kTellFriendY))
		{
			userInfoObject.TellFriendY = currentValue;
		}
		else if(localName.equalsIgnoreCase(kLoyaltyImage))
		{
			userInfoObject.LoyaltyImage = currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kOnlineOrderX))
		{
			userInfoObject.OnlineOrderX = currentValue;
		}
		else if(localName.equalsIgnoreCase(kOnlineOrderY))
		{
			userInfoObject.OnlineOrderY = currentValue;
		}
		else if(localName.equalsIgnoreCase(kOnlineOrderIcon))
		{
			userInfoObject.OnlineOrderIcon = currentValue;
		}
		else if(localName.equalsIgnoreCase(kTellAFriend))
		{
			userInfoObject.TellAFriend = currentValue;
		}
		else if(localName.equalsIgnoreCase(kTermsOfService))
		{
			userInfoObject.tos = currentValue;
		}
		else if(localName.equalsIgnoreCase(kShakeViewPosition))
		{
			userInfoObject.ShakeViewPosition = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsRSS))
		{
			userInfoObject.IsRSS = currentValue;
		}
		else if(localName.equalsIgnoreCase(kUserId))
		{
			userInfoObject.UserId = currentValue;
		}
		else if(localName.equalsIgnoreCase(kLoginId))
		{
			userInfoObject.LoginId = currentValue;
		}
		else if(localName.equalsIgnoreCase(kEmailId))
		{
			userInfoObject.EmailId = currentValue;
		}
		else if(localName.equalsIgnoreCase(kPassword))
		{
			userInfoObject.Password = currentValue;
		}
		else if(localName.equalsIgnoreCase(kActiveStatus))
		{
			userInfoObject.ActiveStatus = currentValue;
		}
		else if(localName.equalsIgnoreCase(kBusinessName))
		{
			userInfoObject.BusinessName = currentValue;
		}
		else if(localName.equalsIgnoreCase(kBillingAddress))
		{
			userInfoObject.BillingAddress = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCity))
		{
			userInfoObject.City = currentValue;
		}
		else if(localName.equalsIgnoreCase(kState))
		{
			userInfoObject.State = currentValue;
		}
		else if(localName.equalsIgnoreCase(kZip))
		{
			userInfoObject.Zip = currentValue;
		}
		else if(localName.equalsIgnoreCase(kContact))
		{
			userInfoObject.Contact = currentValue;
		}
		else if(localName.equalsIgnoreCase(kHomepageImg))
		{
			userInfoObject.HomepageImg = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCreditCardNumber))
		{
			userInfoObject.CreditCardNumber = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCardExpiry))
		{
			userInfoObject.CardExpiry = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCVSNo))
		{
			userInfoObject.CVSNo = currentValue;
		}
		else if(localName.equalsIgnoreCase(kActivateUpdateTab))
		{
			userInfoObject.ActivateUpdateTab = currentValue;
		}
		else if(localName.equalsIgnoreCase(kActivationScreen))
		{
			userInfoObject.ActivationScreen = currentValue;
		}
		else if(localName.equalsIgnoreCase(kReActivationScreen))
		{
			userInfoObject.ReActivationScreen = currentValue;
		}
		else if(localName.equalsIgnoreCase(kAllowPush))
		{
			userInfoObject.AllowPush = currentValue;
		}
		else if(localName.equalsIgnoreCase(kOpenTable))
		{
			userInfoObject.OpenTable = currentValue;
		}
		else if(localName.equalsIgnoreCase(kInitialSetupFee))
		{
			userInfoObject.InitialSetupFee = currentValue;
		}
		else if(localName.equalsIgnoreCase(kMonthlyRate))
		{
			userInfoObject.MonthlyRate = currentValue;
		}
		else if(localName.equalsIgnoreCase(kTotalDownloads))
		{
			userInfoObject.TotalDownloads = currentValue;
		}
		else if(localName.equalsIgnoreCase(kReactivationFee))
		{
			userInfoObject.ReactivationFee = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCustomGreeting))
		{
			// Removes literal CDATA markers anywhere in the text; for example, "<![CDATA[Hi]]>"
			// becomes "Hi". A SAX parser already strips the delimiters of a real CDATA section, so
			// this only changes text where the markers arrive as ordinary characters. The same
			// two-step replace is used for PlanDescription, HomeInfoContent and IsAddStaffMember.
			currentValue = currentValue.replace("<![CDATA[", "");
			userInfoObject.CustomGreeting = currentValue.replace("]]>", "");
		}
		else if(localName.equalsIgnoreCase(kPlanDescription))
		{
			currentValue = currentValue.replace("<![CDATA[", "");
			userInfoObject.PlanDescription = currentValue.replace("]]>", "");
		}
		else if(localName.equalsIgnoreCase(kTypeofApp))
		{
			userInfoObject.TypeofApp = currentValue;
		}
		else if(localName.equalsIgnoreCase(kRSSTitle))
		{
			userInfoObject.RSSTitle = currentValue;
		}
		else if(localName.equalsIgnoreCase(kDefaultLocation))
		{
			userInfoObject.DefaultLocation = currentValue;
		}
		else if(localName.equalsIgnoreCase(kLogoImage))
		{
			userInfoObject.LogoImage = currentValue;
		}
		else if(localName.equalsIgnoreCase(kEventCalendarActive))
		{
			userInfoObject.EventCalendarActive = currentValue;
		}
		else if(localName.equalsIgnoreCase(ksTellaFriend))
		{
			userInfoObject.sTellaFriend = currentValue;
		}
		else if(localName.equalsIgnoreCase(kServerDate))
		{
			userInfoObject.ServerDate = currentValue;
		}
		else if(localName.equalsIgnoreCase(knOrder))
		{
			userInfoObject.nOrder = currentValue;
		}
		else if(localName.equalsIgnoreCase(knOrderLink))
		{
			userInfoObject.nOrderLink = currentValue;
		}
		else if(localName.equalsIgnoreCase(kTipCal))
		{
			// The raw text is kept even when it is not a whole number; only the integer copy below
			// depends on the parse.
			userInfoObject.TipCal 	= currentValue;
			// Integer.parseInt throws NumberFormatException on empty or non-numeric text, such as
			// "" or "1.5". Such text leaves isTipCalCustom as it was and the parse goes on. For
			// example, "2" gives isTipCalCustom = 2.
			try {
				userInfoObject.isTipCalCustom = Integer.parseInt(currentValue);
			} catch (NumberFormatException e) {
				// isTipCalCustom keeps its current value.
			}
		}
		else if(localName.equalsIgnoreCase(kIsSocializer))
		{
			userInfoObject.IsSocializer = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsInteractive))
		{
			userInfoObject.IsInteractive = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsHomeInfoView))
		{
			userInfoObject.IsHomeInfoView = currentValue;
		}
		else if(localName.equalsIgnoreCase(kHomeInfoContent))
		{
			currentValue = currentValue.replace("<![CDATA[", "");
			userInfoObject.HomeInfoContent = currentValue.replace("]]>", "");
		}
		else if(localName.equalsIgnoreCase(kIsAddStaffMember))
		{
			currentValue = currentValue.replace("<![CDATA[", "");
			userInfoObject.IsAddStaffMember = currentValue.replace("]]>", "");
		}
		else if(localName.equalsIgnoreCase(kAlertsCount))
		{
			userInfoObject.AlertsCount = currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kIsLoyalty))
		{
			userInfoObject.IsLoyalty = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsEnroll))
		{
			userInfoObject.IsEnroll = currentValue;
		}
		else if(localName.equalsIgnoreCase(kEnrollLink))
		{
			userInfoObject.EnrollLink = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsCheckPoints))
		{
			userInfoObject.IsCheckPoints = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCheckPointsLink))
		{
			userInfoObject.CheckPointsLink = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsGiftCard))
		{
			userInfoObject.IsGiftCard =currentValue;
		}
		else if(localName.equalsIgnoreCase(kGiftCardLink))
		{
			userInfoObject.GiftCardLink = currentValue;
		}
		else if(localName.equalsIgnoreCase(kLoyalPhoneNumber))
		{
			userInfoObject.LoyalPhoneNumber =currentValue;
		}
		else if(localName.equalsIgnoreCase(kcheckPhoneNum))
		{
			userInfoObject.checkPhoneNum = currentValue;
		}
		else if(localName.equalsIgnoreCase(kLoyaltyDescription))
		{
			userInfoObject.LoyaltyDescription =currentValue;
		}
		else if(localName.equalsIgnoreCase(kMemberInfo))
		{
			userInfoObject.MemberInfo = currentValue;
		}
		else if(localName.equalsIgnoreCase(kMemberName))
		{
			userInfoObject.MemberName =currentValue;
		}
		else if(localName.equalsIgnoreCase(kMemberNumber))
		{
			userInfoObject.MemberNumber = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsCustomization))
		{
			userInfoObject.IsCustomization =currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsEnableDefaultImg))
		{
			userInfoObject.IsEnableDefaultImg = currentValue;
		}
		else if(localName.equalsIgnoreCase(kDefaultImgName))
		{
			userInfoObject.DefaultImgName = currentValue;
		}
		else if(localName.equalsIgnoreCase(kCategoryCount))
		{
			userInfoObject.CategoryCount = currentValue;
		}
		else if(localName.equalsIgnoreCase(kLocationsCount))
		{
			userInfoObject.LocationsCount = currentValue;
		}
		else if(localName.equalsIgnoreCase(kAnnouncementsCount))
		{
			userInfoObject.AnnouncementsCount = currentValue;
		}
		else if(localName.equalsIgnoreCase(kMediaCount))
		{
			userInfoObject.MediaCount = currentValue;
		}
		else if(localName.equalsIgnoreCase(kOffersCount))
		{
			userInfoObject.OffersCount = currentValue;
		}
		else if(localName.equalsIgnoreCase(kSocializerCount))
		{
			userInfoObject.SocializerCount = currentValue;
		}
		else if(localName.equalsIgnoreCase(kRepeatBackGround))
		{
			userInfoObject.RepeatBackGround = currentValue;
		}
		else if(localName.equalsIgnoreCase(kGradient))
		{
			userInfoObject.Gradient = currentValue;
		}
		else if(localName.equalsIgnoreCase(kDefaultView))
		{
			userInfoObject.DefaultView = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsTwitter))
		{
			userInfoObject.IsTwitter = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsFacebook))
		{
			userInfoObject.IsFacebook = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsITunes))
		{
			userInfoObject.IsITunes = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsYouTube))
		{
			userInfoObject.IsYouTube = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsLinkedIn))
		{
			userInfoObject.IsLinkedIn = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsRssFeed))
		{
			userInfoObject.IsRssFeed = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsAndroid))
		{
			userInfoObject.IsAndroid = currentValue;
		}
		else if(localName.equalsIgnoreCase(kshake))
		{
			userInfoObject.shake = currentValue;
		}
		else if(localName.equalsIgnoreCase(kHomeShakeViewtitle))
		{
			userInfoObject.HomeShakeViewtitle = currentValue;
		}
		else if(localName.equalsIgnoreCase(kShakeViewtitle))
		{
			userInfoObject.ShakeViewtitle = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsFoursquare))
		{
			userInfoObject.IsFoursquare = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsMediaManager))
		{
			userInfoObject.isMediaManager = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsLocationPhoto))
		{
			userInfoObject.IsLocationPhoto = currentValue;
		}
		else if(localName.equalsIgnoreCase(kIsReservationLink))
		{
			userInfoObject.IsReservationLink = currentValue;
		}
		else if(localName.equalsIgnoreCase(kReservationLinkX))
		{
			userInfoObject.ReservationLinkX = currentValue;
		}
		else if(localName.equalsIgnoreCase(kReservationLinkY))
		{
			userInfoObject.ReservationLinkY = currentValue;
		}
		else if(localName.equalsIgnoreCase(kReservationLinkIcon))
		{
			userInfoObject.ReservationLinkIcon = currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kUserInfo2)) {
			
			// When the flag is set, the global user object becomes this same instance rather than
			// a copy, so changes made through either reference are seen through both.
			if(AppConstants.isAppStartFirstTime)
				AppConstants.objUserInfo	= userInfoObject;
			
			// Runs at each closing UserInfo2 tag, so a response holding several UserInfo2 elements
			// inserts each of them in document order.
			objUserAccBL.InsertDetails(userInfoObject);
			
			// Record the server time of this user info sync
			syncManager syncmanager = new syncManager();
			// The sync entry is written after the record insert. Its time is the last ServerDate
			// text read, which may come from an earlier record if this one had none.
			SyncObject syncObject = new SyncObject();
			syncObject.module = "UserInfo";
			syncObject.lastSyncTime = currentTime;
			syncmanager.insertSync(syncObject);
			
		}
		
	}
	
	/**
	 * SAX may deliver one element's text in several calls, so each chunk is appended rather than
	 * assigned. For example, "Main" and " St" arriving as two calls give "Main St".
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text outside an open element, such as whitespace after an end tag, fails this check and
		// is ignored.
		if (currentElement) {
	         currentValue = currentValue + new String(ch, start, length);
	    }
	}
}
