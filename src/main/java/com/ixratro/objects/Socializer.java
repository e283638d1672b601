/*
 * Serializable holder for one socializer entry: its name, link, image and id, plus flag and link
 * strings for each social service.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class Socializer extends BaseBusinessEntity implements Serializable 
{
	public String SocializerName = "";
	public String SocializerLink = "";
	public String SocializerImage = "";
	public String SocializerId = "";
	public String UserId = "";
	/**
	 * Each Is* flag is a string, not a boolean, and is followed by the link it pairs with; all of
	 * them start empty.
	 */
	public String IsFaceBook = "";
	public String FaceBookLink = "";
	public String IsTwitter = "";
	public String TwitterLink = "";
	public String IsYouTube = "";
	public String YouTubeLink = "";
	public String IsFourSquare = "";
	public String FourSquareLink = "";
	public String IsMeetUp = "";
	public String MeetUpLink = "";
	public String CreationDate = "";
	public String ModificationDate = "";
	public String Status = "";
	/**
	 * The email list and contact-us values are plain strings as well.
	 */
	public String SocializerEmailList = "";
	public String SocializerContactUs = "";
	
}
