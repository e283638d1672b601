/*
 * Serializable holder for a staff member's details; every field starts null.
 */
package com.ixratro.objects;

import java.io.Serializable;
import java.util.Vector;

public class StaffMembers extends BaseBusinessEntity implements Serializable 
{
	public String sMemberId;
	public String sMemberName;
	public String sPosition;
	public String sThumImg;
	public String MemberImg;
	public String Description;
	public String sbStatus;
	public String RecommendFoodItemIdId;
	public String Timewithrestaurant;
	public String UsersReview;
	public String Stars;
	/**
	 * Null until it is assigned; its Review elements are Serializable, which serializing this
	 * object needs.
	 */
	public Vector<Review> vectReview;
	
}
