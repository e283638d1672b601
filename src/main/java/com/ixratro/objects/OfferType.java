/*
 * Serializable holder of an offer type id, name and bStatus, all strings starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class OfferType extends BaseBusinessEntity implements Serializable 
{
	public String OfferTypeId="";
	public String TypeName="";
	public String bStatus="";
}
