/*
 * Builds two lists from a push-alert XML feed: AlertType entries and PushAlertMessage entries,
 * kept in public vectors on the handler itself rather than in shared static state. startElement
 * empties the text buffer, clears a list when its list element opens, and creates a new item when
 * an item element opens, flagging which kind is current. characters collects text. endElement
 * stores the text into a field of the current item by tag name and appends the item when its
 * element closes. CreationDate is the one tag written to either kind, depending on the flag.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.objects.AlertType;
import com.ixratro.objects.PushAlertMessage;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLPushAndAlertMessagesV2 extends BaseParser {
	/**
	 * Tag names compared ignoring case; they are static and non-final, so every instance of this
	 * handler shares them.
	 */
	static String kPushAlertCollection2 = "PushAlertCollection2";
	static String kAlertTypesList = "PushAlertCollection2";
	static String kAlertType = "AlertType";
	static String kAlertTypeId = "AlertTypeId";
	static String kTypeName = "TypeName";
	static String kStatus = "Status";
	static String kOrderNo = "OrderNo";
	static String kPushAlertList = "PushAlertList";
	static String kPushAlertMessage = "PushAlertMessage";
	static String kMessageUid = "MessageUid";
	static String kMessageText = "MessageText";
	static String kLinkType = "LinkType";
	static String kLinkName = "LinkName";
	static String kOfferId = "OfferId";
	static String kEventId = "EventId";
		
	static String kWebsiteUrl = "WebsiteUrl";
	static String kCreationDate = "CreationDate";
	static String kbStatus = "bStatus";
	static String kFoodItemId = "FoodItemId";
	
	int selectedItem;
	// Instance Variable
	public AlertType alertType;
	public PushAlertMessage pushAlertMessage;
	String currentValue;
	Boolean currentElement = false;
	Boolean isAlertType = false;
	Boolean isPushAlertMessage = false;
	String key;
	String value;
	/**
	 * Result lists the caller reads after parsing; they exist from construction even if the feed
	 * has no list element, and they are cleared rather than replaced, so a caller holding a
	 * reference sees the new contents.
	 */
	public Vector<AlertType> vectAlertType = new Vector<AlertType>();
	public Vector<PushAlertMessage> vectPushAlertMessage = new Vector<PushAlertMessage>();

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes)
			throws SAXException {
		this.currentValue = "";
		currentElement = true;

		if (localName.equalsIgnoreCase(kAlertTypesList)) {
			// The null check covers a caller that set the public field to null before parsing.
			if (vectAlertType == null) {
				vectAlertType = new Vector<AlertType>();
			} else {
				vectAlertType.clear();
			}
			
		}
		// Region AlertType
		if (localName.equalsIgnoreCase(kAlertType)) {
			alertType = new AlertType();
			isAlertType = true;
			isPushAlertMessage = false;
		}
		if (localName.equalsIgnoreCase(kPushAlertList)) {
			if (vectPushAlertMessage == null) {
				vectPushAlertMessage = new Vector<PushAlertMessage>();
			}else {
				vectPushAlertMessage.clear();
			}
		}
		// Region PushAlertMessage
		if (localName.equalsIgnoreCase(kPushAlertMessage)) {
			// The flags flip at the item's start tag and stay set until an item of the other kind
			// opens.
			pushAlertMessage = new PushAlertMessage();
			isPushAlertMessage = true;
			isAlertType = false;
		}
		
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Cleared first so that text after this end tag, such as indentation, is not added.
		currentElement = false;

		// AlertTypeId, TypeName, Status and OrderNo write to alertType without checking the flags;
		// AlertTypeId sits outside the else-if chain, which still runs after it.
		if (localName.equalsIgnoreCase(kAlertTypeId)) {
			alertType.AlertTypeId = currentValue;
		}
		if (localName.equalsIgnoreCase(kTypeName)) {
			alertType.TypeName = currentValue;
		} else if (localName.equalsIgnoreCase(kStatus)) {
			alertType.Status = currentValue;
		} else if (localName.equalsIgnoreCase(kOrderNo)) {
			alertType.OrderNo = currentValue;
		} else if (localName.equalsIgnoreCase(kCreationDate)) {
			if (isAlertType) {
				alertType.CreationDate = currentValue;
			}
			if(isPushAlertMessage) {
				pushAlertMessage.CreationDate = currentValue;
	
			}
		} else if (localName.equalsIgnoreCase(kMessageUid)) {
			// Message tags write to pushAlertMessage without checking the flags.
			pushAlertMessage.MessageUid = currentValue;
		} else if (localName.equalsIgnoreCase(kMessageText)) {
			// The two replace calls strip CDATA markers wherever they appear in the collected
			// text; for "<![CDATA[Hi]]>" the first call leaves "Hi]]>" and the second stores "Hi".
			currentValue = currentValue.replace("<![CDATA[", "");
			pushAlertMessage.MessageText = currentValue.replace("]]>","");
		} else if (localName.equalsIgnoreCase(kLinkType)) {
			pushAlertMessage.LinkType = currentValue;
		} else if (localName.equalsIgnoreCase(kLinkName)) {
			pushAlertMessage.LinkName = currentValue;
		} else if (localName.equalsIgnoreCase(kOfferId)) {
			pushAlertMessage.OfferId = currentValue;
		} else if (localName.equalsIgnoreCase(kEventId)) {
			pushAlertMessage.EventId = currentValue;
		} else if (localName.equalsIgnoreCase(kWebsiteUrl)) {
			pushAlertMessage.WebsiteUrl = currentValue;
		} else if (localName.equalsIgnoreCase(kWebsiteUrl)) {
			pushAlertMessage.WebsiteUrl = currentValue;
		} else if (localName.equalsIgnoreCase(kbStatus)) {
			pushAlertMessage.bStatus = currentValue;
		} else if (localName.equalsIgnoreCase(kFoodItemId)) {
			pushAlertMessage.FoodItemId = currentValue;
		} else if (localName.equalsIgnoreCase(kAlertType)) {
			// Items are appended only at their own end tag, after their fields are filled; closing
			// list elements need no action.
			vectAlertType.add(alertType);
		} else if (localName.equalsIgnoreCase(kAlertTypesList)) {
		}  else if (localName.equalsIgnoreCase(kPushAlertMessage)) {
			vectPushAlertMessage.add(pushAlertMessage);
		} else if (localName.equalsIgnoreCase(kPushAlertList)) {
		} 
	}

		/**
		 * currentElement is false after any end tag, so text that follows a child element inside a
		 * container is not collected.
		 */
		@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text may arrive in several chunks, so append them
		if (currentElement)
			currentValue = currentValue + new String(ch, start, length);
	}
}
