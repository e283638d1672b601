/*
 * Reads a SAX stream of FoodItemIds records into foodLocationRelation objects, each holding an
 * item id, a location id, a status and up to three location prices. startElement resets the text
 * buffer and opens a new record. characters gathers text, and endElement copies it into the field
 * named by the closing tag. Records with status 1 are collected in vectFoodItemIds, and when the
 * ArrayOfFoodItemIds root closes, that vector is handed to FoodLocationRelation.InsertDetails.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.FoodLocationRelation;
import com.ixratro.objects.foodLocationRelation;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchFoodItemIds extends BaseParser {
	
	//Webservice Node names
	static String kArrayOfFoodItemIds = "ArrayOfFoodItemIds";
	static String kFoodItemIds = "FoodItemIds";
	static String kFoodItemId = "FoodItemId";
	static String kLocationId = "LocationId";
	static String kstatus = "status";
	
	//Local Prises
	static String kLocSpecialPrice = "LocSpecialPrice";
	static String kLocSpecialPrice2 = "LocSpecialPrice2";
	static String kLocSpecialPrice3 = "LocSpecialPrice3";
	
	/**
	 * Holds the text seen since the latest start tag. Each start tag empties it, so a parent's
	 * text is overwritten by its children.
	 */
	String currentValue;		
	public Vector<foodLocationRelation> vectFoodItemIds;
	public foodLocationRelation foodItemIds;
	
	String key;
	String value;
	int selectedItem;
	
	FoodLocationRelation foodLocationRelation = new FoodLocationRelation();
	
	/**
	 * True between a start tag and the next end tag. characters drops any text outside that
	 * window, such as whitespace between sibling elements.
	 */
	Boolean currentElement = false;	
	Boolean isPageInfo = false;
	
	public XMLFetchFoodItemIds()
	{
		super();
		vectFoodItemIds = new Vector<foodLocationRelation>();
	}
	
	/*
	 * 1. Override SAX even handlers
	 * 
	 */
		
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException { 
		currentValue = "";
		currentElement = true;
		
		if(localName.equalsIgnoreCase(kArrayOfFoodItemIds))
		{
			if(vectFoodItemIds == null)
			{	
				vectFoodItemIds = new Vector<foodLocationRelation>();
			}
			else
			{
				// A repeated root element starts from an empty list instead of adding to the
				// records already gathered.
				vectFoodItemIds.clear(); 
			}
		}
		
		if(localName.equalsIgnoreCase(kFoodItemIds))
		{
			// Child tags handled in endElement write into this object, so they must appear inside
			// a FoodItemIds element.
			foodItemIds = new foodLocationRelation();
		}
		
	}  

	public void endElement(String uri, String localName, String qName) throws SAXException { 
		currentElement = false;		
				
		if (localName.equalsIgnoreCase(kFoodItemId))
		{	foodItemIds.itemid = currentValue;	}		
		else if (localName.equalsIgnoreCase(kLocationId))
		{	foodItemIds.locationid = currentValue;	}		
		else if(localName.equalsIgnoreCase(kstatus))
		{ if(!currentValue.equalsIgnoreCase("")){foodItemIds.status = (currentValue.equalsIgnoreCase("0") ? 0 : 1);}}
		else if(localName.equalsIgnoreCase(kLocSpecialPrice))
		{ foodItemIds.locprise = currentValue;}
		else if(localName.equalsIgnoreCase(kLocSpecialPrice2))
		{ foodItemIds.locprise2 = currentValue;}		
		else if(localName.equalsIgnoreCase(kLocSpecialPrice3))
		{ foodItemIds.locprise3 = currentValue;}		
		else if(localName.equalsIgnoreCase(kFoodItemIds))
		{
			// Only status 1 is kept. An empty status tag leaves the field as the new object had
			// it, "0" gives 0, and any other text, e.g. "2", gives 1.
			if(foodItemIds.status == 1)
			{
			this.vectFoodItemIds.add(foodItemIds);
			}
		}
		else if(localName.equalsIgnoreCase(kArrayOfFoodItemIds))
		{
			foodLocationRelation.InsertDetails(vectFoodItemIds);
		}
	}   
	
	public void characters(char[] ch, int start, int length) throws SAXException { 
		if (currentElement) {
			// A parser may deliver one element's text in several chunks, so the chunks are joined
			// rather than assigned.
			currentValue = currentValue + new String(ch, start, length);
						                      
   		 }
	}   
	
}
