/*
 * Serializable row with an int key and a location id string that starts null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class FavLocTable extends BaseBusinessEntity implements Serializable  {

	public int LocPrimaryKey;
	public String LocId;


}
