/*
 * Serializable record with two string settings and a vector of Socializer entries, all null
 * initially.
 */
package com.ixratro.objects;

import java.io.Serializable;
import java.util.Vector;

public class IPhoneUserSocializer extends BaseBusinessEntity implements Serializable  {
	
	public String SocializerContactUs;
	public String SocializerEmailList;
	public Vector<Socializer> vectSocializer;

}
