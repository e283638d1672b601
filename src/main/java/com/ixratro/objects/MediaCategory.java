/*
 * Serializable holder of a category name and its order, both kept as strings that start null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class MediaCategory extends BaseBusinessEntity implements Serializable
{
	public String CatName;
	public String CatOrder;
}
