/*
 * Parses a registration XML response with SAX into a Register object and adds it to the shared
 * AppConstants.vectRegister vector. An iPhoneUserRegister start tag creates a new vector and a
 * RestoId start tag creates the Register. Each end tag copies the text collected by characters
 * into the matching field, and the closing iPhoneUserRegister tag adds the record.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.Register;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMliPhoneUserRegister extends BaseParser 
{
	
	String key;
	String value;
	int selectedItem;

	String currentValue;
	Boolean currentElement = false;
	Boolean isPageInfo = false;
	
	public String kiPhoneUserRegister = "iPhoneUserRegister";
	
	public String kRestoId = "RestoId";
	public String kFirstName = "FirstName";
	public String kLastName = "LastName";
	public String kEmail = "Email";
	public String kPassword = "Password";
	public String kEmailPromotions ="EmailPromotions";
	public String kDOB = "DOB";
	public String kZipCode = "ZipCode";
	
	public String kResult = "Result";
	
	
	// Object Of Register...
	public Register register;	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException 
	{	
		currentValue = "";
		currentElement = true;	
		
		if(localName.equalsIgnoreCase(kiPhoneUserRegister))
			AppConstants.vectRegister = new Vector<Register>();

		// Every field is written into the object made here, so a RestoId element must open before
		// any other field element in the response.
		if(localName.equalsIgnoreCase(kRestoId))
			register = new Register();

	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException 
	{			
		currentElement = false;		
																				

		if(localName.equalsIgnoreCase(kRestoId))
			register.RestoId = currentValue;
											 
		else if(localName.equalsIgnoreCase(kDOB))
			register.DOB = currentValue;
		
		if(localName.equalsIgnoreCase(kEmail))
			register.Email = currentValue;
		
		if(localName.equalsIgnoreCase(kEmailPromotions))
			register.EmailPromotions = currentValue;
		
		if(localName.equalsIgnoreCase(kFirstName))
			register.FirstName = currentValue;
		
		if(localName.equalsIgnoreCase(kLastName))
			register.LastName =currentValue;

		if(localName.equalsIgnoreCase(kPassword))
			register.Password = currentValue;
		
		if(localName.equalsIgnoreCase(kResult))
			register.Result = currentValue;
		
		// The trailing else belongs only to this ZipCode test, so a closing iPhoneUserRegister tag
		// fails it and falls through to add the record.
		if(localName.equalsIgnoreCase(kZipCode))
			register.ZipCode = currentValue;
		
		else if(localName.equalsIgnoreCase(kiPhoneUserRegister))
		{
			AppConstants.vectRegister.add(register);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException 
	{

		if(currentElement)
		{
			// Text may arrive in several chunks per element, so the chunks are appended to the
			// buffer cleared in startElement.
			currentValue = currentValue + new String(ch, start, length);
		}			
	}

}
