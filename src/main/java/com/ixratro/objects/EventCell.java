/*
 * Pairs a date string with a vector of offers; both start non-null.
 */
package com.ixratro.objects;

import java.util.Vector;

public class EventCell{
	public String eventDate = "";
	public Vector<Offer> vecOffersEvent = new Vector<Offer>();

	
}
