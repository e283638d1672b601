/*
 * Serializable pair of an item id and a menu id, both strings starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class foodMenuRelation  extends BaseBusinessEntity implements Serializable
{
	public String itemid="";
	public String menuid="";
		

}
