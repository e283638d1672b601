package com.ixratro.objects;

import java.io.Serializable;

/**
 * Serializable, as StaffMembers holds a Vector of these inside a Serializable class.
 */
public class Review implements Serializable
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
