/*
 * Parses the same photo gallery layout into GeneralMedia, LocationMedia and FansMedia objects, but
 * collects them in the static vectors AppConstants.vectGeneralMedia, vectLocationMedia and
 * vectFansMedia rather than in parser fields. startElement replaces a shared vector when a gallery
 * opens and creates an item with its kind flag when an item opens. characters buffers text, and
 * endElement writes it into the selected item and appends the item to its shared vector when the
 * item closes. No manager is called, and Name and Description keep their text as received.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.FansMedia;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.LocationMedia;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLMediaPhotoLibraryByCat extends BaseParser {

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

	public static String kLocationGallery = "";
	public static String kLocationMedia = "";
	public static String kLocMediaId = "";
	public static String kLocItemName = "";

	public static String kFansGallery = "";
	public static String kFanMedia = "";
	public static String kExactImage = "";
	public static String kFansGalleryUid = "";
	public static String kFanName = "";
	public static String kEMailId = "";
	public static String kFanImgName = "";
	public static String kFanComment = "";

	String key;
	String value;
	int selectedItem;
	String currentValue;
	Boolean currentElement = false;
	/**
	 * Each item start sets one of these flags and clears the others, and shared tags like
	 * MediaItemName and ThumbnailPath consult them to choose the target object.
	 */
	Boolean isGeneralMedia = false;
	Boolean isLocationMedia = false;
	Boolean isFansMedia = false;

	public GeneralMedia generalMedia;
	public LocationMedia locationMedia;
	public FansMedia fansMedia;

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Resetting here means the buffer holds only the text of the most recently opened element.
		currentValue = "";

		currentElement = true;

		// Replacing the shared vector on each gallery start discards whatever an earlier parse
		// left in it, so readers of AppConstants see only the latest gallery.
		if (localName.equalsIgnoreCase(kGeneralGallery)) {
			AppConstants.vectGeneralMedia = new Vector<GeneralMedia>();
		}
		if (localName.equalsIgnoreCase(kGeneralMedia)) {
			generalMedia = new GeneralMedia();
			isGeneralMedia = true;
			isLocationMedia = false;
			isFansMedia = false;
		}

		if (localName.equalsIgnoreCase(kLocationGallery)) {
			AppConstants.vectLocationMedia = new Vector<LocationMedia>();
		}
		if (localName.equalsIgnoreCase(kLocationMedia)) {
			locationMedia = new LocationMedia();
			isGeneralMedia = false;
			isLocationMedia = true;
			isFansMedia = false;
		}

		if (localName.equalsIgnoreCase(kFansGallery)) {
			AppConstants.vectFansMedia = new Vector<FansMedia>();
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
		// Leaf tags are matched first; item closes then append to the shared vectors, and gallery
		// closes have nothing left to do.
		currentElement = false;

		// General Gallery

		if (localName.equalsIgnoreCase(kCatName)) {
			// CatName, CatOrder, sGeneralId, Name and MediaItemNameBig go to generalMedia without
			// a flag check, so they need a GeneralMedia element to have opened first.
			generalMedia.CatName = currentValue;

		} else if (localName.equalsIgnoreCase(kCatOrder)) {
			generalMedia.CatOrder = currentValue;

		} else if (localName.equalsIgnoreCase(ksGeneralId)) {
			generalMedia.sGeneralId = currentValue;

		} else if (localName.equalsIgnoreCase(kName)) {
			// Unlike XMLMediaPhotoLibrary, the text is stored as collected, with any literal CDATA
			// markers left in place.
			generalMedia.Name = currentValue;

		} else if (localName.equalsIgnoreCase(kMediaItemName)) {
			// For example, MediaItemName inside a LocationMedia element lands in locationMedia,
			// because that element's start set isLocationMedia and cleared isGeneralMedia.
			if (isGeneralMedia) {
				generalMedia.MediaItemName = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.MediaItemName = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kMediaItemNameBig)) {
			generalMedia.MediaItemNameBig = currentValue;

		} else if (localName.equalsIgnoreCase(kThumbnailPath)) {
			if (isGeneralMedia) {
				generalMedia.ThumbnailPath = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.ThumbnailPath = currentValue;
			}
			if (isFansMedia) {
				fansMedia.ThumbnailPath = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kDescription)) {
			if (isGeneralMedia) {
				generalMedia.Description = currentValue;
			}
			if (isLocationMedia) {
				locationMedia.Description = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kIsActive)) {
			if (isGeneralMedia) {
				generalMedia.IsActive = currentValue;
			}
			if (isFansMedia) {
				fansMedia.IsActive = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kOrderNo)) {
			if (isGeneralMedia) {
				generalMedia.OrderNo = currentValue;
			}
			if (isFansMedia) {
				generalMedia.OrderNo = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kbStatus)) {
			if (isGeneralMedia) {
				generalMedia.bStatus = currentValue;
			}
			if (isLocationMedia) {
				generalMedia.bStatus = currentValue;
			}
			if (isFansMedia) {
				generalMedia.bStatus = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kExactImage)) {
			if (isGeneralMedia) {
				locationMedia.ExactImage = currentValue;
			}
			if (isFansMedia) {
				fansMedia.ExactImage = currentValue;
			}

		} else if (localName.equalsIgnoreCase(kLocMediaId)) {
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
			// Items are appended only when they close, so every field read from their child
			// elements is already set.
			AppConstants.vectGeneralMedia.add(generalMedia);

		} else if (localName.equalsIgnoreCase(kGeneralGallery)) {

		} else if (localName.equalsIgnoreCase(kLocationMedia)) {
			AppConstants.vectLocationMedia.add(locationMedia);

		} else if (localName.equalsIgnoreCase(kLocationGallery)) {

		} else if (localName.equalsIgnoreCase(kFanMedia)) {
			AppConstants.vectFansMedia.add(fansMedia);

		} else if (localName.equalsIgnoreCase(kFansGallery)) {
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text after a closing tag is ignored because endElement cleared the flag, which keeps the
		// last child's value intact until the next start.
		if (currentElement) {
			currentValue = currentValue + new String(ch, start, length);

		}
	}
}
