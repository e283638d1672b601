package com.ixratro.objects;

/**
 * Not Serializable, yet StaffMembers holds a Vector of these inside a Serializable class.
 */
public class Review 
{
	public String  ReviewId;
	public String UserName;
	public String UserEmailId;
	public String IsAnonymous;
	public String ReviewStar;
	public String Review;
	public String ReviewDate;
	public String ReviewStatus;
	public String ReviewText;
}
