/*
 * Turns a SAX stream of location records into LocationObject instances, saves them and records
 * when that data was last synced. startElement clears the text buffer and opens a new list on
 * ArrayOfLocation2 or a new record on Location2. characters appends text while an element is open,
 * and endElement copies the buffered text into the matching field of the current record. Closing a
 * Location2 appends the record to the list. Closing ArrayOfLocation2 passes the list to
 * LocationBusinessLayer, may publish it through AppConstants, and stores a sync entry stamped with
 * the last ServerDate read, so field tags must sit inside a Location2 inside an ArrayOfLocation2.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.businesslayer.syncManager;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.LocationObject;
import com.ixratro.objects.SyncObject;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * State lives in instance fields shared by the three callbacks; currentTime is not reset when a
 * new ArrayOfLocation2 starts, so a reused instance keeps the previous document's ServerDate until
 * a new one is read.
 */
public class XMLFetchUserLocations extends BaseParser {
	String key;
	String value;
	/**
	 * Text of the element being read, rebuilt from empty at each start tag and grown by characters
	 * until the end tag.
	 */
	String currentValue;
	/**
	 * Created with the parser and used once per ArrayOfLocation2 to store the finished list.
	 */
	LocationBusinessLayer objLocationBL = new LocationBusinessLayer();

	/**
	 * Replaced by a new empty Vector at each ArrayOfLocation2 start, so records from an earlier
	 * array are not added to the next one.
	 */
	public Vector<LocationObject> vectLocationObject;
	/**
	 * Every field branch in endElement writes into this record, so a field tag needs a Location2
	 * start before it; until then the reference is null.
	 */
	public LocationObject locationObject;
	/**
	 * Last ServerDate text read, used as the sync time; it starts as "" so a document without any
	 * ServerDate records an empty sync time.
	 */
	public String currentTime = "";

	/**
	 * Tag names are matched case-insensitively against the SAX localName; a tag missing from
	 * endElement's chain is read and discarded.
	 */
	static String kArrayOfLocation2 = "ArrayOfLocation2";
	static String kLocation2 = "Location2";
	static String kIsTwitterLocator = "IsTwitterLocator";
	static String kTwitterSchedule = "TwitterSchedule";
	static String kTwitterLocator = "TwitterLocator";
	static String kLatestTweet = "LatestTweet";
	static String kCountry = "Country";
	static String kCurrency = "Currency";
	static String kIsLocation = "IsLocation";
	static String kOrderLink = "OrderLink";
	static String kFacebook = "Facebook";
	static String kTwitter = "Twitter";
	static String kYoutube = "Youtube";
	static String kFoursquare = "Foursquare";
	static String kIsPhone = "IsPhone";
	static String kIsHour = "IsHour";
	static String kIsMonStart = "IsMonStart";
	static String kIsMonEnd = "IsMonEnd";
	static String kIsTueStart = "IsTueStart";
	static String kIsTueEnd = "IsTueEnd";
	static String kIsWedStart = "IsWedStart";
	static String kIsWedEnd = "IsWedEnd";
	static String kIsThursStart = "IsThursStart";
	static String kIsThursEnd = "IsThursEnd";
	static String kIsFriStart = "IsFriStart";
	static String kIsFriEnd = "IsFriEnd";
	static String kIsSatStart = "IsSatStart";
	static String kIsSatEnd = "IsSatEnd";
	static String kIsSunStart = "IsSunStart";
	static String kIsSunEnd = "IsSunEnd";
	static String kGoDirect = "GoDirect";
	static String kServerDate = "ServerDate";
	static String kIsDeleted = "IsDeleted";
	static String kActive = "Active";
	static String kOrderNo = "OrderNo";
	static String kLatitude = "Latitude";
	static String kLongitude = "Longitude";
	static String kTwitterLocationName = "TwitterLocationName";
	static String kLocID = "LocID";
	static String kPhotoAvailable = "PhotoAvailable";
	static String kVideoAvailable = "VideoAvailable";
	static String kGroupByCategory = "GroupByCategory";
	static String kCatName = "CatName";
	static String kCatOrder = "CatOrder";

	static String kStreet = "Street";
	static String kCity = "City";
	static String kState = "State";
	static String kZip = "Zip";
	static String kPhone = "Phone";
	static String kMondayStartTime = "MondayStartTime";
	static String kMondayEndTime = "MondayEndTime";
	static String kTuesdayStartTime = "TuesdayStartTime";
	static String kTuesdayEndTime = "TuesdayEndTime";
	static String kWednesdayStartTime = "WednesdayStartTime";
	static String kWednesdayEndTime = "WednesdayEndTime";
	static String kThursdayStartTime = "ThursdayStartTime";
	static String kThursdayEndTime = "ThursdayEndTime";
	static String kFridayStartTime = "FridayStartTime";
	static String kFridayEndTime = "FridayEndTime";
	static String kSaturdayStartTime = "SaturdayStartTime";
	static String kSaturdayEndTime = "SaturdayEndTime";
	static String kSundayStartTime = "SundayStartTime";
	static String kSundayEndTime = "SundayEndTime";

	static String kMondayStartTime2 = "MondayStartTime2";
	static String kMondayEndTime2 = "MondayEndTime2";
	static String kTuesdayStartTime2 = "TuesdayStartTime2";
	static String kTuesdayEndTime2 = "TuesdayEndTime2";
	static String kWednesdayStartTime2 = "WednesdayStartTime2";
	static String kWednesdayEndTime2 = "WednesdayEndTime2";
	static String kThursdayStartTime2 = "ThursdayStartTime2";
	static String kThursdayEndTime2 = "ThursdayEndTime2";
	static String kFridayStartTime2 = "FridayStartTime2";
	static String kFridayEndTime2 = "FridayEndTime2";
	static String kSaturdayStartTime2 = "SaturdayStartTime2";
	static String kLocationsCount = "LocationsCount";

	static String kSaturdayEndTime2 = "SaturdayEndTime2";
	static String kSundayStartTime2 = "SundayStartTime2";
	static String kSundayEndTime2 = "SundayEndTime2";

	static String kDefault = "Default";
	static String kLocationId = "LocationId";
	static String kLocationName = "LocationName";
	static String kWebSiteName = "WebSiteName";
	static String kReservationURL = "ReservationURL";
	static String kLocationComment = "LocationComment";
	static String kStatus = "Status";
	static String kReservationType = "ReservationType";
	static String kReadReviewYealp = "ReadReviewYealp";
	static String kReadReviewYealpLink = "ReadReviewYealpLink";
	static String kReadReviewsearch = "ReadReviewsearch";
	static String kReadReviewSearchLink = "ReadReviewSearchLink";
	static String kMenuWebLink = "MenuWebLink";
	static String kDefaultWebSite = "DefaultWebSite";
	static String kDefaultHomeImage = "DefaultHomeImage";
	static String kLocationHomeImage = "LocationHomeImage";
	static String kMeetStaff = "MeetStaff";
	static String kDefaultView = "DefaultView";
	static String kGradient = "Gradient";
	static String kIsTitleBar1DefaultView = "IsTitleBar1DefaultView";
	static String kIsTitleBar1Gradient = "IsTitleBar1Gradient";
	static String kIsTitleBar2DefaultView = "IsTitleBar2DefaultView";
	static String kIsTitleBar2Gradient = "IsTitleBar2Gradient";
	static String kIsSelectedDefaultView = "IsSelectedDefaultView";
	static String kIsSelectedGradient = "IsSelectedGradient";

	int selectedItem;

	/**
	 * True between a start tag and the next end tag; it keeps text that follows an end tag, such
	 * as whitespace before the next sibling, out of currentValue.
	 */
	Boolean currentElement = false;

	/**
	 * Only the two container tags create objects here; every other tag only resets the buffer.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Resetting on every start tag means a field's value holds only its own text, never text
		// collected for an earlier sibling.
		currentValue = "";
		currentElement = true;

		// SAX fills localName only on a namespace-aware parser; otherwise it is the empty string
		// and none of these comparisons match.
		if (localName.equalsIgnoreCase(kArrayOfLocation2)) {
			vectLocationObject = new Vector<LocationObject>();
		} else if (localName.equalsIgnoreCase(kLocation2)) {
			// A new object per Location2 means fields a record omits keep LocationObject's
			// defaults instead of the previous record's values.
			locationObject = new LocationObject();
		}
	}

	/**
	 * Walks one else-if chain comparing the closing tag with each constant; the first match writes
	 * currentValue into the current record, converting text to a number or a 0/1 flag where the
	 * field needs it.
	 */
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Clearing the flag before the branches keeps text after this end tag out of the value
		// just captured.
		currentElement = false;

		// Flag rule: "true" in any case gives 1, any other non-empty text such as "false" or "1"
		// gives 0, and the empty check keeps the existing value for an empty tag.
		if (localName.equalsIgnoreCase(kIsTwitterLocator)) {
			if (!currentValue.equalsIgnoreCase("")) {// empty keeps the default
				locationObject.isTwitterLocator = currentValue
						.equalsIgnoreCase("true") ? 1 : 0;
			}
		} else if (localName.equalsIgnoreCase(kTwitterSchedule)) {

			locationObject.TwitterSchedule = currentValue;
		} else if (localName.equalsIgnoreCase(kTwitterLocator)) {
			locationObject.TwitterLocator = currentValue;
		} else if (localName.equalsIgnoreCase(kLatestTweet)) {
			locationObject.LatestTweet = currentValue;
		} else if (localName.equalsIgnoreCase(kCountry)) {
			locationObject.Country = currentValue;
		} else if (localName.equalsIgnoreCase(kCurrency)) {
			locationObject.Currency = currentValue;
		} else if (localName.equalsIgnoreCase(kIsLocation)) {

			// Same empty-guarded flag rule: "TRUE" gives 1, "no" gives 0, "" leaves the current
			// value.
			if (!currentValue.equalsIgnoreCase("")) {// empty keeps the default
				locationObject.isLocationClickable = currentValue
						.equalsIgnoreCase("true") ? 1 : 0;
			}
		} else if (localName.equalsIgnoreCase(kOrderLink)) {
			locationObject.OrderLink = currentValue;
		} else if (localName.equalsIgnoreCase(kFacebook)) {
			locationObject.Facebook = currentValue;
		} else if (localName.equalsIgnoreCase(kTwitter)) {
			locationObject.Twitter = currentValue;
		} else if (localName.equalsIgnoreCase(kYoutube)) {
			locationObject.Youtube = currentValue;
		} else if (localName.equalsIgnoreCase(kFoursquare)) {
			locationObject.Foursquare = currentValue;
		} else if (localName.equalsIgnoreCase(kIsPhone)) {
			// Unlike the guarded flags, these convert an empty tag too: "" is not "true", so an
			// empty IsPhone sets 0.
			locationObject.IsPhoneAv = currentValue.equalsIgnoreCase("true") ? 1
					: 0;
		}

		else if (localName.equalsIgnoreCase(kIsHour)) {
			locationObject.IsHour = currentValue.equalsIgnoreCase("true") ? 1
					: 0;
		}

		else if (localName.equalsIgnoreCase(kIsMonStart)) {
			locationObject.IsMondayStartTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		} else if (localName.equalsIgnoreCase(kIsMonEnd)) {
			locationObject.IsMondayEndTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		}

		else if (localName.equalsIgnoreCase(kIsTueStart)) {
			locationObject.IsTuesdayStartTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		} else if (localName.equalsIgnoreCase(kIsTueEnd)) {
			locationObject.IsTuesdayEndTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		}

		else if (localName.equalsIgnoreCase(kIsWedStart)) {
			locationObject.IsWednesdayStartTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		} else if (localName.equalsIgnoreCase(kIsWedEnd)) {
			locationObject.IsWednesdayEndTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		}

		else if (localName.equalsIgnoreCase(kIsThursStart)) {
			locationObject.IsThursdayStartTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		} else if (localName.equalsIgnoreCase(kIsThursEnd)) {
			locationObject.IsThursdayEndTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		}

		else if (localName.equalsIgnoreCase(kIsFriStart)) {
			locationObject.IsFridayStartTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		} else if (localName.equalsIgnoreCase(kIsFriEnd)) {
			locationObject.IsFridayEndTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		}

		else if (localName.equalsIgnoreCase(kIsSatStart)) {
			locationObject.IsSaturdayStartTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		} else if (localName.equalsIgnoreCase(kIsSatEnd)) {
			locationObject.IsSaturdayEndTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		}

		else if (localName.equalsIgnoreCase(kIsSunStart)) {
			locationObject.IsSundayStartTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		} else if (localName.equalsIgnoreCase(kIsSunEnd)) {
			locationObject.IsSundayEndTime = currentValue
					.equalsIgnoreCase("true") ? 1 : 0;
		}

		else if (localName.equalsIgnoreCase(kGoDirect)) {
			// GoDirect follows the unguarded rule: only "true" in any case gives 1, and an empty
			// tag gives 0.
			locationObject.GoDirect = currentValue.equalsIgnoreCase("true") ? 1
					: 0;
		}

		else if (localName.equalsIgnoreCase(kServerDate)) {
			// ServerDate feeds both the record and the sync stamp; with several records the last
			// one read wins, e.g. dates A then B leave currentTime as B.
			locationObject.ServerDate = currentValue;
			currentTime = currentValue;
		} else if (localName.equalsIgnoreCase(kIsDeleted)) {
			locationObject.IsDeleted = currentValue;
		} else if (localName.equalsIgnoreCase(kActive)) {
			locationObject.Active = currentValue;
		}

		else if (localName.equalsIgnoreCase(kOrderNo)) {
			// Integer.parseInt throws NumberFormatException for empty or non-numeric text, and the
			// exception leaves endElement and ends the parse.
			locationObject.OrderNo = Integer.parseInt(currentValue);
		} else if (localName.equalsIgnoreCase(kLatitude)) {
			// An empty coordinate leaves the field as it was, which for a fresh record is
			// LocationObject's default.
			if (!currentValue.equalsIgnoreCase("")) {
				locationObject.Latitude = Double.parseDouble(currentValue);
			}
		} else if (localName.equalsIgnoreCase(kLongitude)) {
			if (!currentValue.equalsIgnoreCase("")) {
				locationObject.Longitude = Double.parseDouble(currentValue);
			}
		} else if (localName.equalsIgnoreCase(kTwitterLocationName)) {
			locationObject.TwitterLocationName = currentValue;
		} else if (localName.equalsIgnoreCase(kLocID)) {
			locationObject.LocID = currentValue;
		} else if (localName.equalsIgnoreCase(kPhotoAvailable)) {
			// Empty availability tags are skipped, so a fresh record keeps LocationObject's
			// default for these flags.
			if (!currentValue.equalsIgnoreCase("")) {
				locationObject.PhotoAvailable = currentValue
						.equalsIgnoreCase("true") ? 1 : 0;
			}
		} else if (localName.equalsIgnoreCase(kVideoAvailable)) {
			if (!currentValue.equalsIgnoreCase("")) {
				locationObject.VideoAvailable = currentValue
						.equalsIgnoreCase("true") ? 1 : 0;
			}
		} else if (localName.equalsIgnoreCase(kGroupByCategory)) {
			locationObject.GroupByCategory = currentValue;
		} else if (localName.equalsIgnoreCase(kCatName)) {
			locationObject.CatName = currentValue;
		} else if (localName.equalsIgnoreCase(kCatOrder)) {
			// Empty CatOrder is read as "0", so an empty tag yields 0 instead of a parse
			// exception; text such as "2" parses to 2.
			if (currentValue.equalsIgnoreCase("")) {
				currentValue = "0";
			}
			// Any other non-numeric text still reaches parseInt and throws NumberFormatException.
			locationObject.CatOrder = Integer.parseInt(currentValue);
		} else if (localName.equalsIgnoreCase(kTwitterSchedule)) {
			locationObject.TwitterSchedule = currentValue;
		} else if (localName.equalsIgnoreCase(kStreet)) {
			locationObject.Street = currentValue;
		} else if (localName.equalsIgnoreCase(kCity)) {
			locationObject.City = currentValue;
		} else if (localName.equalsIgnoreCase(kTwitterSchedule)) {
			locationObject.TwitterSchedule = currentValue;
		} else if (localName.equalsIgnoreCase(kState)) {
			locationObject.State = currentValue;
		} else if (localName.equalsIgnoreCase(kZip)) {
			locationObject.Zip = currentValue;
		} else if (localName.equalsIgnoreCase(kPhone)) {
			locationObject.Phone = currentValue;
		}

		else if (localName.equalsIgnoreCase(kMondayStartTime)) {
			locationObject.MondayStartTime = currentValue;
		} else if (localName.equalsIgnoreCase(kMondayEndTime)) {
			locationObject.MondayEndTime = currentValue;
		}

		else if (localName.equalsIgnoreCase(kTuesdayStartTime)) {
			locationObject.TuesdayStartTime = currentValue;
		} else if (localName.equalsIgnoreCase(kTuesdayEndTime)) {
			locationObject.TuesdayEndTime = currentValue;
		}

		else if (localName.equalsIgnoreCase(kWednesdayStartTime)) {

			locationObject.WednesdayStartTime = currentValue;
		} else if (localName.equalsIgnoreCase(kWednesdayEndTime)) {
			locationObject.WednesdayEndTime = currentValue;
		}

		else if (localName.equalsIgnoreCase(kThursdayStartTime)) {
			locationObject.ThursdayStartTime = currentValue;
		} else if (localName.equalsIgnoreCase(kThursdayEndTime)) {
			locationObject.ThursdayEndTime = currentValue;
		}

		else if (localName.equalsIgnoreCase(kFridayStartTime)) {
			locationObject.FridayStartTime = currentValue;
		} else if (localName.equalsIgnoreCase(kFridayEndTime)) {
			locationObject.FridayEndTime = currentValue;
		}

		else if (localName.equalsIgnoreCase(kSaturdayStartTime)) {
			locationObject.SaturdayStartTime = currentValue;
		} else if (localName.equalsIgnoreCase(kSaturdayEndTime)) {
			locationObject.SaturdayEndTime = currentValue;
		}

		else if (localName.equalsIgnoreCase(kSundayStartTime)) {
			locationObject.SundayStartTime = currentValue;
		} else if (localName.equalsIgnoreCase(kSundayEndTime)) {
			locationObject.SundayEndTime = currentValue;
		}

		else if (localName.equalsIgnoreCase(kMondayStartTime2)) {
			locationObject.MondayStartTime2 = currentValue;
		} else if (localName.equalsIgnoreCase(kMondayEndTime2)) {
			locationObject.MondayEndTime2 = currentValue;
		}

		else if (localName.equalsIgnoreCase(kTuesdayStartTime2)) {
			locationObject.TuesdayStartTime2 = currentValue;
		} else if (localName.equalsIgnoreCase(kTuesdayEndTime2)) {
			locationObject.TuesdayEndTime2 = currentValue;
		}

		else if (localName.equalsIgnoreCase(kWednesdayStartTime2)) {

			locationObject.WednesdayStartTime2 = currentValue;
		} else if (localName.equalsIgnoreCase(kWednesdayEndTime2)) {
			locationObject.WednesdayEndTime2 = currentValue;
		}

		else if (localName.equalsIgnoreCase(kThursdayStartTime2)) {
			locationObject.ThursdayStartTime2 = currentValue;
		} else if (localName.equalsIgnoreCase(kThursdayEndTime2)) {
			locationObject.ThursdayEndTime2 = currentValue;
		}

		else if (localName.equalsIgnoreCase(kFridayStartTime2)) {
			locationObject.FridayStartTime2 = currentValue;
		} else if (localName.equalsIgnoreCase(kFridayEndTime2)) {
			locationObject.FridayEndTime2 = currentValue;
		}

		else if (localName.equalsIgnoreCase(kSaturdayStartTime2)) {
			locationObject.SaturdayStartTime2 = currentValue;
		} else if (localName.equalsIgnoreCase(kSaturdayEndTime2)) {
			locationObject.SaturdayEndTime2 = currentValue;
		}

		else if (localName.equalsIgnoreCase(kSundayStartTime2)) {
			locationObject.SundayStartTime2 = currentValue;
		} else if (localName.equalsIgnoreCase(kSundayEndTime2)) {
			locationObject.SundayEndTime2 = currentValue;
		} else if (localName.equalsIgnoreCase(kLocationsCount)) {
			// Kept as raw text; no number conversion happens for this field.
			locationObject.LocationsCount = currentValue;
		} else if (localName.equalsIgnoreCase(kLocationId)) {
			locationObject.LocationId = currentValue;
		} else if (localName.equalsIgnoreCase(kLocationName)) {
			locationObject.LocationName = currentValue;
		} else if (localName.equalsIgnoreCase(kWebSiteName)) {
			locationObject.WebSiteName = currentValue;
		} else if (localName.equalsIgnoreCase(kReservationURL)) {
			locationObject.ReservationURL = currentValue;
		} else if (localName.equalsIgnoreCase(kLocationComment)) {
			locationObject.LocationComment = currentValue;
		} else if (localName.equalsIgnoreCase(kStatus)) {
			// Status is not stored
		} else if (localName.equalsIgnoreCase(kReservationType)) {
			locationObject.ReservationType = currentValue;
		} else if (localName.equalsIgnoreCase(kReadReviewYealp)) {
			locationObject.ReadReviewYealp = currentValue;
		} else if (localName.equalsIgnoreCase(kReadReviewYealpLink)) {
			locationObject.ReadReviewYealpLink = currentValue;
		} else if (localName.equalsIgnoreCase(kReadReviewsearch)) {
			locationObject.ReadReviewsearch = currentValue;
		} else if (localName.equalsIgnoreCase(kReadReviewSearchLink)) {
			locationObject.ReadReviewSearchLink = currentValue;
		} else if (localName.equalsIgnoreCase(kMenuWebLink)) {
			locationObject.MenuWebLink = currentValue;
		} else if (localName.equalsIgnoreCase(kDefaultWebSite)) {
			locationObject.DefaultWebSite = currentValue;
		} else if (localName.equalsIgnoreCase(kDefaultHomeImage)) {
			locationObject.DefaultHomeImage = currentValue;
		} else if (localName.equalsIgnoreCase(kLocationHomeImage)) {
			locationObject.LocationHomeImage = currentValue;
		} else if (localName.equalsIgnoreCase(kMeetStaff)) {
			locationObject.MeetStaff = currentValue;
		} else if (localName.equalsIgnoreCase(kDefaultView)) {
			locationObject.DefaultView = currentValue;
		} else if (localName.equalsIgnoreCase(kGradient)) {
			locationObject.Gradient = currentValue;
		} else if (localName.equalsIgnoreCase(kIsTitleBar1DefaultView)) {
			locationObject.IsTitleBar1DefaultView = currentValue;
		} else if (localName.equalsIgnoreCase(kIsTitleBar1Gradient)) {
			locationObject.IsTitleBar1Gradient = currentValue;
		} else if (localName.equalsIgnoreCase(kIsTitleBar2DefaultView)) {
			locationObject.IsTitleBar2DefaultView = currentValue;
		} else if (localName.equalsIgnoreCase(kIsTitleBar2Gradient)) {
			locationObject.IsTitleBar2Gradient = currentValue;
		} else if (localName.equalsIgnoreCase(kIsSelectedDefaultView)) {
			locationObject.IsSelectedDefaultView = currentValue;
		} else if (localName.equalsIgnoreCase(kIsSelectedGradient)) {
			locationObject.IsSelectedGradient = currentValue;
		} else if (localName.equalsIgnoreCase(kLocation2)) {
			// The record joins the list only on its closing tag, after all its fields have been
			// written.
			vectLocationObject.add(locationObject);
		} else if (localName.equalsIgnoreCase(kArrayOfLocation2)) {

			// The list is published to AppConstants only while isAppStartFirstTime is set; either
			// way the same Vector instance goes on to InsertLocations.
			if (AppConstants.isAppStartFirstTime) {
				AppConstants.vectLocationObject = vectLocationObject;
			}
			// Runs once per ArrayOfLocation2, with every record collected since that array's start
			// tag.
			objLocationBL.InsertLocations(vectLocationObject);
			// After the insert, a sync row for the "LocationInfo" module is written with
			// currentTime, the last ServerDate seen, so that value must be read before the array
			// closes.
			syncManager syncmanager = new syncManager();
			SyncObject syncObject = new SyncObject();
			syncObject.module = "LocationInfo";
			syncObject.lastSyncTime = currentTime;
			syncmanager.insertSync(syncObject);
		}

	}

	/**
	 * SAX may split one element's text over several calls, so pieces are appended rather than
	 * assigned; e.g. "12" and "3.5" arrive and join as "123.5".
	 */
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (currentElement) {
			// Text is dropped once the element's end tag has cleared currentElement.
			currentValue = currentValue + new String(ch, start, length);
		}
	}

}
