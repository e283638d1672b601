/*
 * Serializable holder of four strings, Push, ArrayOfPush, History and ScrollBar, all starting
 * null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class Push extends BaseBusinessEntity implements Serializable 
{
	public String Push;
	public String ArrayOfPush;
	public String History;
	public String ScrollBar;
}
