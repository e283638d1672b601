/*
 * Serializable holder of one description string, MenuDescription, which starts null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class MenuDesc extends BaseBusinessEntity implements Serializable 
{
	public String MenuDescription;
}
