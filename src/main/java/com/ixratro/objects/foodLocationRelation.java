/*
 * Serializable row linking an item to a location, with three locprise strings that start empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class foodLocationRelation   extends BaseBusinessEntity implements Serializable
{
	public String itemid="";
	public String locationid="";
    public String locprise="";  
    public String locprise2="";  
    public String locprise3="";  
    /**
     * Unlike the string fields, status is an int that defaults to 0.
     */
    public int status=0;
	

}
