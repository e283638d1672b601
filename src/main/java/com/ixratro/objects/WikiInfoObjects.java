/*
 * Holder of a wiki id, name and description, all starting empty; it extends the base entity but is
 * not Serializable.
 */
package com.ixratro.objects;

public class WikiInfoObjects  extends BaseBusinessEntity
{
	public String WikiId="";
	public String WikiName="";
	public String WikiDescription="";
}
