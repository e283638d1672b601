/*
 * Serializable account record with name, email, password and favourites strings, all null
 * initially.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class IPhoneUserDetails extends  BaseBusinessEntity implements Serializable {
	public String iPhoneUserId;
	public String FirstName;
	public String LastName;
	public String EmailID;
	public String EmailTerm;
	public String Password;
	public String FavItems;	

}
