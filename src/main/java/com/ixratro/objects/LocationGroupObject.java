/*
 * Groups LocationObjects under one category name; the sub-list starts as an empty vector.
 */
package com.ixratro.objects;

import java.io.Serializable;
import java.util.Vector;

public class LocationGroupObject implements Serializable {
	public String CatName = "";
	public Vector<LocationObject> vecSubListOfSelectedCat = new Vector<LocationObject>();

}
