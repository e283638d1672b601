/*
 * Serializable row linking an offer id to a location id and that location's phone number, all
 * strings starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class eventlocationrelation  extends BaseBusinessEntity implements Serializable
{
	public String offerid="";
	public String locationid="";
	public String locationphoneno="";
}
