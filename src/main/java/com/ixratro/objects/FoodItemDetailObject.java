/*
 * Serializable holder of a list position, a default parent label and a non-null vector of
 * FoodItems.
 */
package com.ixratro.objects;

import java.io.Serializable;
import java.util.Vector;

public class FoodItemDetailObject implements Serializable {
	public int itemPosition = 0;
	public String parentName = "Browse this Category";
	public Vector<FoodItems> vectFoodItemsForSelected = new Vector<FoodItems>();
}
