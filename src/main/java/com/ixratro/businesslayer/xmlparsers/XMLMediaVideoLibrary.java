/*
 * Parses a media video gallery XML stream into GeneralMedia, LocationMedia and FoodItemMedia
 * objects kept in three public vectors on the parser. startElement clears the text buffer, starts
 * a new vector for each GeneralGallery, LocationGallery or FoodItemMediaGallery element, and
 * creates a new item with its kind flag for each item element. characters gathers text, and
 * endElement assigns it to the flagged item and appends the item to its vector when the item
 * closes. Nothing is persisted here, so callers read the vectors after parsing.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.objects.FoodItemMedia;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLMediaVideoLibrary extends BaseParser {

	String key;
	String value;
	int selectedItem;
	String currentValue;
	Boolean currentElement = false;
	Boolean isGeneralMedia = false;
	Boolean isLocationMedia = false;
	/**
	 * Exactly one kind flag is set once an item has opened, and shared tags such as ThumbnailPath
	 * and bStatus use it to pick among the three current objects.
	 */
	Boolean isFoodItemMedia = false;

	public GeneralMedia generalMedia;
	public LocationMedia locationMedia;
	public FoodItemMedia foodItemMedia;

	/**
	 * These stay reachable after parsing; a later gallery start of the same kind replaces the
	 * vector rather than adding to it.
	 */
	public Vector<GeneralMedia> vectGeneralMedia = new Vector<GeneralMedia>();
	public Vector<LocationMedia> vectLocationMedia = new Vector<LocationMedia>();
	public Vector<FoodItemMedia> vectFoodItemMedia = new Vector<FoodItemMedia>();

	/**
	 * Unlike the static tag names in the photo parsers, these are per-instance public fields, so a
	 * caller can change them on one parser before parsing.
	 */
	public String kMediaVideoGallery = "MediaVideoGallery";
	public String kGeneralGallery = "GeneralGallery";
	public String kGeneralMedia = "GeneralMedia";
	public String kCatName = "CatName";
	public String kCatOrder = "CatOrder";
	public String ksGeneralId = "sGeneralId";
	public String kName = "Name";
	public String kMediaItemName = "MediaItemName";
	public String kMediaItemNameBig = "MediaItemNameBig";
	public String kThumbnailPath = "ThumbnailPath";
	public String kDescription = "Description";
	public String kIsActive = "";
	public String kOrderNo = "IsActive";
	public String kbStatus = "bStatus";

	public String kLocationGallery = "LocationGallery";
	public String kLocationMedia = "LocationMedia";
	public String kExactImage = "ExactImage";
	public String kLocMediaId = "LocMediaId";
	public String kLocItemName = "LocItemName";

	public String kFoodItemMediaGallery = "FoodItemMediaGallery";
	public String kFoodItemMedia = "FoodItemMedia";
	public String kUId = "UId";
	public String kItemName = "ItemName";
	public String kVideoPath = "VideoPath";

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		currentValue = "";

		currentElement = true;

		if (localName.equalsIgnoreCase(kGeneralGallery)) {
			vectGeneralMedia = new Vector<GeneralMedia>();
		}
		if (localName.equalsIgnoreCase(kGeneralMedia)) {
			generalMedia = new GeneralMedia();
			isGeneralMedia = true;
			isLocationMedia = false;
			isFoodItemMedia = false;
		}

		if (localName.equalsIgnoreCase(kLocationGallery)) {
			vectLocationMedia = new Vector<LocationMedia>();
		}
		if (localName.equalsIgnoreCase(kLocationMedia)) {
			locationMedia = new LocationMedia();
			isGeneralMedia = false;
			isLocationMedia = true;
			isFoodItemMedia = false;
		}

		// FoodItemMediaGallery and FoodItemMedia take the place of the fans section in the photo
		// parsers; their items carry UId, ItemName and VideoPath.
		if (localName.equalsIgnoreCase(kFoodItemMediaGallery)) {
			vectFoodItemMedia = new Vector<FoodItemMedia>();
		}
		if (localName.equalsIgnoreCase(kFoodItemMedia)) {
			foodItemMedia = new FoodItemMedia();
			isGeneralMedia = false;
			isLocationMedia = false;
			isFoodItemMedia = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		currentElement = false;

		// CatName is checked in its own if ahead of the chain, and no key in the chain equals
		// CatName, so the chain adds no second match for it.
		if (localName.equalsIgnoreCase(kCatName)) {
			generalMedia.CatName = currentValue;
		}

		if (localName.equalsIgnoreCase(kCatOrder)) {
			generalMedia.CatOrder = currentValue;

		} else if (localName.equalsIgnoreCase(ksGeneralId)) {
			generalMedia.sGeneralId = currentValue;

		} else if (localName.equalsIgnoreCase(kName)) {
			generalMedia.Name = currentValue;

		} else if (localName.equalsIgnoreCase(kMediaItemName)) {
			if (isGeneralMedia) {
				generalMedia.MediaItemName = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.MediaItemName = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kMediaItemNameBig)) {
			if (isGeneralMedia) {
				generalMedia.MediaItemNameBig = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.MediaItemName = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kThumbnailPath)) {
			if (isGeneralMedia) {
				generalMedia.ThumbnailPath = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.ThumbnailPath = currentValue;
			}
			if (isFoodItemMedia) {
				foodItemMedia.ThumbnailPath = currentValue;
			}
		} else if (localName.equalsIgnoreCase(kDescription)) {
			if (isGeneralMedia) {
				generalMedia.Description = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.Description = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kIsActive)) {
			generalMedia.IsActive = currentValue;

		} else if (localName.equalsIgnoreCase(kOrderNo)) {
			if (isGeneralMedia) {
				generalMedia.OrderNo = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kbStatus)) {
			if (isGeneralMedia) {
				generalMedia.bStatus = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.bStatus = currentValue;
			}
			if (isFoodItemMedia) {
				foodItemMedia.bStatus = currentValue;
			}
		} else if (localName.equalsIgnoreCase(kExactImage)) {
			// ExactImage, LocMediaId and LocItemName always target locationMedia, so a
			// LocationMedia element must have opened before them.
			locationMedia.ExactImage = currentValue;

		} else if (localName.equalsIgnoreCase(kLocMediaId)) {
			locationMedia.LocMediaId = currentValue;

		} else if (localName.equalsIgnoreCase(kLocItemName)) {
			locationMedia.LocItemName = currentValue;

		} else if (localName.equalsIgnoreCase(kUId)) {
			// Food item fields likewise need a FoodItemMedia element to have opened, or
			// foodItemMedia is null.
			foodItemMedia.UId = currentValue;

		} else if (localName.equalsIgnoreCase(kItemName)) {
			foodItemMedia.ItemName = currentValue;

		} else if (localName.equalsIgnoreCase(kVideoPath)) {
			foodItemMedia.VideoPath = currentValue;

		} else if (localName.equalsIgnoreCase(kGeneralMedia)) {
			// Items join their vectors only on close, after all child fields are set; gallery
			// closes take no action.
			vectGeneralMedia.add(generalMedia);

		} else if (localName.equalsIgnoreCase(kGeneralGallery)) {

		} else if (localName.equalsIgnoreCase(kLocationMedia)) {
			vectLocationMedia.add(locationMedia);

		} else if (localName.equalsIgnoreCase(kLocationGallery)) {

		} else if (localName.equalsIgnoreCase(kFoodItemMedia)) {
			vectFoodItemMedia.add(foodItemMedia);

		} else if (localName.equalsIgnoreCase(kFoodItemMediaGallery)) {
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (currentElement) {
			// One element's text is joined across calls because SAX may split character data into
			// several chunks.
			currentValue = currentValue + new String(ch, start, length);
		}
	}
}
