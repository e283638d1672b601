/*
 * Serializable holder pairing a FoodLocationId with its status and three special prices, all kept
 * as strings that start null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class MyLocationId extends BaseBusinessEntity implements Serializable
{
	public String FoodLocationId;
	public String LocStatus;
	public String LocSpecialPrice;
	public String LocSpecialPrice2;
	public String LocSpecialPrice3;
}
