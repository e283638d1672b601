/*
 * Serializable row linking a food item to a location, with three special prices and a status, all
 * null initially.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class FoodItemIds extends BaseBusinessEntity implements Serializable   {
	
	public String FoodItemId;
	public String LocationId;
	public String LocSpecialPrice;
	public String LocSpecialPrice2;
	public String LocSpecialPrice3;
	public String status;

}
