/*
 * Serializable pair of an item id and a paired id, both empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class FoodItempairings extends BaseBusinessEntity implements Serializable{

	public String itemid        ="";
	public String pairid        ="";
}
