/*
 * Serializable pair of an item id and an image string, both empty initially.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class FoodItemImages  extends BaseBusinessEntity implements Serializable{
	
	public String ItemId			= "";
	public String ImageString		= "";

}
