/*
 * Serializable pair of an item id and a category id, both strings starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class foodCategoryRelation  extends BaseBusinessEntity implements Serializable
{
	
	public String itemid="";
	public String categoryid="";
	
	

	
}
