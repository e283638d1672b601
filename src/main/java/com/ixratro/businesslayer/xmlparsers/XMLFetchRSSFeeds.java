/*
 * Parses an RSS feed list with SAX into RSSFeed objects collected in the shared static list
 * AppConstants.vectRSSFeed. startElement clears the text buffer and creates the list or a feed,
 * characters buffers text, and endElement copies it into the current feed's fields.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.RSSFeed;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchRSSFeeds extends BaseParser {

	/*	Local declaration of RSSFeed entity names	 	*/


	static String kArrayOfRSSFeed = "ArrayOfRSSFeed";
	/**
	 * Tag names compared case-insensitively against localName.
	 */
	static String kRSSFeed = "RSSFeed";
	static String kRSSId = "RSSId";
	static String kUserId = "UserId";
	static String kRSSName = "RSSName";
	static String kRSSLink = "RSSLink";
	static String kRSSLogo = "RSSLogo";
	static String kOrderNo = "OrderNo";

	
	/*	Declaration of objects for usage	*/

	String key;
	String value;
	int selectedItem;
	String currentValue;
	public RSSFeed rSSFeed;
	Boolean currentElement = false;
	Boolean isPageInfo = false;


	public void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException
			{

		// Clearing here makes the text read at an end tag belong to the innermost element.
		currentValue="";
		currentElement = true;		

		if (localName.equalsIgnoreCase(kArrayOfRSSFeed))
		{
			// Each ArrayOfRSSFeed opening replaces the shared list, so a new parse discards feeds
			// from earlier ones.
			AppConstants.vectRSSFeed = new Vector<RSSFeed>();	
		}
		if (localName.equalsIgnoreCase(kRSSFeed))
		{
			rSSFeed = new RSSFeed();
		}

	}

	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		currentElement = false;

		/******** RSSFeed Information ********/

		if (localName.equalsIgnoreCase(kRSSId))
		{
			rSSFeed.RSSId = currentValue;
		}
		else if (localName.equalsIgnoreCase(kUserId))
		{
			rSSFeed.UserId =  currentValue;
		}	
		else if (localName.equalsIgnoreCase(kRSSName))
		{
			rSSFeed.RSSName =  currentValue;
		}	
		else if (localName.equalsIgnoreCase(kRSSLink))
		{
			rSSFeed.RSSLink = currentValue;
		}
		else if (localName.equalsIgnoreCase(kRSSLogo))
		{
			rSSFeed.RSSLogo = currentValue;
		}	
		else if (localName.equalsIgnoreCase(kOrderNo))
		{
			rSSFeed.OrderNo = currentValue;
		}	
		else if (localName.equalsIgnoreCase(kRSSFeed))
		{
			// The feed is added when its own tag closes, after all of its child fields have been
			// set.
			AppConstants.vectRSSFeed.add(rSSFeed);
		}	
		else if (localName.equalsIgnoreCase(kArrayOfRSSFeed))
		{

		}

	}

	public void characters(char[] ch, int start, int length) throws SAXException 
	{
		// SAX may deliver an element's text in several chunks
		if (currentElement)
			currentValue = currentValue + new String(ch, start, length);
	}
}
