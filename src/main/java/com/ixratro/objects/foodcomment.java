/*
 * Serializable holder for one item review: reviewer name and email, text, star value, date and
 * status, all strings starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class foodcomment  extends BaseBusinessEntity implements Serializable
{
	public String itemid="";
	public String ReviewId = "";
	public String iPhoneUserName="";
	public String iPhoneUserEmailID="";
	public String FoodItemReview="";
	/**
	 * The star value is a string, so it has to be parsed before ratings are compared.
	 */
	public String ReviewStar="";
	public String ReviewDate="";
	public String ReviewStatus="";
}
