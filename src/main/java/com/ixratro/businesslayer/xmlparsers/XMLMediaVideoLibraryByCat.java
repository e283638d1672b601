/*
 * Turns a media gallery XML feed into GeneralMedia, LocationMedia and FoodItemMedia objects kept
 * in shared static vectors on AppConstants. startElement empties the text buffer. When a gallery
 * element opens it creates a fresh vector, and when an item element opens it creates a fresh item
 * and sets one of three flags to mark the kind being filled. characters collects the text between
 * tags. endElement copies that text into a field of the current item, chosen by tag name and, for
 * tags the kinds share, by the flag; when an item element closes, the item is appended to its
 * gallery's vector. Tag names are compared ignoring case.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.FoodItemMedia;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLMediaVideoLibraryByCat extends BaseParser {
	/**
	 * Tag names matched by the handlers below; they are public, non-final instance fields, so a
	 * caller could change one before parsing starts.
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
	
	// For Location Media
	public String kLocationGallery = "LocationGallery";
	public String kLocationMedia = "LocationMedia";
	public String kExactImage = "ExactImage";
	public String kLocMediaId = "LocMediaId";
	public String kLocItemName = "LocItemName";
	
	
	// For Food Item Media
	public String kFoodItemMediaGallery =  "FoodItemMediaGallery";
	public String kFoodItemMedia = "FoodItemMedia";
	public String kUId = "UId";
	public String kItemName = "ItemName";
	public String kVideoPath = "VideoPath";
	
	int selectedItem;
	// Instance Variable
	public GeneralMedia generalMedia;
	/**
	 * Items under construction; each is replaced by a new object when its item element opens, and
	 * it stays referenced after being added to a vector.
	 */
	public LocationMedia locationMedia;
	public FoodItemMedia foodItemMedia;
	/**
	 * Text of the element being read; it is reset at every start tag, so a meaningful value is
	 * read only for elements with no children.
	 */
	String currentValue;
	/**
	 * True between a start tag and the next end tag; characters ignores text outside that window,
	 * such as whitespace after a closing tag.
	 */
	Boolean currentElement = false;
	/**
	 * Once any item element has opened, exactly one of these three flags is true; they route the
	 * tags the item kinds share, such as ThumbnailPath and Description, to the right object.
	 */
	Boolean isGeneralMedia = false;
	Boolean isLocationMedia = false;
	Boolean isFoodItemMedia = false;
	String key;
	String value;

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes)
			throws SAXException {
		// Starting empty means an element with no text ends with an empty string rather than the
		// previous element's text.
		this.currentValue = "";
		currentElement = true;
		
		// Opening a gallery replaces the shared vector, dropping items of that kind from any
		// earlier parse.
		if (localName.equalsIgnoreCase(kGeneralGallery)) {
			AppConstants.vectGeneralMedia = new Vector<GeneralMedia>();
		}
		// The flags are switched here, not at the end tag, so they stay set for every field tag
		// until the next item of any kind opens.
		if (localName.equalsIgnoreCase(kGeneralMedia)) {
			generalMedia = new GeneralMedia();
			isGeneralMedia = true;
			isLocationMedia = false;
			isFoodItemMedia = false;
		}
		if (localName.equalsIgnoreCase(kLocationGallery)) {
			AppConstants.vectLocationMedia = new Vector<LocationMedia>();
		}
		if (localName.equalsIgnoreCase(kLocationMedia)) {
			locationMedia = new LocationMedia();
			isGeneralMedia = false;
			isLocationMedia = true;
			isFoodItemMedia = false;
		}
		if (localName.equalsIgnoreCase(kFoodItemMediaGallery)) {
			AppConstants.vectFoodItemMedia = new Vector<FoodItemMedia>();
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
		// Cleared first so that whitespace between this end tag and the next start tag is not
		// appended to currentValue.
		currentElement = false;

		// CatName sits outside the else-if chain and writes to generalMedia whatever flag is set;
		// the chain below still runs but finds no match for it.
		if (localName.equalsIgnoreCase(kCatName)) {
			generalMedia.CatName = currentValue;
		}
		if (localName.equalsIgnoreCase(kCatOrder)) {
			generalMedia.CatOrder = currentValue;
		} else if (localName.equalsIgnoreCase(ksGeneralId)) {
			generalMedia.sGeneralId = currentValue;
		} else if (localName.equalsIgnoreCase((kName))) {
			generalMedia.Name = currentValue;
		} else if (localName.equalsIgnoreCase((kMediaItemName))) {
			// Shared tags are routed by the flags set in startElement; a tag whose item kind has
			// no branch here is dropped, for example a MediaItemName inside FoodItemMedia.
			if (isGeneralMedia) {
				generalMedia.MediaItemName = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.MediaItemName = currentValue;
			}
		} else if (localName.equalsIgnoreCase((kMediaItemNameBig))) {
			if (isGeneralMedia) {
				generalMedia.MediaItemNameBig = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.MediaItemName = currentValue;
			}
		} else if (localName.equalsIgnoreCase(kThumbnailPath)) {
			// ThumbnailPath goes to whichever of the three items is current.
			if (isGeneralMedia) {
				generalMedia.ThumbnailPath = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.ThumbnailPath = currentValue;
			}
			if (isFoodItemMedia) {
				foodItemMedia.ThumbnailPath = currentValue;
			}
		} else if (localName.equalsIgnoreCase((kDescription))) {
			if (isGeneralMedia) {
				generalMedia.Description = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.Description = currentValue;
			}
		} else if (localName.equalsIgnoreCase((kIsActive))) {
			generalMedia.IsActive = currentValue;
		} else if (localName.equalsIgnoreCase((kOrderNo))) {
			if (isGeneralMedia) {
				generalMedia.OrderNo = currentValue;
			}
			if (isFoodItemMedia) {
				generalMedia.OrderNo = currentValue;
			}
		} else if (localName.equalsIgnoreCase(kbStatus)) {
			if (isGeneralMedia) {
				generalMedia.bStatus = currentValue;
			}
			if (isLocationMedia) {
				generalMedia.bStatus = currentValue;
			}
			if (isFoodItemMedia) {
				generalMedia.bStatus = currentValue;
			}
			
		} else if (localName.equalsIgnoreCase(kExactImage)) {
			// Location-only tags write to locationMedia without checking the flags.
			locationMedia.ExactImage = currentValue;
		} else if (localName.equalsIgnoreCase(kLocMediaId)) {
			locationMedia.LocMediaId = currentValue;
		} else if (localName.equalsIgnoreCase(kLocItemName)) {
			locationMedia.LocItemName = currentValue;
		}
		
		// Food Items 
		
		else if (localName.equalsIgnoreCase(kUId)) {
			// Food-item tags write to foodItemMedia without checking the flags.
			foodItemMedia.UId = currentValue;
		} else if (localName.equalsIgnoreCase(kItemName)) {
			foodItemMedia.ItemName = currentValue;
		} else if (localName.equalsIgnoreCase(kVideoPath)) {
			foodItemMedia.VideoPath = currentValue;
		}
		
		
		else if (localName.equalsIgnoreCase(kGeneralMedia)) {
			// An item is added only when its own end tag arrives, after its field tags have filled
			// it; the gallery end tags need no action.
			AppConstants.vectGeneralMedia.add(generalMedia);
		} 
		else if (localName.equalsIgnoreCase(kGeneralGallery)) {
		} 
		
		else if (localName.equalsIgnoreCase(kLocationMedia)) {
			AppConstants.vectLocationMedia.add(locationMedia);
		} 
		else if (localName.equalsIgnoreCase(kLocationGallery)) {
		} 
		
		else if (localName.equalsIgnoreCase(kFoodItemMedia)) {
			AppConstants.vectFoodItemMedia.add(foodItemMedia);
		} 
		else if (localName.equalsIgnoreCase(kFoodItemMediaGallery)) {
		} 
	}

	/**
	 * The guard keeps text found after an end tag from being appended until the next start tag
	 * resets the buffer.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text may arrive in several chunks, so append them
		if (currentElement)
			currentValue = currentValue + new String(ch, start, length);
	}
}
