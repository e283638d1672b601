/*
 * Parses a user-login XML response with SAX into one IPhoneUserDetails record and publishes it
 * through the shared AppConstants.vectIPhoneUserDetails vector. startElement clears the text
 * buffer and, on an iPhoneUserDetails tag, creates both the vector and the record. characters
 * collects the text, and endElement copies it into the field named by the closing tag. When
 * iPhoneUserDetails closes, endElement adds the record to the vector. Tag names match without
 * regard to case.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.IPhoneUserDetails;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLiPhoneUserLogin extends BaseParser {
	String key;
	String value;
	int selectedItem;

	String currentValue;
	/**
	 * True only between a start tag and the next end tag, so whitespace after a closing tag is not
	 * added to the buffer.
	 */
	Boolean currentElement = false;

	static String kiPhoneUserDetails="iPhoneUserDetails";
	static String kiPhoneUserId= "iPhoneUserId";
	static String kEmailID= "EmailID";
	static String kPassword= "Password";
	static String kFirstName= "FirstName";
	static String kLastName= "LastName";
	static String kEmailTerm= "EmailTerm";
	static String kFavItems =  "FavItems";
    public IPhoneUserDetails iPhoneUserDetails;

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		currentValue = "";
		currentElement = true;

		if (localName.equalsIgnoreCase(kiPhoneUserDetails))
		{
			// Each iPhoneUserDetails start tag replaces the shared vector, so it only holds
			// records from the latest such element.
			AppConstants.vectIPhoneUserDetails=new Vector<IPhoneUserDetails>();
			iPhoneUserDetails=new IPhoneUserDetails();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		currentElement = false;

		if(localName.equalsIgnoreCase(kiPhoneUserId))
		{
			iPhoneUserDetails.iPhoneUserId=currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kEmailID))
		{
			iPhoneUserDetails.EmailID=currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kPassword))
		{
			iPhoneUserDetails.Password=currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kFirstName))
		{
			iPhoneUserDetails.FirstName=currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kLastName))
		{
			iPhoneUserDetails.LastName=currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kEmailTerm))
		{
			iPhoneUserDetails.EmailTerm=currentValue;
		}
		
		else if(localName.equalsIgnoreCase(kFavItems))
		{
			iPhoneUserDetails.FavItems=currentValue;
		}

		//When End Tag Of iPhoneUserDetails Node Comes , Put User Details Object in Vector
		else if(localName.equalsIgnoreCase(kiPhoneUserDetails))
		{
			AppConstants.vectIPhoneUserDetails.add(iPhoneUserDetails);
		}

	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		if(currentElement)
		{
			// SAX may deliver one element's text in several chunks, so pieces are appended, not
			// assigned; e.g. "ab" then "c" gives "abc".
			currentValue = currentValue + new String(ch, start, length);
		}
	}
}
