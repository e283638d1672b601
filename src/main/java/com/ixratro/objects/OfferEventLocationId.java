package com.ixratro.objects;

/**
 * Plain holder with no base class and no Serializable marker; every field starts null.
 */
public class OfferEventLocationId {
	public String LocationId;
	public String LocationPhoneNo;
	public String LocStatus;
}
