/*
 * Serializable record of an alert type, whose fields are all strings that start empty rather than
 * null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class AlertType extends BaseBusinessEntity implements Serializable  {
	
	public String AlertTypeId="";
	public String TypeName="";
	public String Status="";	
	public String OrderNo="";
	public String CreationDate="";
	

}
