/*
 * Serializable set of display settings: colour strings with defaults, a separator flag, a font
 * style and image names. Every field starts non-null, either with a colour value or an empty
 * string.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class CustomCollection extends BaseBusinessEntity implements Serializable {

	
	/**
	 * Colours are "#rrggbb" strings; the two background fields default to black, LargeDivide to
	 * grey and the text and line colours to white.
	 */
	public String HomeScreen = "#000000";
	public String BGColor = "#000000";
	public String Seperator = ""; // ""-No Seperator, "1" - Yes Seperator 
	public String LargeDivide = "#565757";
	public String MainLabel = "#ffffff";
	public String BannerText = "#ffffff";
	public String DivideBarText = "#ffffff";
	public String LineSeparator = "#ffffff";
	public String ListText = "#ffffff";
	public String ListNoteText = "#ffffff";
	public String FontStyle = "";
	
	public String ImgHome ="";
	public String ImgInfo ="";
	public String ImgSettings ="";
	public String ImgMListView ="";
	public String ImgMItemDetails ="";
	public String ImgMItemDetailsHeader ="";
	public String ImgMUserFaver ="";
	public String ImgMItemSearch ="";
	public String ImgOffers ="";
	public String ImgLocationsList ="";
	public String ImgLocationsDetails ="";
	
}
