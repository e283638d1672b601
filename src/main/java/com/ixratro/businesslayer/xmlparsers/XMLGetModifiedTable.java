/*
 * Builds a ModifiedModules object from a SAX stream and publishes it through the static
 * AppConstants.modifiedModules field. startElement creates the object when a ModifiedModules
 * element opens, and characters collects the open element's text. endElement copies the
 * ModulesModified and serverdate texts into the object and publishes it when ModifiedModules
 * closes.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.ModifiedModules;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLGetModifiedTable extends BaseParser {

	static String kModifiedModules = "ModifiedModules";
	static String kModulesModified = "ModulesModified";
	static String kserverdate = "serverdate";
 
	
	String key;
	String value;
	int selectedItem;
	String currentValue;
	Boolean currentElement = false;

	public ModifiedModules modifiedModules;
        
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		currentValue = "";

		currentElement = true;

		if (localName.equalsIgnoreCase(kModifiedModules)) {
			modifiedModules = new ModifiedModules();
			
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Clearing the flag keeps whitespace after a child's closing tag out of currentValue,
		// which still holds that child's text when the next end tag arrives.
		currentElement = false;
		
		if (localName.equalsIgnoreCase(kModulesModified)) {
			// modifiedModules exists only after a ModifiedModules start, so these assignments need
			// that element to enclose ModulesModified and serverdate.
			modifiedModules.ModulesModified = currentValue;
			
		} else if (localName.equalsIgnoreCase(kserverdate)) {
			modifiedModules.serverdate = currentValue;

		}else if (localName.equalsIgnoreCase(kModifiedModules)){
			
			AppConstants.modifiedModules = modifiedModules;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (currentElement) {
			currentValue = currentValue + new String(ch, start, length);
		}
	}
}
