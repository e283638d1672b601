/*
 * Collects image references from a SAX stream into FoodItemImages records, one per string element,
 * each tagged with the last ItemId read. The shared static list is emptied when a FoodItemImages
 * element opens and filled as string elements close.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.objects.FoodItemImages;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFoodItemMoreImages extends BaseParser {

	String key;
	String value;
	String currentValue;

	/**
	 * Static, so every parser instance and every reader shares this one list.
	 */
	public static Vector<FoodItemImages> vectFoodItemImages = new Vector<FoodItemImages>();
	public FoodItemImages foodItemImages;

	static String kFoodItemImages = "FoodItemImages";
	static String kItemId = "ItemId";
	static String kImageList = "ImageList";
	static String kstring = "string";

	int selectedItem;

	Boolean currentElement = false;

	public boolean isStringTag = false;
	public String ItemId;

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		currentValue = "";
		currentElement = true;

		if (localName.equalsIgnoreCase(kFoodItemImages)) {
			vectFoodItemImages = new Vector<FoodItemImages>();
		}
		// ItemId must close before the string tags, or those records take the previously read
		// ItemId, which is null on a fresh instance.
		if (localName.equalsIgnoreCase(kstring)) {
			foodItemImages = new FoodItemImages();
			foodItemImages.ItemId = ItemId;
			isStringTag = true;
		}

	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		currentElement = false;

		if (localName.equalsIgnoreCase(kItemId)) {
			ItemId = currentValue;
		} else if (localName.equalsIgnoreCase(kImageList)) {
		}

		else if (localName.equalsIgnoreCase(kstring)) {

			if (isStringTag) {

				// point the image at its large version
				if (currentValue.contains("Small")) {
					// Every "Small" in the text is replaced, e.g. "a_Small.jpg" becomes
					// "a_Larg.jpg".
					currentValue = currentValue.replace("Small", "Larg");
				}
				foodItemImages.ImageString = currentValue;
				vectFoodItemImages.add(foodItemImages);
				isStringTag = false;
			}

		}

		else if (localName.equalsIgnoreCase(kFoodItemImages)) {
		}

	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (currentElement) {
			currentValue = currentValue + new String(ch, start, length);
		}
	}

}
