/*
 * Parses an offers response with SAX into OfferType and Offer objects and stores them through the
 * business layers, matching tag names case-insensitively. startElement creates the object a tag
 * opens and clears the text buffer, characters appends text, and endElement copies that text into
 * the object currently being built. The shared flags isofferdType, isLocationId and
 * isEventRepeatDate decide where tags that appear in more than one context are written. Each
 * offer's event date rows are deleted and rewritten as the offer is parsed. When each list closes
 * it is inserted, and on the app's first start it is also published to AppConstants.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.EventDateRelationManager;
import com.ixratro.businesslayer.OfferTypeBusinessLayer;
import com.ixratro.businesslayer.OffersBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.EventDateRelation;
import com.ixratro.objects.Offer;
import com.ixratro.objects.OfferEventLocationId;
import com.ixratro.objects.OfferType;

import java.util.ArrayList;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
Name			:	XMLFetchOffersAndType
Description		:	This class is used to fetch offers information from the response.  
*/
public class XMLFetchOffersAndType extends BaseParser {

	
	/*	Local declaration of OffersTypes entity names	 	*/
	static String kaOfferTypesList ="aOfferTypesList";
	/**
	 * Tag names compared with equalsIgnoreCase against localName, so the letter case in the
	 * response does not matter.
	 */
	static String kOfferType2 ="OfferType2";
	static String kOfferTypeId ="OfferTypeId";
	static String kTypeName ="TypeName";
	static String kStatus ="Status";
	
	
	/*	Local declaration of Offers entity names	 	*/
	static String kaOffersList = "aOffersList";
	static String kOffer2 = "Offer2";
	static String kIsGoDirectWebLink	=	"IsGoDirectWebLink";
	static String kIsVideo = "IsVideo";
	static String kVideo = "Video";
	static String kIsPhoneNo = "IsPhoneNo";
	static String kPhoneNo = "PhoneNo";
	static String kIsDescription = "IsDescription";
	static String kDescription = "Description";
	static String kIsWebsite = "IsWebsite";
	static String kStartDate = "StartDate";
	static String kEndDate = "EndDate";
	static String kOfferId = "OfferId";
	static String kOfferText = "OfferText";
	static String kExpirationDate = "ExpirationDate";
	static String kLocationId = "LocationId";
	static String kOfferEventLocationId = "OfferEventLocationId";
 	static String kLocationPhoneNo = "LocationPhoneNo";
 	static String kLocStatus = "LocStatus";
 	static String kEventName = "EventName";
 	static String kEventDes = "EventDes";
 	static String kEventStartTime = "EventStartTime";
 	static String kEventEndTime = "EventEndTime";
 	static String kEventDate = "EventDate";
 	static String kEventImage = "EventImage";
 	static String kEventVideoThumb = "EventVideoThumb";
 	static String kEventVideo = "EventVideo";
 	static String kEventURL = "EventURL";
 	static String kPhone = "Phone";
 	static String kTicketURL = "TicketURL";
 	static String kEventActive = "EventActive";
 	static String kIsAllowSharing = "IsAllowSharing";
 	static String kOrderNo = "OrderNo";
 	static String kIsEventRepeat = "IsEventRepeat";
 	static String kEventRepeatDate = "EventRepeatDate";
 	static String kstring = "string";
 	static String kStatus1 = "Status";
 	static String kIsWebLink ="IsWebLink";
 	static String kWebLinkUrl = "WebLinkUrl";
 	static String kOfferCount = "OfferCount";
	static String kDefaultView = "DefaultView";
	static String kGradient = "Gradient";
	static String kIsTitleBar1DefaultView = "IsTitleBar1DefaultView";
	static String kIsTitleBar1Gradient = "IsTitleBar1Gradient";
	static String kIsTitleBar2DefaultView = "IsTitleBar2DefaultView";
	static String kIsTitleBar2Gradient = "IsTitleBar2Gradient";
	static String kIsSelectedDefaultView = "IsSelectedDefaultView";
	static String kIsSelectedGradient = "IsSelectedGradient";
	
	
	/*	Declaration of objects for usage	*/
	
	OffersBusinessLayer offersBusinessLayer = new OffersBusinessLayer();
	OfferTypeBusinessLayer offerTypeBusinessLayer = new OfferTypeBusinessLayer();
	EventDateRelationManager eventDateRelationManager = new EventDateRelationManager();
	/**
	 * Public results for the caller; a list start tag assigns a new vector rather than clearing
	 * the old one, so a reference taken earlier keeps the old contents.
	 */
	public Vector<OfferType> vecaOfferTypesList = new Vector<OfferType>();
	public Vector<Offer> vecaOffersList = new Vector<Offer>();
	public Vector<EventDateRelation> vecEventDateRelation = new Vector<EventDateRelation>();
	String key;
	String value;
	int selectedItem;
	/**
	 * True from a start tag until the next end tag, and text is buffered only while it is set.
	 */
	Boolean currentElement = false;
	String currentValue = null;
	OfferType offerType;
	Offer offer;
	OfferEventLocationId offerEventLocationId;
	/**
	 * True outside an OfferEventLocationId, where LocationId is the wrapper that starts the
	 * offer's location list; false inside one, where LocationId is a single id value.
	 */
	boolean isLocationId = true;
	/**
	 * Set true by OfferType2 and false by Offer2, so OfferTypeId and Status go to whichever of the
	 * two objects was opened last.
	 */
	boolean isofferdType = true;
	/**
	 * True only between the start and end of EventRepeatDate, so string tags are read as repeat
	 * dates only there.
	 */
	boolean isEventRepeatDate = false;
	EventDateRelation eventDateRelation;
	
	
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException
	{
		
	   // The buffer is cleared at each start tag, so at an end tag it holds the text of the
	   // innermost element; text after a child closes is dropped because currentElement is then
	   // false.
	   currentValue="";
	   currentElement = true;
				
	   /*
	    * In every startElement it is checked which tag starts and creates a new object as required
	    */		
	   
	   if (localName.equalsIgnoreCase(kaOfferTypesList))
		{	
		   vecaOfferTypesList = new Vector<OfferType>();		
		}	
	   
	   
	   if (localName.equalsIgnoreCase(kOfferType2))
		{	
		   isofferdType = true;
		   offerType= new OfferType();
		}	
	   
	   if (localName.equalsIgnoreCase(kaOffersList))
		{	
			vecaOffersList = new Vector<Offer>();	
		}
	   
	   if (localName.equalsIgnoreCase(kOffer2))
		{
		   isofferdType = false;
		   offer= new Offer();
		}
	   
	   // Each EventRepeatDate block collects its dates in a new vector, and each string child
	   // inside it gets its own EventDateRelation.
	   if (localName.equalsIgnoreCase(kEventRepeatDate))
	   {
		   isEventRepeatDate = true;
		   vecEventDateRelation = new Vector<EventDateRelation>();
	   }
	   else if (localName.equalsIgnoreCase(kstring) && isEventRepeatDate)
		{	
		   eventDateRelation = new EventDateRelation();
		}
		
	   // The location list is created only when LocationId opens outside an entry; the same name
	   // inside an entry creates nothing and is read as a value at its end tag.
	   if (localName.equalsIgnoreCase(kLocationId))
		{
	   		if(isLocationId)
	   			offer.LocationId = new ArrayList<OfferEventLocationId>();
		}
	     
	   if (localName.equalsIgnoreCase(kOfferEventLocationId))
		{
	   		isLocationId = false;
	   		offerEventLocationId = new OfferEventLocationId();
		}
	}
	
	/**
	 * Two separate if chains follow, so one end tag can match a branch in each; string is handled
	 * in the first chain and EventRepeatDate in the second.
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		currentElement = false;
		
		/******** Offers entity	********/
		
		if (localName.equalsIgnoreCase(kOfferType2))
		{
		   vecaOfferTypesList.add(offerType);
		}	
		else if (localName.equalsIgnoreCase(kOfferTypeId))
		{
			if(isofferdType)
				offerType.OfferTypeId = currentValue;
			else
				offer.OfferTypeId = currentValue;
		}
		else if (localName.equalsIgnoreCase(kTypeName))
		{
			offerType.TypeName = currentValue;
		}
		else if (localName.equalsIgnoreCase(kStatus))
		{
			if(isofferdType)
				offerType.bStatus = currentValue;
			else
				offer.bStatus = currentValue;
		}
		else if (localName.equalsIgnoreCase(kOffer2))
	   	{
			// The type name is found by a case-insensitive id match against types already parsed,
			// that is, OfferType2 elements that closed earlier in the document; with no match
			// OfferTypeName is left unchanged.
			for (int i = 0; i < vecaOfferTypesList.size(); i++) 
			{
				if(vecaOfferTypesList.get(i).OfferTypeId.equalsIgnoreCase(offer.OfferTypeId))
				{
					offer.OfferTypeName = vecaOfferTypesList.get(i).TypeName;
					break;
				}
			}
			
			// A non-repeating active event (EventActive "1", isEventRepeat "0") has its stored
			// rows replaced by one row pairing EventDate with OfferId. An inactive non-repeating
			// event only has its rows deleted. Other values write nothing here. Repeating events
			// are written when EventRepeatDate closes. These fields are all children of Offer2, so
			// they are set before this end tag.
			if(offer.EventActive.equalsIgnoreCase("1") && offer.isEventRepeat.equalsIgnoreCase("0"))
			{
				eventDateRelation = new EventDateRelation();
				eventDateRelation.eventDate =  offer.EventDate;
				eventDateRelation.EventId = offer.OfferId;
				vecEventDateRelation = new Vector<EventDateRelation>();
				vecEventDateRelation.add(eventDateRelation);
				eventDateRelationManager.deleteOffer(offer.OfferId);
				eventDateRelationManager.InsertDetails(vecEventDateRelation);
			}
			else if(offer.EventActive.equalsIgnoreCase("0")&& offer.isEventRepeat.equalsIgnoreCase("0"))
			{
				eventDateRelationManager.deleteOffer(offer.OfferId);
			}
		   	vecaOffersList.add(offer);
	   	}
		else if (localName.equalsIgnoreCase(kLocationId))
		{
			// Only inside an entry is the text an id; the wrapper's end tag carries no value.
			if(!isLocationId)
				offerEventLocationId.LocationId = currentValue;
	   	}
	   	else if (localName.equalsIgnoreCase(kOfferEventLocationId))
	   	{
	   		// Resetting the flag lets the wrapper's end tag and any later LocationId be treated as
	   		// outside an entry; the entry is appended to the list created when the wrapper opened.
	   		isLocationId = true;
	   		offer.LocationId.add(offerEventLocationId);
		}
		else if (localName.equalsIgnoreCase(kIsGoDirectWebLink))
	   	{
	   		// Any case of "true" gives 1, and anything else, including empty text, gives 0; the
	   		// other Is flags below use the same mapping.
	   		offer.IsGoDirectWebLink = currentValue.equalsIgnoreCase("true") ? 1:0;
		}
		else if (localName.equalsIgnoreCase(kIsVideo))
	   	{
	   		offer.IsVideo = currentValue.equalsIgnoreCase("true") ? 1:0;
		}
		else if (localName.equalsIgnoreCase(kVideo))
	   	{
	   		offer.Video = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsPhoneNo))
	   	{
	   		offer.IsPhoneNo = currentValue.equalsIgnoreCase("true") ? 1:0;
		}
		else if (localName.equalsIgnoreCase(kPhoneNo))
	   	{
	   		offer.PhoneNo = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsDescription))
	   	{
	   		offer.IsDescription = currentValue.equalsIgnoreCase("true") ? 1:0;
		}
		else if (localName.equalsIgnoreCase(kDescription))
	   	{
	   		offer.Description = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsWebsite))
	   	{
	   		offer.IsWebsite = currentValue.equalsIgnoreCase("true") ? 1:0;
		}
		else if (localName.equalsIgnoreCase(kStartDate))
	   	{
	   		offer.StartDate = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEndDate))
	   	{
	   		offer.EndDate = currentValue;
		}
		else if (localName.equalsIgnoreCase(kOfferText))
	   	{
			offer.OfferText = currentValue;
		}
		else if (localName.equalsIgnoreCase(kExpirationDate))
	   	{
	   		offer.ExpirationDate = currentValue;
		}
		else if (localName.equalsIgnoreCase(kLocationPhoneNo))
	   	{
	   		// Location phone and status belong to the entry being built, not to the offer.
	   		offerEventLocationId.LocationPhoneNo = currentValue;
		}
		else if (localName.equalsIgnoreCase(kLocStatus))
	   	{
	   		offerEventLocationId.LocStatus = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventName))
	   	{
	   		offer.EventName = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventDes))
	   	{
	   		offer.EventDes = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventStartTime))
	   	{
	   		offer.EventStartTime = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventEndTime))
	   	{
	   		offer.EventEndTime = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventDate))
	   	{
	   		offer.EventDate = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventImage))
	   	{
	   		offer.EventImage = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventVideoThumb))
	   	{
	   		offer.EventVideoThumb = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventVideo))
	   	{
	   		offer.EventVedio = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventURL))
	   	{
	   		offer.EventURL = currentValue;
		}
		else if (localName.equalsIgnoreCase(kPhone))
	   	{
	   		offer.Phone = currentValue;
		}
		else if (localName.equalsIgnoreCase(kTicketURL))
	   	{
	   		offer.TicketURL = currentValue;
		}
		else if (localName.equalsIgnoreCase(kEventActive))
	   	{
	   		offer.EventActive = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsAllowSharing))
	   	{
	   		offer.IsAllowSharing = currentValue;
		}
		else if (localName.equalsIgnoreCase(kOrderNo))
	   	{
	   		offer.orderNo = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsWebLink))
	   	{
	   		offer.IsWebLink = currentValue;
	   	}
		else if (localName.equalsIgnoreCase(kWebLinkUrl))
	   	{
		   offer.WebLinkUrl = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsEventRepeat))
	   	{
		   offer.isEventRepeat = currentValue;
		}
		else if (localName.equalsIgnoreCase(kstring) && isEventRepeatDate)
		{
			// Only the text before the first space is kept, so "A B" is stored as "A". Empty text
			// stays empty because split is skipped.
			if(!currentValue.equalsIgnoreCase(""))
				currentValue = currentValue.split(" ")[0];
			eventDateRelation.eventDate = currentValue;
			// Takes the OfferId already set on this offer, which is filled in only if the OfferId
			// tag closed before this date.
			eventDateRelation.EventId = offer.OfferId;
			vecEventDateRelation.add(eventDateRelation);
		}
		
		// Closing the repeat dates replaces the offer's stored rows with the dates collected, even
		// when none were found.
		if (localName.equalsIgnoreCase(kEventRepeatDate))
		{
			isEventRepeatDate = false;
			eventDateRelationManager.deleteOffer(offer.OfferId);
			eventDateRelationManager.InsertDetails(vecEventDateRelation);
		}
		else if (localName.equalsIgnoreCase(kOfferCount))
	   	{
			offer.OfferCount = currentValue;
		}
		else if (localName.equalsIgnoreCase(kDefaultView))
	   	{
			offer.DefaultView = currentValue;
		}
		else if (localName.equalsIgnoreCase(kGradient))
	   	{
			offer.Gradient = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsTitleBar1DefaultView))
	   	{
			offer.IsTitleBar1DefaultView = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsTitleBar1Gradient))
	   	{
			offer.IsTitleBar1Gradient = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsTitleBar2DefaultView))
	   	{
			offer.IsTitleBar2DefaultView = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsTitleBar2Gradient))
	   	{
			offer.IsTitleBar2Gradient = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsSelectedDefaultView))
	   	{
			offer.IsSelectedDefaultView = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsSelectedGradient))
	   	{
			offer.IsSelectedGradient = currentValue;
		}
		else if (localName.equalsIgnoreCase(kOfferId))
		{
			// The relation code at the end of Offer2 and EventRepeatDate reads this id from the
			// offer.
			offer.OfferId = currentValue;
		}	
		else if (localName.equalsIgnoreCase(kaOfferTypesList))
		{
			// On first start the parsed list is also shared through AppConstants, and it is stored
			// in both cases.
			if(AppConstants.isAppStartFirstTime)
				AppConstants.vecaOfferTypesList = vecaOfferTypesList;
			offerTypeBusinessLayer.InsertDetails(vecaOfferTypesList);
		}
		else if (localName.equalsIgnoreCase(kaOffersList))
		{
			if(AppConstants.isAppStartFirstTime)
				AppConstants.vecaOffersList = vecaOffersList;
			// Runs once per aOffersList, after all of its Offer2 children have been added.
			offersBusinessLayer.InsertDetails(vecaOffersList);
		}
	}
	
	public void characters(char[] ch, int start, int length) throws SAXException 
	{
		// SAX may deliver one element's text in several chunks, so each chunk is appended to the
		// buffer.
		if (currentElement)
			currentValue = currentValue+ new String(ch, start, length);
	}
}
