/*
 * Reads user socializer settings into IPhoneUserSocializer objects, each holding a list of
 * Socializer entries, and stores them in the shared static AppConstants.vectIPhoneUserSocializer.
 * startElement resets the text buffer and handles the four container tags, from the outer array
 * down to a single Socializer, creating the matching vector or object. characters collects text.
 * endElement assigns text to a field of the current Socializer or IPhoneUserSocializer by tag name
 * and appends each finished object to its parent's vector. The nesting order of array, user,
 * SocializerList and Socializer must hold, because each level writes into the object made by the
 * level above.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.IPhoneUserSocializer;
import com.ixratro.objects.Socializer;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLUserSocializer extends BaseParser {
	// Root Name
	public String kArrayOfIPhoneUserSocializer ="ArrayOfIPhoneUserSocializer";
	/**
	 * Tag names compared ignoring case; each tag maps to one field of one object, so no flags are
	 * needed to route values.
	 */
	public String kiPhoneUserSocializer = "iPhoneUserSocializer";
	public String kSocializerList = "SocializerList";
	public String kSocializer = "Socializer";
	public String kSocializerName = "SocializerName";
	public String kSocializerLink = "SocializerLink";
	public String	kSocializerImage = "SocializerImage";
	public String	kSocializerId = "SocializerId";
	public String	kUserId = "UserId";
	public String	kIsFaceBook = "IsFaceBook";
	public String	kFaceBookLink = "FaceBookLink"; 
	public String	kIsTwitter = "IsTwitter";
	public String	kTwitterLink = "TwitterLink";
	public String	kIsYouTube = "IsYouTube";
	public String	kYouTubeLink = "YouTubeLink";
	public String	kIsFourSquare = "IsFourSquare";
	public String	kFourSquareLink ="FourSquareLink";
	public String	kIsMeetUp = "IsMeetUp";
	public String	kMeetUpLink = "MeetUpLink";
	public String	kCreationDate = "CreationDate";
	public String	kModificationDate = "ModificationDate";
	public String	kStatus = "Status";	
	public String	kSocializerEmailList = "SocializerEmailList";
	public String	kSocializerContactUs = "SocializerContactUs";
	
	int selectedItem;
	// Instance Variable
	public IPhoneUserSocializer iPhoneUserSocializer;
	/**
	 * socializer is replaced at each Socializer start tag, and iPhoneUserSocializer at each user
	 * start tag.
	 */
	public Socializer socializer;
	String currentValue;
	String key;
	String value;
	
	/**
	 * True only between a start tag and the following end tag.
	 */
	Boolean currentElement = false;

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		this.currentValue = "";
		currentElement = true;

		// These checks form one else-if chain, so at most one vector or object is created per
		// start tag.
		if (localName.equalsIgnoreCase(kArrayOfIPhoneUserSocializer)) {
			// A new vector replaces the shared one, so results from an earlier parse are dropped.
			AppConstants.vectIPhoneUserSocializer = new Vector<IPhoneUserSocializer>();
		} 
		else if (localName.equalsIgnoreCase(kiPhoneUserSocializer)) {
			iPhoneUserSocializer = new IPhoneUserSocializer();
		}
		else if (localName.equalsIgnoreCase(kSocializerList )) {
			// A second SocializerList within the same user would replace this vector and lose the
			// entries already added.
			iPhoneUserSocializer.vectSocializer = new Vector<Socializer>();
		}
		else if (localName.equalsIgnoreCase(kSocializer )) {
			socializer = new Socializer();
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Cleared first so that whitespace after this end tag is not appended.
		currentElement = false;

		// Field tags and container tags have different names, so each end tag matches at most one
		// branch of this chain.
		if (localName.equalsIgnoreCase(kSocializerName)) {
			socializer.SocializerName = currentValue;
		}
		else if (localName.equalsIgnoreCase(kSocializerLink)) {
			socializer.SocializerLink = currentValue;
		}
		else if (localName.equalsIgnoreCase(kSocializerImage)) {
			socializer.SocializerImage = currentValue;
		}
		else if (localName.equalsIgnoreCase(kSocializerId)) {
			socializer.SocializerId = currentValue;
		}
		else if (localName.equalsIgnoreCase(kUserId)) {
			socializer.UserId = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsFaceBook)) {
			socializer.IsFaceBook = currentValue;
		}
		else if (localName.equalsIgnoreCase(kFaceBookLink)) {
			socializer.FaceBookLink = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsTwitter)) {
			socializer.IsTwitter = currentValue;
		}
		else if (localName.equalsIgnoreCase(kTwitterLink)) {
			socializer.TwitterLink = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsYouTube)) {
			socializer.IsYouTube = currentValue;
		}
		else if (localName.equalsIgnoreCase(kYouTubeLink)) {
			socializer.YouTubeLink = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsFourSquare)) {
			socializer.IsFourSquare = currentValue;
		}
		else if (localName.equalsIgnoreCase(kFourSquareLink)) {
			socializer.FourSquareLink = currentValue;
		}
		else if (localName.equalsIgnoreCase(kIsMeetUp)) {
			socializer.IsMeetUp = currentValue;
		}
		else if (localName.equalsIgnoreCase(kMeetUpLink)) {
			socializer.MeetUpLink = currentValue;
		}
		else if (localName.equalsIgnoreCase(kCreationDate)) {
			// CreationDate, ModificationDate and Status always go to the current Socializer, even
			// if they appear directly under the user element.
			socializer.CreationDate = currentValue;
		}
		else if (localName.equalsIgnoreCase(kModificationDate)) {
			socializer.ModificationDate = currentValue;
		}
		else if (localName.equalsIgnoreCase(kStatus)) {
			socializer.Status = currentValue;
		}
		else if (localName.equalsIgnoreCase(kSocializer)) {
			// The socializer is appended when it closes, into the list created by the enclosing
			// SocializerList.
			iPhoneUserSocializer.vectSocializer.add(socializer);
		}
		else if (localName.equalsIgnoreCase(kSocializerEmailList)) {
			// These two user-level values come from leaf elements, so currentValue holds only
			// their own text, reset at their start tag.
			iPhoneUserSocializer.SocializerEmailList = currentValue;
		}
		else if (localName.equalsIgnoreCase(kSocializerContactUs)) {
			iPhoneUserSocializer.SocializerContactUs = currentValue;
		}
		else if (localName.equalsIgnoreCase(kiPhoneUserSocializer)) {
			// The user object is added at its end tag, after its socializers and contact fields
			// are set.
			AppConstants.vectIPhoneUserSocializer.add(iPhoneUserSocializer);
		} 
	}

	/**
	 * Text outside an open element, such as indentation after a closing tag, is ignored because
	 * currentElement is false then.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text may arrive in several chunks, so append them
		if (currentElement) {
			currentValue = currentValue + new String(ch, start, length);
		}
	}
}
