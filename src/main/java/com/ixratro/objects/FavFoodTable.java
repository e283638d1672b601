/*
 * Serializable row with an int key and category, food and menu id strings.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class FavFoodTable  extends BaseBusinessEntity implements Serializable{

	public int FoodPrimaryKey;
	public String CatId = "";
	public String FoodId = "";
	public String MenuId = "";
}
