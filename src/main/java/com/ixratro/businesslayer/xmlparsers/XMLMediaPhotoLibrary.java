/*
 * Turns a media photo gallery XML stream into GeneralMedia, LocationMedia and FansMedia objects.
 * startElement empties the text buffer, opens a fresh vector when a gallery element begins, and
 * creates a fresh item with its kind flag when an item element begins. characters accumulates
 * text, and endElement copies it into whichever item the flags select. Closing an item adds it to
 * its vector, and closing GeneralGallery or LocationGallery hands that vector to the matching
 * manager for insertion, while fan items stay only in vectFansMedia.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.GeneralMediaManager;
import com.ixratro.businesslayer.LocationMediaManager;
import com.ixratro.objects.FansMedia;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLMediaPhotoLibrary extends BaseParser {

	public static String kMediaPhotoGallery = "MediaPhotoGallery";

	public static String kGeneralGallery = "GeneralGallery";
	public static String kGeneralMedia = "GeneralMedia";
	public static String kCatName = "CatName";
	public static String kCatOrder = "CatOrder";
	public static String ksGeneralId = "sGeneralId";	
	public static String kName = "Name";
	public static String kMediaItemName = "MediaItemName";
	public static String kMediaItemNameBig = "MediaItemNameBig";
	public static String kThumbnailPath = "ThumbnailPath";
	public static String kDescription = "Description";
	public static String kIsActive = "IsActive";
	public static String kOrderNo = "OrderNo";
	public static String kbStatus = "bStatus";

	public static String kLocationGallery = "LocationGallery";
	public static String kLocationMedia = "LocationMedia";
	public static String kLocMediaId = "LocMediaId";	
	public static String kLocItemName = "LocItemName";
	
	public static String kFansGallery = "FansGallery";
	public static String kFanMedia = "FanMedia";
	public static String kExactImage = "ExactImage";
	public static String kFansGalleryUid = "FansGalleryUid";
	public static String kFanName = "FanName";
	public static String kEMailId = "EMailId";
	public static String kFanImgName = "FanImgName";
	public static String kFanComment = "FanComment";
	
	String key;
	String value;
	int selectedItem;
	String currentValue;
	Boolean currentElement = false;
	/**
	 * Each item start sets its own flag and clears the other two, so exactly one is true once an
	 * item has opened; shared tags such as Description use them to pick the target object.
	 */
	Boolean isGeneralMedia = false;
	Boolean isLocationMedia = false;
	Boolean isFansMedia = false;

	public GeneralMedia generalMedia;
	public LocationMedia locationMedia;
	public FansMedia fansMedia;

	/**
	 * Created once per parser; they receive the gallery vectors when their gallery elements close.
	 */
	GeneralMediaManager objgGeneralMediaManager = new GeneralMediaManager();
	LocationMediaManager objLocationMediaManager = new LocationMediaManager();
	/**
	 * Public so callers can read the items after parsing; each gallery start replaces the vector,
	 * so a second gallery of the same kind drops the earlier items from this field.
	 */
	public Vector<GeneralMedia> vectGeneralMedia = new Vector<GeneralMedia>();
	public Vector<LocationMedia> vectLocationMedia = new Vector<LocationMedia>();
	public Vector<FansMedia> vectFansMedia = new Vector<FansMedia>();

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		currentValue = "";

		currentElement = true;

		// Gallery and item starts use separate ifs, but every tag name differs, so at most one
		// matches a given element.
		if (localName.equalsIgnoreCase(kGeneralGallery)) {
			vectGeneralMedia = new Vector<GeneralMedia>();
		}
		if (localName.equalsIgnoreCase(kGeneralMedia)) {
			generalMedia = new GeneralMedia();
			isGeneralMedia = true;
			isLocationMedia = false;
			isFansMedia = false;
		}
		
		if (localName.equalsIgnoreCase(kLocationGallery)) {
			vectLocationMedia = new Vector<LocationMedia>();
		}
		if (localName.equalsIgnoreCase(kLocationMedia)) {
			locationMedia = new LocationMedia();
			isGeneralMedia = false;
			isLocationMedia = true;
			isFansMedia = false;
		}
		
		if (localName.equalsIgnoreCase(kFansGallery)) {
			vectFansMedia = new Vector<FansMedia>();
		}
		if (localName.equalsIgnoreCase(kFanMedia)) {
			fansMedia = new FansMedia();
			isGeneralMedia = false;
			isLocationMedia = false;
			isFansMedia = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Leaf elements write currentValue into the current item; item and gallery closes come
		// last in the chain and move finished objects into vectors or managers.
		currentElement = false;

		// General Gallery
		
		if (localName.equalsIgnoreCase(kCatName)) {
			// CatName, CatOrder, sGeneralId, Name and MediaItemNameBig write to generalMedia
			// without a flag check, so a GeneralMedia element must have opened earlier or
			// generalMedia is null.
			generalMedia.CatName = currentValue;

		} else if (localName.equalsIgnoreCase(kCatOrder)) {
			generalMedia.CatOrder = currentValue;

		} else if (localName.equalsIgnoreCase(ksGeneralId)) {
			generalMedia.sGeneralId = currentValue;
			
		} else if (localName.equalsIgnoreCase(kName)) {
			// Removes literal CDATA markers, for example <![CDATA[Sunset]]> becomes Sunset; text
			// without markers passes through unchanged.
			currentValue = currentValue.replace("<![CDATA[", "");
			generalMedia.Name = currentValue.replace("]]>", "");

		} else if (localName.equalsIgnoreCase(kMediaItemName)) {
			if(isGeneralMedia){
				generalMedia.MediaItemName = currentValue;				
			}
			if(isLocationMedia){
				locationMedia.MediaItemName = currentValue;				
			}
			
		} else if (localName.equalsIgnoreCase(kMediaItemNameBig)) {
			generalMedia.MediaItemNameBig = currentValue;			
			
		} else if (localName.equalsIgnoreCase(kThumbnailPath)) {
			if(isGeneralMedia){
				generalMedia.ThumbnailPath = currentValue;				
			}
			if(isLocationMedia){
				locationMedia.ThumbnailPath = currentValue;				
			}
			if(isFansMedia){
				fansMedia.ThumbnailPath = currentValue;				
			}			

		} else if (localName.equalsIgnoreCase(kDescription)) {
			// Same marker stripping as Name, done before the flags choose which object receives
			// the text.
			currentValue = currentValue.replace("<![CDATA[", "");
			currentValue = currentValue.replace("]]>", "");
			
			if(isGeneralMedia){
				generalMedia.Description = currentValue;				
			}
			if(isLocationMedia){
				locationMedia.Description = currentValue;				
			}
			if(isFansMedia){
				fansMedia.Description = currentValue;				
			}

		} else if (localName.equalsIgnoreCase(kIsActive)) {
			if(isGeneralMedia){
				generalMedia.IsActive = currentValue;
			}
			if(isFansMedia){
				fansMedia.IsActive = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kOrderNo)) {
			if(isGeneralMedia){
				generalMedia.OrderNo = currentValue;
			}
			if(isFansMedia){
				fansMedia.OrderNo = currentValue;
			}
			
		} else if (localName.equalsIgnoreCase(kbStatus)) {
			if(isGeneralMedia){
				generalMedia.bStatus = currentValue;
			}			
			if(isLocationMedia){
				locationMedia.bStatus = currentValue;
			}						
			if(isFansMedia){
				fansMedia.bStatus = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kExactImage)) {
			if(isLocationMedia){
				locationMedia.ExactImage = currentValue;
			}
			if(isFansMedia){
				fansMedia.ExactImage = currentValue;
			}
			
		} else if (localName.equalsIgnoreCase(kLocMediaId)) {
			// Location and fan leaf fields likewise assume their item object already exists.
			locationMedia.LocMediaId = currentValue;
			
		} else if (localName.equalsIgnoreCase(kLocItemName)) {
			locationMedia.LocItemName = currentValue;

		} else if (localName.equalsIgnoreCase(kFansGalleryUid)) {
			fansMedia.FansGalleryUid = currentValue;

		} else if (localName.equalsIgnoreCase(kFanName)) {
			fansMedia.FanName = currentValue;

		} else if (localName.equalsIgnoreCase(kEMailId)) {
			fansMedia.EMailId = currentValue;

		} else if (localName.equalsIgnoreCase(kFanImgName)) {
			fansMedia.FanImgName = currentValue;

		} else if (localName.equalsIgnoreCase(kFanComment)) {
			fansMedia.FanComment = currentValue;

		} else if (localName.equalsIgnoreCase(kGeneralMedia)) {
			// The item is added only when its element closes, after all its child fields are set.
			vectGeneralMedia.add(generalMedia);

		} else if (localName.equalsIgnoreCase(kGeneralGallery)) {			
			// The manager gets the full vector once the gallery's last item has been added.
			objgGeneralMediaManager.InsertGeneralMedia(vectGeneralMedia);

		} else if (localName.equalsIgnoreCase(kLocationMedia)) {
			vectLocationMedia.add(locationMedia);

		} else if (localName.equalsIgnoreCase(kLocationGallery)) {			
			objLocationMediaManager.InsertLocationMedia(vectLocationMedia);

		} else if (localName.equalsIgnoreCase(kFanMedia)) {
			// The FansGallery close below does nothing further, so fan items remain only in
			// vectFansMedia.
			vectFansMedia.add(fansMedia);

		} else if (localName.equalsIgnoreCase(kFansGallery)) {			
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// SAX may deliver one element's text in several chunks, so each is appended to the buffer
		// emptied by the last startElement.
		if (currentElement) {
			currentValue = currentValue + new String(ch, start, length);
		}
	}
}
