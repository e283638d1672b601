/*
 * SAX handler that builds one CustomCollection of display values, a font style and image names
 * from its CustomCollection element. startElement resets the collected text and creates the
 * collection at its tag, characters gathers text, and endElement stores that text in the matching
 * field. The nine fields from HomeScreen to ListNoteText get a default when empty and a leading
 * "#" when they have none. When the CustomCollection element closes, the object is saved through
 * CustomCollectionManager.InsertCustomColors and, on first app start, also placed in
 * AppConstants.customCollection.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.CustomCollectionManager;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.CustomCollection;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchCustomCollection extends BaseParser {
	
	public CustomCollection customCollection;
	CustomCollectionManager customCollectionManager = new CustomCollectionManager();
    Boolean currentElement = false;
    String currentValue = null;
	
	String key;
	String value;
	int selectedItem;
	
	static String kArrayOfCustomCollection = "ArrayOfCustomCollection";
	static String kCustomCollection = "CustomCollection";
	static String kHomeScreen = "HomeScreen";
	static String kBGColor = "BGColor";
	static String kLargeDivide = "LargeDivide";
	static String kMainLabel = "MainLabel";
	static String kBannerText = "BannerText";
	static String kDivideBarText = "DivideBarText";
	static String kLineSeparator = "LineSeparator";
	static String kListText = "ListText";
	static String kListNoteText = "ListNoteText";
	static String kFontStyle = "FontStyle";
	static String kImgHome = "ImgHome";
	static String kImgInfo = "ImgInfo";
	static String kImgSettings = "kImgSettings";
	static String kImgMListView = "ImgMListView";
	static String kImgMItemDetails = "ImgMItemDetails";
	static String kImgMItemDetailsHeader = "ImgMItemDetailsHeader";
	static String kImgMUserFaver = "ImgMUserFaver";
	static String kImgMItemSearch = "ImgMItemSearch";
	static String kImgOffers = "ImgOffers";
	static String kImgLocationsList = "ImgLocationsList";
	static String kImgLocationsDetails = "ImgLocationsDetails";
	
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
		// Resetting at each start tag keeps a field from carrying over text from earlier elements.
		currentValue = "";
		currentElement = true;
		
		if (localName.equalsIgnoreCase(kCustomCollection)) {
			// Field elements are expected inside CustomCollection, since customCollection stays
			// null until that tag opens.
			customCollection = new CustomCollection();			
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
		currentElement = false;

		if (localName.equalsIgnoreCase(kCustomCollection)) {
			if (AppConstants.isAppStartFirstTime) {
				AppConstants.customCollection = customCollection;
			}
			// The save runs every time the element closes, whatever the first-start flag says.
			customCollectionManager.InsertCustomColors(customCollection);
		}
		else if (localName.equalsIgnoreCase(kHomeScreen)) {
			// Example: empty text becomes "#000000", "1a2b3c" becomes "#1a2b3c", and "#1a2b3c" is
			// kept as it is.
			if (currentValue.equalsIgnoreCase("")) {
				currentValue = "#000000";
			}
			// The test is contains, not startsWith, so a "#" anywhere in the value stops the
			// prefix from being added.
			if (!currentValue.contains("#") && !currentValue.equalsIgnoreCase(""))
				currentValue = "#" + currentValue;
			customCollection.HomeScreen = currentValue;
		}
		else if (localName.equalsIgnoreCase(kBGColor)) {
			if (currentValue.equalsIgnoreCase("")) { 
				currentValue = "#000000";
			}
			if (!currentValue.equalsIgnoreCase("") && !currentValue.contains("#"))
				currentValue = "#" + currentValue;
			customCollection.BGColor = currentValue;
		}
		else if (localName.equalsIgnoreCase(kLargeDivide)) {
			if (currentValue.equalsIgnoreCase("")) {
				// Same handling as HomeScreen, with "#565757" as the default for an empty value.
				currentValue = "#565757";
			}
			if (!currentValue.equalsIgnoreCase("") && !currentValue.contains("#"))
				currentValue = "#" + currentValue;
			customCollection.LargeDivide = currentValue;
		}
		else if (localName.equalsIgnoreCase(kMainLabel)) {			
			// From here through ListNoteText the default for an empty value is "#ffffff", and the
			// "#" prefix rule is unchanged.
			if (currentValue.equalsIgnoreCase("")) {
				currentValue = "#ffffff";
			}
			if (!currentValue.equalsIgnoreCase("") && !currentValue.contains("#"))
				currentValue = "#" + currentValue;
			customCollection.MainLabel = currentValue;
		}
		else if (localName.equalsIgnoreCase(kBannerText)) {
			if (currentValue.equalsIgnoreCase("")) {
				currentValue = "#ffffff";
			}
			if (!currentValue.equalsIgnoreCase("") && !currentValue.contains("#"))
				currentValue = "#" + currentValue;
			customCollection.BannerText = currentValue;
		}
		else if (localName.equalsIgnoreCase(kDivideBarText)) {
			if (currentValue.equalsIgnoreCase("")) {
				currentValue = "#ffffff";
			}
			if (!currentValue.equalsIgnoreCase("") && !currentValue.contains("#"))
				currentValue = "#" + currentValue;
			customCollection.DivideBarText = currentValue;
		}
		else if (localName.equalsIgnoreCase(kLineSeparator)) {
			if (currentValue.equalsIgnoreCase("")) {
				currentValue = "#ffffff";
			}
			if (!currentValue.equalsIgnoreCase("") && !currentValue.contains("#"))
				currentValue = "#" + currentValue;
			customCollection.LineSeparator = currentValue;
		}
		else if (localName.equalsIgnoreCase(kListText)) {
			if (currentValue.equalsIgnoreCase("")) {
				currentValue = "#ffffff";
			}
			if (!currentValue.equalsIgnoreCase("") && !currentValue.contains("#"))
				currentValue = "#" + currentValue;
			customCollection.ListText = currentValue;
		}
		else if (localName.equalsIgnoreCase(kListNoteText)) {
			if (currentValue.equalsIgnoreCase("")) {
				currentValue = "#ffffff";
			}
			if (!currentValue.equalsIgnoreCase("") && !currentValue.contains("#"))
				currentValue = "#" + currentValue;
			customCollection.ListNoteText = currentValue;
		}
		else if (localName.equalsIgnoreCase(kFontStyle)) {
			// FontStyle and the image fields below are stored exactly as read, with no default, so
			// an empty element gives "".
			customCollection.FontStyle = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgHome)) {
			customCollection.ImgHome = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgInfo)) {
			customCollection.ImgInfo = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgSettings)) {
			customCollection.ImgSettings = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgMListView)) {
			customCollection.ImgMListView = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgMItemDetails)) { 
			customCollection.ImgMItemDetails = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgMItemDetailsHeader)) {
			customCollection.ImgMItemDetailsHeader = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgMUserFaver)) {
			customCollection.ImgMUserFaver = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgMItemSearch)) {
			customCollection.ImgMItemSearch = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgOffers)) {
			customCollection.ImgOffers = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgLocationsList)) {
			customCollection.ImgLocationsList = currentValue;
		}
		else if (localName.equalsIgnoreCase(kImgLocationsDetails)) {
			customCollection.ImgLocationsDetails = currentValue;
		}
	}

	
	@Override 
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(currentElement){
			// Text may arrive in several chunks, so it is concatenated; text that follows an end
			// tag is ignored because currentElement is false by then.
			currentValue = currentValue + new String(ch, start, length);
		}
    }
}
