/*
 * Reads a list of staff members, each with nested user reviews, into StaffMembers objects
 * collected in the shared static AppConstants.vectStaffMembers. Depending on the tag, startElement
 * resets the text buffer and creates the shared vector, a new StaffMembers, a new review vector on
 * the current member, or a new Review. characters collects text. endElement copies the text into
 * the current member or review by tag name, appends each Review to its member when the Review
 * closes, and appends the member to the shared vector when it closes. UsersReview must open inside
 * a StaffMembers so that a member exists to receive the review vector.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.Review;
import com.ixratro.objects.StaffMembers;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLRestoAllStaffByLoc extends BaseParser {

	/**
	 * Tag names matched ignoring case; member tags and review tags have distinct names, so no
	 * flags are needed to route them.
	 */
	static String kArrayOfStaffMembers = "ArrayOfStaffMembers";
	static String kStaffMembers = "StaffMembers";
	static String ksMemberId = "sMemberId";
	static String ksMemberName = "sMemberName";
	static String ksPosition = "sPosition";
	static String kDescription = "Description";
	static String ksThumImg = "sThumImg";
	static String kMemberImg = "MemberImg";
	static String kStars = "Stars";
	static String kTimewithrestaurant = "Timewithrestaurant";
	static String kRecommendFoodItemIdId = "RecommendFoodItemIdId";
	static String kUsersReview = "UsersReview";
	static String kReview = "Review";
	static String kReviewId = "ReviewId";
	static String kUserName = "UserName";
	static String kUserEmailId = "UserEmailId";
	static String kReviewDate = "ReviewDate";
	static String kReviewText = "ReviewText";
	static String kReviewStar = "ReviewStar";
	static String kReviewStatus = "ReviewStatus";
	static String kIsAnonymous = "IsAnonymous";
	static String ksbStatus = "sbStatus";
	
	int selectedItem;
	// Instance Variable
	public StaffMembers staffMembers;
	/**
	 * The review being filled is replaced at each Review start tag, while the member reference is
	 * kept until the next StaffMembers opens, so its reviews and its end tag all refer to it.
	 */
	public Review review;
	String currentValue;
	Boolean currentElement = false;
	Boolean isAlertType = false;
	Boolean isPushAlertMessage = false;
	String key;
	String value;

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes)
			throws SAXException {
		this.currentValue = "";
		currentElement = true;

		if (localName.equalsIgnoreCase(kArrayOfStaffMembers)) {
			// Replacing the shared vector discards members from an earlier parse.
			AppConstants.vectStaffMembers = new Vector<StaffMembers>();
		}
		if (localName.equalsIgnoreCase(kUsersReview)) {
			// Each UsersReview gives the current member a new empty vector, so a second
			// UsersReview inside one member would discard the reviews from the first.
			staffMembers.vectReview = new Vector<Review>();
		}
		if (localName.equalsIgnoreCase(kStaffMembers)) {
			staffMembers = new StaffMembers();
		}
		if (localName.equalsIgnoreCase(kReview)) {
			review = new Review();

		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Cleared first so that text after the end tag is not appended.
		currentElement = false;

		// sMemberId is tested outside the else-if chain; the chain below still runs but finds no
		// match for it.
		if (localName.equalsIgnoreCase(ksMemberId)) {
			staffMembers.sMemberId = currentValue;
		}
		
		if (localName.equalsIgnoreCase(ksMemberName)) {
			staffMembers.sMemberName = currentValue;
		} else if (localName.equalsIgnoreCase(ksPosition)) {
			staffMembers.sPosition = currentValue;
		} else if (localName.equalsIgnoreCase(kDescription)) {
			staffMembers.Description= currentValue;
		} else if (localName.equalsIgnoreCase(ksThumImg)) {
			staffMembers.sThumImg = currentValue;
		} else if (localName.equalsIgnoreCase(kMemberImg)) {
			staffMembers.MemberImg = currentValue;
		} else if (localName.equalsIgnoreCase(kStars)) {
			staffMembers.Stars = currentValue;
		} else if (localName.equalsIgnoreCase(kTimewithrestaurant)) {
			staffMembers.Timewithrestaurant  = currentValue;
		} else if (localName.equalsIgnoreCase(kRecommendFoodItemIdId)) {
			staffMembers.RecommendFoodItemIdId = currentValue;
		} 
		
		else if (localName.equalsIgnoreCase(kReviewId)) {
			// Review tags write to the review created by the most recent Review start tag.
			review.ReviewId = currentValue;
		} else if (localName.equalsIgnoreCase(kUserName)) {
			review.UserName = currentValue;
		} else if (localName.equalsIgnoreCase(kUserEmailId)) {
			review.UserEmailId = currentValue;
		} else if (localName.equalsIgnoreCase(kReviewDate)) {
			review.ReviewDate = currentValue;
		} else if (localName.equalsIgnoreCase(kReviewText)) {
			review.ReviewText = currentValue;
		} else if (localName.equalsIgnoreCase(kReviewStar)) {
			review.ReviewStar = currentValue;
		} else if (localName.equalsIgnoreCase(kReviewStatus)) {
			review.ReviewStatus = currentValue;
		} else if (localName.equalsIgnoreCase(kIsAnonymous)) {
			review.IsAnonymous = currentValue;
		} 

		else if (localName.equalsIgnoreCase(ksbStatus)) {
			// sbStatus is stored on the member, not the review, even when it appears inside a
			// Review element.
			staffMembers.sbStatus = currentValue;
		} 
		
		else if (localName.equalsIgnoreCase(kReview)) {
			// A review is added to the member's vector at its end tag, which depends on
			// UsersReview having opened first to create that vector.
			staffMembers.vectReview.add(review);
		} else if (localName.equalsIgnoreCase(kUsersReview)) {
		} 

		else if (localName.equalsIgnoreCase(kStaffMembers)) {
			// The member is added only after all its fields and reviews have been read.
			AppConstants.vectStaffMembers.add(staffMembers);
		}
		else if (localName.equalsIgnoreCase(kArrayOfStaffMembers)) {
		} 
	}

	/**
	 * The guard drops text that arrives after an end tag until the next start tag.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text may arrive in several chunks, so append them
		if (currentElement)
			currentValue = currentValue + new String(ch, start, length);
	}
}
