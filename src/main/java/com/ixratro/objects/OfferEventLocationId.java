package com.ixratro.objects;

import java.io.Serializable;

/**
 * Plain holder with no base class; every field starts null. It is Serializable, as the Offer that
 * lists it is.
 */
public class OfferEventLocationId implements Serializable {
	public String LocationId;
	public String LocationPhoneNo;
	public String LocStatus;
}
