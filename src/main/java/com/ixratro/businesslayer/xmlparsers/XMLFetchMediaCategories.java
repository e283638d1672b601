/*
 * Collects MediaCategory records from a SAX stream into the public vectMediaCategories vector,
 * which the caller reads after the parse. An ArrayOfMediaCategory start tag replaces the vector,
 * and a MediaCategory start tag creates the record that CatName and CatOrder text then fill. The
 * record is appended when its own end tag closes.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.objects.MediaCategory;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchMediaCategories extends BaseParser {
	
	
	public   MediaCategory mediaCategory ;
	
	Boolean currentElement = false;
	
	String currentValue;
	
	int selectedItem;
	public Vector<MediaCategory> vectMediaCategories = new Vector<MediaCategory>();
		
	String value;
	String key;
	
	static String kArrayOfMediaCategory="ArrayOfMediaCategory";
	static String kMediaCategory="MediaCategory";
	     static String kCatName="CatName";
		 static String kCatOrder="CatOrder";
		
		
	

	@Override
public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException
{
	currentValue="";
	currentElement = true;		
	
	if (localName.equalsIgnoreCase(kArrayOfMediaCategory))
	{
		 // Starting a fresh vector here means a second list in the same stream, or a reused
		 // parser, drops the records gathered before.
		 vectMediaCategories=new Vector<MediaCategory>();
	}
	else if (localName.equalsIgnoreCase(kMediaCategory))
	{
	
		
		mediaCategory=new MediaCategory();

	
	}

	
	

	}

@Override
public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException
{
	currentElement = false;
	
	if (localName.equalsIgnoreCase(kCatName))
	{
		 mediaCategory.CatName=currentValue;
	}
	else if (localName.equalsIgnoreCase(kCatOrder))
	{
		// CatOrder is kept as the raw string, with no numeric conversion.
		mediaCategory.CatOrder=currentValue;
	}
	
	
	
	
	else if (localName.equalsIgnoreCase(kMediaCategory))
	{
		vectMediaCategories.add(mediaCategory);
	}
	
	else if (localName.equalsIgnoreCase(kArrayOfMediaCategory))
	{
		
	}
	

}


@Override
public void characters(char[] ch, int start, int length) throws SAXException {
			if (currentElement) {

				// Text chunks are joined because SAX may split one element's text across several
				// calls.
				currentValue = currentValue + new String(ch, start, length);

			} 

}



	  
}
